/*
 * Shows a fixed screen whose action bar is replaced by a custom bar view; the Back button and a
 * tap anywhere on that bar view both close the activity.
 */
package com.zallalio.HandToolsBox.LaunchPlugin;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;

import java.util.Objects;

public class LaunchPlugin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f__launch_plugin);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__launch_plugin_bar_view);

        Button back = findViewById(R.id.PluginBack);
        back.setOnClickListener(v -> finish());
        // The cast requires the root of f__launch_plugin_bar_view to be a RelativeLayout,
        // otherwise this throws ClassCastException.
        RelativeLayout custom = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        custom.setOnClickListener(v -> finish());

    }
}
