/*
 * Shows the announcement text fetched through the application object, on the f__ or y__ layout
 * chosen by issqu. onCreate sets up the layout and the handlers that close the screen, then starts
 * a background thread. That thread checks connectivity, calls getPublic, and passes every view
 * update and toast back to the main thread with runOnUiThread, since Android views may only be
 * touched there. The loading spinner and its caption stay visible unless the text arrives.
 */
package com.zallalio.HandToolsBox.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.sql.SQLException;
import java.util.Objects;

public class PublicTip extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls sp0 = new spUitls();
        if((boolean)sp0.getValue(this,"issqu", true)){
            setContentView(R.layout.f__public_tip_layout);
            //ActionBar显示CustomView方法
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__public_bar_view);
        }else{
            setContentView(R.layout.y__public_tip_layout);
            //ActionBar显示CustomView方法
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__public_bar_view);
        }
        Button button_out_tip = findViewById(R.id.PublicBack);
        button_out_tip.setOnClickListener(view -> finish());
        RelativeLayout button_outsidein = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        button_outsidein.setOnClickListener(view -> finish());
        // The check and the fetch run off the main thread, so a slow response does not block the
        // screen.
        Thread thread = new Thread(() -> {
            boolean netstate = ((GetOnlyData)getApplication()).isNetworkConnected(PublicTip.this);
            if(netstate) {
                        try {
                            // getPublic can throw ClassNotFoundException or SQLException, and both
                            // lead to the failure toast below.
                            String tmppublic = ((GetOnlyData)getApplication()).getPublic();
                            runOnUiThread(() -> {
                                TextView showpublic = findViewById(R.id.showpublic);
                                showpublic.setText(tmppublic);
                                ProgressBar load0 = findViewById(R.id.publicprogressBar);//开始加载显示的图标
                                TextView load1 = findViewById(R.id.publichide);//开始加载显示的文字，这两个一起隐藏
                                load0.setVisibility(View.GONE);
                                load1.setVisibility(View.GONE);
                            });
                        } catch (ClassNotFoundException | SQLException e) {
                            // On failure the spinner and its caption are left showing, since only
                            // the success path hides them.
                            runOnUiThread(() -> Toast.makeText(PublicTip.this,"公告加载失败",Toast.LENGTH_SHORT).show());
                            e.printStackTrace();
                        }
            }else{
                // When there is no connection, no fetch is attempted and only a toast is shown.
                runOnUiThread(() -> Toast.makeText(PublicTip.this,"请检查网络连接",Toast.LENGTH_SHORT).show());
            }
        });
        thread.start();
    }
}
