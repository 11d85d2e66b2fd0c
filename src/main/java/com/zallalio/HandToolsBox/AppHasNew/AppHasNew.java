/*
 * Shows a screen with the message passed in the starting intent, using one of two layout sets
 * chosen by the stored "issqu" preference. The "url" extra decides whether the downnew button
 * appears; when it does, a tap shows that URL in a toast. The back button, the custom action-bar
 * view and apphasnewbutton all close the screen.
 */
package com.zallalio.HandToolsBox.AppHasNew;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class AppHasNew extends AppCompatActivity {
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The preference is read with a default of true, so the f__ layouts are used until
        // something stores false. The action bar must exist, or requireNonNull throws here.
        if ((boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__app_has_new_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__app_has_new_bar_view);
        } else {
            setContentView(R.layout.y__app_has_new_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__app_has_new_bar_view);
        }
        String AppName = getIntent().getStringExtra("text");
        String appUrl = getIntent().getStringExtra("url");
        final Button btnBack = findViewById(R.id.AppHasNewBack);
        btnBack.setOnClickListener(v -> finish());
        // The custom bar view is cast to RelativeLayout so a tap anywhere on the bar closes the
        // screen. The cast holds only while that bar layout's root is a RelativeLayout.
        final RelativeLayout relativeLayout = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        relativeLayout.setOnClickListener(v -> finish());
        final TextView apphasnewtext = findViewById(R.id.apphasnewtext);
        final Button apphasnewbutton = findViewById(R.id.apphasnewbutton);
        final Button downnew = findViewById(R.id.downnew);
        apphasnewtext.setText(AppName);
        downnew.setVisibility(View.GONE);
        // Only the exact string "0" keeps the button hidden. A missing extra gives null, which is
        // not equal to "0", so the button still shows.
        if (!Objects.equals(appUrl, "0")) {
            downnew.setVisibility(View.VISIBLE);
            downnew.setOnClickListener(v -> {
                Toast.makeText(AppHasNew.this, appUrl, Toast.LENGTH_SHORT).show();
            });
        }
        apphasnewbutton.setOnClickListener(v -> finish());
    }
}
