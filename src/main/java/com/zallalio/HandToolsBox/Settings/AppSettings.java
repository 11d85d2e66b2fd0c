/*
 * Builds the app-level settings screen. A custom action bar and a back button both close it, and
 * other buttons open the announcement screen, the first-run choice screen and the payment screen.
 * Two buttons depend on flags read from the application object: the developer listing button is
 * shown only when getOut is true, and the payment button is hidden when getVipBool is true. Unlike
 * the sibling settings screens, it always uses the f__ layouts and never reads the issqu
 * preference.
 */
package com.zallalio.HandToolsBox.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.FitstStartChoose.FirstChoosePage;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class AppSettings extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f__app_settings_layout);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__app_settings_bar_view);
        Button button_out_tip = findViewById(R.id.AppSettingBack);
        button_out_tip.setOnClickListener(view -> finish());
        // The cast needs the root of the custom bar layout to be a RelativeLayout, and a tap
        // anywhere on the bar closes the screen.
        RelativeLayout button_outsidein = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        button_outsidein.setOnClickListener(view -> finish());
        Button choosepagechoosesetting = findViewById(R.id.screenchoosesetting);
        Button publictiptbutton = findViewById(R.id.publictipbutton);
        publictiptbutton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(AppSettings.this, PublicTip.class);
            startActivity(intent);
        });
        choosepagechoosesetting.setOnClickListener(view -> {
            // The preference is written before the activity starts, so the new screen already
            // finds ischoose set to false.
            new spUitls().putValue(AppSettings.this,"ischoose",false);
            Intent intent = new Intent();
            intent.setClass(AppSettings.this, FirstChoosePage.class);
            startActivity(intent);
        });
        //一系列开发者上架功能
        Boolean out = ((GetOnlyData) getApplication()).getOut();
        Button upload = findViewById(R.id.developmentupload);
        if(out){
            upload.setOnClickListener(view -> {
                new AlertDialog.Builder(this)
                        .setTitle("开发者上架")
                        .setMessage("请联系Q10000000商谈具体事宜")
                        .setPositiveButton("确定", (dialog, which) -> {
                        }).create().show();
            });
        }
        else {
            // Without the flag the button is removed from the layout entirely and never gets a
            // listener.
            upload.setVisibility(View.GONE);
        }
        Button button = findViewById(R.id.getmoney);
        if(((GetOnlyData) getApplication()).getVipBool()){
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(AppSettings.this, GetMoneyOne.class);
            startActivity(intent);
        });
    }
}
