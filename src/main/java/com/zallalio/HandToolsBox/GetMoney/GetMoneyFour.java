/*
 * Final step of the upgrade flow. It loads the square or round layout according to the "issqu"
 * setting and keeps the next button hidden. A background thread checks the network through the
 * GetOnlyData application object and fetches a group name. On success the name is shown, the
 * spinner and hint are hidden, and next leads to FirstPage. On a fetch error a busy-server dialog
 * appears instead. With no network only a toast appears, and the spinner and hint stay visible.
 */
package com.zallalio.HandToolsBox.GetMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.FirstStartPage.FirstPage;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.sql.SQLException;
import java.util.Objects;

public class GetMoneyFour extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls spUitls = new spUitls();
        // The default of true means a device where the picker never ran gets the square (f__)
        // layouts.
        Boolean isSqu = (Boolean) spUitls.getValue(this,"issqu",true);
        if (isSqu){
            setContentView(R.layout.f__get_money_four_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__get_money_four_bar_view);
        }else {
            setContentView(R.layout.y__get_money_four_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__get_money_four_bar_view);
        }
        Button back = findViewById(R.id.GetMonFourBack);
        back.setOnClickListener(v -> GetMoneyFour.this.finish());
        RelativeLayout barBack = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barBack.setOnClickListener(v -> GetMoneyFour.this.finish());
        TextView show = findViewById(R.id.four_show);
        ProgressBar progressBar = findViewById(R.id.fourprogressBar);
        TextView hide = findViewById(R.id.fourhide);
        Button next = findViewById(R.id.four_button);
        // Next stays hidden unless the fetch succeeds, so the user cannot continue without a group
        // name.
        next.setVisibility(View.GONE);
                // getGroup declares ClassNotFoundException and SQLException, so it is run on a
                // worker thread to keep the blocking lookup off the UI thread.
                new Thread(() -> {
                GetOnlyData getOnlyData = (GetOnlyData) getApplication();
                    // The thread passes the activity itself as the context for the connectivity
                    // check.
                    if (getOnlyData.isNetworkConnected(this)) {
                        try {
                            String name =  getOnlyData.getGroup();
                            // Views may only be changed on the main thread, so each result is
                            // posted back with runOnUiThread.
                            runOnUiThread(() -> {
                                show.setText(name);
                                next.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                hide.setVisibility(View.GONE);
                            });
                        } catch (ClassNotFoundException | SQLException e) {
                            // On failure the spinner and hint are hidden but next stays gone, so
                            // the only way on is the back button or the bar.
                            runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                hide.setVisibility(View.GONE);
                                // A screen left while the fetch ran has no window for the dialog
                                if (!isFinishing()) new AlertDialog.Builder(GetMoneyFour.this)
                                        .setMessage("服务器繁忙\n你可以联系Q12345678来升级版本\n发送支付截图和您的专属序列号\n收到后会尽快开通")
                                        .setNegativeButton("确定", (dialog, which) -> {
                                        }).create().show();

                            });
                            e.printStackTrace();
                        }
                    } else {
                        // Offline, nothing else changes, so the spinner keeps running until the
                        // user leaves the screen.
                        runOnUiThread(() -> Toast.makeText(GetMoneyFour.this, "请检查网络连接", Toast.LENGTH_SHORT).show());
                    }
                }).start();

        // The activity does not call finish here, so the whole GetMoney chain stays on the back
        // stack beneath FirstPage.
        next.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(GetMoneyFour.this, FirstPage.class);
            startActivity(intent);
        });
    }
}
