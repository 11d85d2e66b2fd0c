/*
 * Builds the feature settings screen. Each control is loaded from the spUitls preference store
 * when the screen opens and writes its own key back when the user changes it. The keys cover music
 * looping, the music background colour name, the picture load mode, the web music search count,
 * the text size and the RGB colours for text and background, the PC switch and the search engine.
 * The text settings are previewed on a sample TextView. The issqu preference, default true, picks
 * the f__ or y__ layout pair, and both layouts must define the same view ids because every lookup
 * after the branch is shared.
 */
package com.zallalio.HandToolsBox.Settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class FuncationSettings extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUitls sp0 = new spUitls();
        // Because the default is true, the f__ layouts are used when nothing has been stored yet.
        if((boolean)sp0.getValue(this,"issqu", true)){
            setContentView(R.layout.f__funcation_settings_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__start_funcations_bar_view);
        }else{
            setContentView(R.layout.y__funcation_settings_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//必须对actionbar设置这个才能显示CustomView
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__start_funcations_bar_view);
        }
        // All the listeners below capture sp, while sp0 is used only to choose the layout.
        spUitls sp = new spUitls();
        Button button_out_tip = findViewById(R.id.StartFuncationsSettingsBack);
        button_out_tip.setOnClickListener(view -> finish());
        // The back button and a tap anywhere on the custom bar both close the screen, and the cast
        // requires the bar layout's root to be a RelativeLayout.
        RelativeLayout button_outsidein = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        button_outsidein.setOnClickListener(view -> finish());
        boolean ismusicisLoop;
        ismusicisLoop = (boolean)sp.getValue(this,"musicisloop", true);
        Switch s = findViewById(R.id.mmusicisloopswitch);
        s.setChecked(ismusicisLoop);
        // Each toggle is saved at once, with no confirm step.
        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.putValue(FuncationSettings.this,"musicisloop",isChecked);
            }
        });
        Button button_Black = findViewById(R.id.button_black);
        Button button_Grey = findViewById(R.id.button_grey);
        Button button_Green = findViewById(R.id.button_green);
        Button button_Pink = findViewById(R.id.button_pink);
        button_Black.setOnClickListener(view -> {
            // Only the colour name string is stored, and the four buttons differ just in that
            // value and in their toast.
            sp.putValue(FuncationSettings.this,"musicbgcolor","black");
            Toast.makeText(FuncationSettings.this,"设置黑色成功",Toast.LENGTH_SHORT).show();
        });
        button_Grey.setOnClickListener(view -> {
            sp.putValue(FuncationSettings.this,"musicbgcolor","grey");
            Toast.makeText(FuncationSettings.this,"设置灰色成功",Toast.LENGTH_SHORT).show();
        });
        button_Green.setOnClickListener(view -> {
            sp.putValue(FuncationSettings.this,"musicbgcolor","green");
            Toast.makeText(FuncationSettings.this,"设置绿色成功",Toast.LENGTH_SHORT).show();
        });
        button_Pink.setOnClickListener(view -> {
            sp.putValue(FuncationSettings.this,"musicbgcolor","pink");
            Toast.makeText(FuncationSettings.this,"设置粉色成功",Toast.LENGTH_SHORT).show();
        });
        RadioButton one_radioButton =findViewById(R.id.one_radioButton);
        RadioButton nine_radioButton =findViewById(R.id.nine_radioButton);

        // A stored true checks the nine option; false, the default, checks the one option, so
        // exactly one starts checked.
        if((boolean)sp.getValue(FuncationSettings.this,"pictureloadmode",false)){
            nine_radioButton.setChecked(true);
        }
        else {
            one_radioButton.setChecked(true);
        }

        // These are click listeners rather than check-change listeners, so the setChecked calls
        // above and in the nine handler write nothing to the store.
        one_radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp.putValue(FuncationSettings.this, "pictureloadmode", false);
            }
        });

        nine_radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a non-VIP user the click is undone by re-checking the one option, and
                // pictureloadmode keeps whatever value it had.
                if(!((GetOnlyData) getApplication()).getVipBool()){
                    Toast.makeText(FuncationSettings.this,"此功能为高级版专有",Toast.LENGTH_SHORT).show();
                    one_radioButton.setChecked(true);
                }else {
                    sp.putValue(FuncationSettings.this, "pictureloadmode", true);
                }
            }
        });

        // The stored count n is shown as progress (n-1)*20, for example 2 → 20, the start of the
        // band that saves 2 again.
        int sreachnumtip =(int)sp.getValue(FuncationSettings.this,"webmusicnum",2);
        SeekBar sreachnum = findViewById(R.id.sreachnumseekbar);
        // A max of 99 gives five bands of 20 values each, whereas 100 would add a lone sixth band
        // that saves 6.
        sreachnum.setMax(99);
        sreachnum.setProgress((sreachnumtip-1)*20);
        sreachnum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Integer division maps each band of 20 to a count: progress 0–19 saves 1, 20–39
                // saves 2, and 80–99 saves 5, the largest, since 99/20 is 4.
                sp.putValue(FuncationSettings.this,"webmusicnum",seekBar.getProgress()/20+1);
            }
        });

        TextView showtext = findViewById(R.id.showtextsetting);    //字体，背景色选择
        SeekBar textsize = findViewById(R.id.textsizeseekBar);
        SeekBar textseekbar_r = findViewById(R.id.textseekBar_R);
        SeekBar textseekbar_g = findViewById(R.id.textseekBar_G);
        SeekBar textseekbar_b = findViewById(R.id.textseekBar_B);
        SeekBar bg_r = findViewById(R.id.bgseekBar_R);
        SeekBar bg_g = findViewById(R.id.bgseekBar_G);
        SeekBar bg_b = findViewById(R.id.bgseekBar_B);
        // With nothing stored, the defaults are size 30, white text (255 per channel) and a black
        // background (0 per channel), and every preview listener below repeats these same
        // fallbacks.
        int textsizenum = (int)sp.getValue(FuncationSettings.this,"textsize",30);
        int textrnum = (int)sp.getValue(FuncationSettings.this,"text_R",255);
        int textgnum = (int)sp.getValue(FuncationSettings.this,"text_G",255);
        int textbnum = (int)sp.getValue(FuncationSettings.this,"text_B",255);
        int bgr = (int)sp.getValue(FuncationSettings.this,"bg_R",0);
        int bgg = (int)sp.getValue(FuncationSettings.this,"bg_G",0);
        int bgb = (int)sp.getValue(FuncationSettings.this,"bg_B",0);
        // Alpha is fixed at 255, so only opaque colours can be chosen.
        showtext.setTextColor(Color.argb(255,textrnum,textgnum,textbnum));
        showtext.setBackgroundColor(Color.argb(255,bgr,bgg,bgb));
        // Progress p becomes a size of p/6+10 sp using float division; for example, the default 30
        // gives 15.
        showtext.setTextSize((float)textsizenum/6+10);
        // Each channel bar is limited to 0–255, the range Color.argb takes for each component.
        textseekbar_r.setMin(0);
        textseekbar_r.setMax(255);
        textseekbar_g.setMin(0);
        textseekbar_g.setMax(255);
        textseekbar_b.setMin(0);
        textseekbar_b.setMax(255);
        bg_r.setMin(0);
        bg_r.setMax(255);
        bg_g.setMin(0);
        bg_g.setMax(255);
        bg_b.setMin(0);
        bg_b.setMax(255);
        // Progress is applied after the ranges, so values above the SeekBar default maximum of 100
        // are not clamped. It is also applied before the listeners are attached, so loading
        // triggers no preview and no save.
        textsize.setProgress(textsizenum);
        textseekbar_r.setProgress(textrnum);
        textseekbar_g.setProgress(textgnum);
        textseekbar_b.setProgress(textbnum);
        bg_r.setProgress(bgr);
        bg_g.setProgress(bgg);
        bg_b.setProgress(bgb);
        textsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The preview follows the thumb live, but the size is stored only when the
                    // drag ends.
                    showtext.setTextSize((float)i/6+10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"textsize",seekBar.getProgress());
            }
        });
        textseekbar_r.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The other two channels come from the stored preferences, not from their bars, so
                // the preview mixes this live channel with the last saved values of the others;
                // for example, dragging R to 128 with G and B saved at 255 shows (128, 255, 255).
                showtext.setTextColor(Color.argb(255,i, (int)sp.getValue(FuncationSettings.this,"text_G",255),(int)sp.getValue(FuncationSettings.this,"text_B",255)));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved when the thumb is released, which is also what the other
                // channels' previews read back.
                sp.putValue(FuncationSettings.this,"text_R",seekBar.getProgress());
            }
        });
        textseekbar_g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showtext.setTextColor(Color.argb(255,(int)sp.getValue(FuncationSettings.this,"text_R",255),i,(int)sp.getValue(FuncationSettings.this,"text_B",255)));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"text_G",seekBar.getProgress());
            }
        });
        textseekbar_b.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showtext.setTextColor(Color.argb(255,(int)sp.getValue(FuncationSettings.this,"text_R",255),(int)sp.getValue(FuncationSettings.this,"text_G",255),i));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"text_B",seekBar.getProgress());
            }
        });
        bg_r.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This follows the same pattern as the text channels, but the fallbacks are 0,
                // matching the black default background.
                showtext.setBackgroundColor(Color.argb(255,i,(int)sp.getValue(FuncationSettings.this,"bg_G",0),(int)sp.getValue(FuncationSettings.this,"bg_B",0)));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"bg_R",seekBar.getProgress());
            }
        });
        bg_g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showtext.setBackgroundColor(Color.argb(255,(int)sp.getValue(FuncationSettings.this,"bg_R",0),i,(int)sp.getValue(FuncationSettings.this,"bg_B",0)));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"bg_G",seekBar.getProgress());
            }
        });
        bg_b.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                showtext.setBackgroundColor(Color.argb(255,(int)sp.getValue(FuncationSettings.this,"bg_R",0),(int)sp.getValue(FuncationSettings.this,"bg_G",0),i));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.putValue(FuncationSettings.this,"bg_B",seekBar.getProgress());
            }
        });
        Switch PCswitch = findViewById(R.id.PCswitch);
        // The switch is set before its listener is attached, so restoring the saved state does not
        // write it back.
        PCswitch.setChecked((boolean)sp.getValue(FuncationSettings.this,"isPC",false));
        PCswitch.setOnCheckedChangeListener((buttonView, isChecked) -> sp.putValue(FuncationSettings.this,"isPC",isChecked));
        RadioButton bing =findViewById(R.id.bing);
        RadioButton baidu =findViewById(R.id.baidu);
        RadioButton sougou =findViewById(R.id.sogou);
        RadioButton google =findViewById(R.id.google);
        RadioButton inputurl = findViewById(R.id.inputurl);
        // The stored string must match a case label exactly, and any other value leaves every
        // engine button unchecked.
        String defaultengine = (String)sp.getValue(FuncationSettings.this,"engine","bing");
        switch (defaultengine){
            case "bing":
                bing.setChecked(true);
                break;
            case "baidu":
                baidu.setChecked(true);
                break;
            case "sougou":
                sougou.setChecked(true);
                break;
            case "google":
                google.setChecked(true);
                break;
            case "url":
                inputurl.setChecked(true);
                break;
        }
        // Each button writes the same string that its case label above reads, so the selection
        // survives a reopening of the screen.
        bing.setOnClickListener(view -> sp.putValue(FuncationSettings.this, "engine", "bing"));
        baidu.setOnClickListener(view -> sp.putValue(FuncationSettings.this, "engine", "baidu"));
        sougou.setOnClickListener(view -> sp.putValue(FuncationSettings.this, "engine", "sougou"));
        google.setOnClickListener(view -> sp.putValue(FuncationSettings.this, "engine", "google"));
        inputurl.setOnClickListener(view -> sp.putValue(FuncationSettings.this, "engine", "url"));
    }
}
