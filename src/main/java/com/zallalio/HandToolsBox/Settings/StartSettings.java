/*
 * Acts as the settings hub. It picks the f__ or y__ layout and action bar from the issqu
 * preference (default true), and the back button or a tap on the custom bar closes it. Its two
 * buttons open the feature settings screen and the app settings screen. Both layouts must supply
 * the same button ids, since the lookups after the branch are shared, and each bar layout's root
 * must be a RelativeLayout for the cast.
 */
package com.zallalio.HandToolsBox.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class StartSettings extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls sp0 = new spUitls();
        if((boolean)sp0.getValue(this,"issqu", true)){
            setContentView(R.layout.f__start_settings_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__start_settings_bar_view);
        }else{
            setContentView(R.layout.y__start_settings_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__start_settings_bar_view);
        }
        Button button_out_tip = findViewById(R.id.StartSettingsBack);
        button_out_tip.setOnClickListener(view -> finish());
        RelativeLayout button_outsidein = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        button_outsidein.setOnClickListener(view -> finish());
        Button funcationbutton = findViewById(R.id.funcationsettingsbutton);
        Button appbutton = findViewById(R.id.appsettigsbutton);
        // Nothing is passed in the Intent, because the target screens read their state from the
        // preferences themselves.
        funcationbutton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(StartSettings.this, FuncationSettings.class);
            startActivity(intent);
        });
        appbutton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(StartSettings.this, AppSettings.class);
            startActivity(intent);
        });
    }
}
