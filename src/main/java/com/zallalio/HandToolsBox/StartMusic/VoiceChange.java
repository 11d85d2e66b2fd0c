/*
 * Sets the device's music-stream volume with a seek bar that runs from 0 to the stream's maximum
 * and starts at the current level. Each progress change is written straight to AudioManager with
 * no flags, so no system volume panel appears. issqu only picks the action bar view, and the back
 * button and the whole bar view both close the screen.
 */
package com.zallalio.HandToolsBox.StartMusic;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.util.Objects;

public class VoiceChange extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean issqu= (Boolean) new spUitls().getValue(VoiceChange.this,"issqu",true);
        if (issqu){
            setContentView(R.layout.voice_change_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__voice_change_bar_view);
        }else{
            setContentView(R.layout.voice_change_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__voice_change_bar_view);
        }

        Button back=findViewById(R.id.VoiceChangeBack);
        back.setOnClickListener(v -> {
            finish();

        });
        // The custom action bar view works as a second back control.
        RelativeLayout barback = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barback.setOnClickListener(v -> {
            finish();
        });

        final AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
//获得最大音量
        int mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 当前APP对应的音量类型
//获得当前音量
        int mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前APP对应的音量类型
        SeekBar seek_bar=findViewById(R.id.voice_seek);
        // The starting progress is set before the listener is attached, so opening the screen
        // doesn't write the volume back.
        seek_bar.setMax(mMaxVolume);
        seek_bar.setProgress(mVolume);
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every step of a drag, so the volume follows the thumb as it moves.
                int pg=seekBar.getProgress();
                //修改音量
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, pg, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
