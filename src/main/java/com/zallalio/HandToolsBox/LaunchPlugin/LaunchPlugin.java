package com.zallalio.HandToolsBox.LaunchPlugin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;

import java.util.Objects;

public class LaunchPlugin extends AppCompatActivity {
    /**
     * Suppresses the lint warning for the raw 16, which is ActionBar.DISPLAY_SHOW_CUSTOM, so only
     * the custom bar view is shown.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f__launch_plugin);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(16);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__launch_plugin_bar_view);

        Button back = findViewById(R.id.PluginBack);
        back.setOnClickListener(v -> finish());
        // Tapping anywhere on the custom bar also closes the screen, the same as the back button.
        RelativeLayout custom = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        custom.setOnClickListener(v -> finish());

    }
}
