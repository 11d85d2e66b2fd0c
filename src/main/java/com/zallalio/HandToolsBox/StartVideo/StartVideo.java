/*
 * Plays one video file, named by the path, name and size passed in the launching intent, on a
 * SurfaceView with overlay controls. The controls cover pause, seeking, speed, looping, audio-only
 * mode, volume, window brightness and three sizing modes. onCreate builds the controls, sizes the
 * surface from the video's width and height, and creates the MediaPlayer; the player is prepared
 * and started only once the surface exists, in surfaceCreated. A Timer then copies the play
 * position into the progress bar and seek bar each second. The flags isout, iscenterstart and
 * issettingsout record which overlays are shown, and the click handlers and onTouchEvent set them
 * together with the views' visibility.
 */
package com.zallalio.HandToolsBox.StartVideo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.StartMusic.MusicChoose;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;

import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class StartVideo extends AppCompatActivity {
    private RelativeLayout top, bottom, centerout, main, setting;
    SurfaceView surfaceView;
    private TextView name;
    ProgressBar progressBar;
    Button start;
    String path, videoname3;
    /**
     * Video size in pixels from the intent extras, defaulting to 720 by 360; they choose the
     * landscape or portrait branch of each sizing handler and give the ratios used there.
     */
    int width, height;
    int speeds;
    /**
     * isout is true while the top bar, bottom bar and seek bar show, isstart while the start
     * button shows the playing state, iscenterstart while the center panel is visible and
     * issettingsout while the settings panel is; handlers change each flag together with the
     * matching visibility.
     */
    Boolean isloop, isvoice, isout, isstart, iscenterstart ,issettingsout ;
    private SeekBar voicePowerSeekBar, lightPowerSeekBar, videostartseekbar;
    private int screenLightPower;
    /**
     * Duration in milliseconds, left at zero until the first prepare finishes; surfaceCreated
     * treats a non-zero value as already prepared.
     */
    private int videoLength;
    Timer timer;
    MediaPlayer mediaPlayer;
    Point movePoint = new Point();
    /**
     * Touch position saved on each ACTION_DOWN in onTouchEvent.
     */
    int last_X = 0, last_Y = 0;
    /**
     * Display size in pixels, filled in onCreate and used as the full-screen width and height by
     * the sizing handlers.
     */
    private Point point;
    SurfaceHolder surfaceHolders;
    GestureDetector gestureDetector;
    /**
     * True from a finger going down until any move, so onTouchEvent toggles the overlays on a tap
     * but not on a drag.
     */
    Boolean tempiscanout=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f__start_video_layout);
        // The action bar gets a custom view and is then hidden at once, so only the layout's own
        // top bar is seen.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__start_video_bar_view);
        Objects.requireNonNull(getSupportActionBar()).hide();
        GetOnlyData getOnlyData=((GetOnlyData)getApplication());

            // Without the premium flag the user is sent to GetMoneyOne and this screen closes;
            // finish only asks for the close, so the rest of onCreate still runs and onDestroy
            // later cancels the timer and frees the player made here.
            if (!getOnlyData.getVipBool()) {
                Toast.makeText(StartVideo.this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(StartVideo.this, GetMoneyOne.class);
                startActivity(intent);
                finish();
            }
        Button topback = findViewById(R.id.topback);
        // The timer is stopped before the player is freed, and the field is nulled so the timer
        // task and later null checks skip it.
        topback.setOnClickListener(v -> {
            if (timer != null) {
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            finish();
        });
        bottom = findViewById(R.id.bottom);
        top = findViewById(R.id.top);
        centerout = findViewById(R.id.videocenter);
        main = findViewById(R.id.videostartmain);
        setting = findViewById(R.id.mainsettinglayout);
        name = findViewById(R.id.videoname);
        progressBar = findViewById(R.id.VideoprogressBar);
        TextView videotime = findViewById(R.id.videotime);
        //视频时间
        TextView topbutton = findViewById(R.id.topbutton);
        //备用按钮
        videostartseekbar = findViewById(R.id.videoStartseekbar);
        start = findViewById(R.id.startvideo);
        //开始按钮
        Button videosettings = findViewById(R.id.videosettings);
        //设置
        Switch isloop1;
        isloop1 = findViewById(R.id.isloop);
        //单曲循环
        Switch isvoice1;
        isvoice1 = findViewById(R.id.isvoice);
        //纯声音
        Button videofillscreen = findViewById(R.id.videofillscreen);
        //黑边填充
        Button videoadapt = findViewById(R.id.videoadapt);
        //尺寸适应
        Button videoStretchButton = findViewById(R.id.videoStretchButton);
        //拉伸铺满
        Button on = findViewById(R.id.videoonespeed);
        //0.5倍
        Button two = findViewById(R.id.videotwospeed);
        //1.0倍
        Button three = findViewById(R.id.videothreespeed);
        //1.5倍
        Button four = findViewById(R.id.videofourspeed);
        //2.2倍
        voicePowerSeekBar = findViewById(R.id.voicePowerSeekBar);
        //音量调节
        lightPowerSeekBar = findViewById(R.id.lightPowerSeekBar);
        //亮度调节
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Start state: overlays shown, center and settings panels hidden, playback counted as
        // running because surfaceCreated starts it, looping on and audio-only off.
        bottom.setVisibility(View.VISIBLE);
        top.setVisibility(View.VISIBLE);
        videostartseekbar.setVisibility(View.VISIBLE);
        centerout.setVisibility(View.GONE);
        setting.setVisibility(View.GONE);
        iscenterstart = false;
        isout = true;
        isstart = true;
        issettingsout = false;
        isloop = true;
        isvoice = false;
        speeds = 2;
        //默认速度档位
        voicePowerSeekBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The bar spans zero to the music stream's maximum, so one step is one volume step; its
        // listener is attached later, so this starting value writes nothing back.
        voicePowerSeekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        //将音量提取出来
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The range 0 to 255 matches the system brightness setting read just below.
        lightPowerSeekBar.setMax(255);
        //获取系统亮度大小
        try {
            // If the setting is missing, screenLightPower keeps its default of zero and the bar
            // starts at zero.
            screenLightPower = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        //获取数值赋值给滑动条
        lightPowerSeekBar.setProgress((int) screenLightPower);
        //设置开关状态
        isloop1.setChecked(isloop);
        // Switch states and the highlighted speed are set before any listener is attached, so no
        // handler fires here; surfaceView is not assigned yet at this point.
        isvoice1.setChecked(isvoice);
        two.setTextColor(Color.parseColor("#0f65ec"));
        //变速播放
        on.setOnClickListener(v -> {
            // Each speed button highlights itself in blue, turns the other three white and, once a
            // player exists, changes only the speed in its current PlaybackParams.
            on.setTextColor(Color.parseColor("#0f65ec"));
            two.setTextColor(getColor(R.color.white));
            three.setTextColor(getColor(R.color.white));
            four.setTextColor(getColor(R.color.white));
            if (mediaPlayer != null) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.5f));
            }

        });
        two.setOnClickListener(v -> {
            two.setTextColor(Color.parseColor("#0f65ec"));
            on.setTextColor(getColor(R.color.white));
            three.setTextColor(getColor(R.color.white));
            four.setTextColor(getColor(R.color.white));
            if (mediaPlayer != null) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1f));
            }
        });
        three.setOnClickListener(v -> {
            three.setTextColor(Color.parseColor("#0f65ec"));
            on.setTextColor(getColor(R.color.white));
            two.setTextColor(getColor(R.color.white));
            four.setTextColor(getColor(R.color.white));
            if (mediaPlayer != null) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.5f));//1.5倍速播放
            }
        });
        four.setOnClickListener(v -> {
            four.setTextColor(Color.parseColor("#0f65ec"));
            on.setTextColor(getColor(R.color.white));
            two.setTextColor(getColor(R.color.white));
            three.setTextColor(getColor(R.color.white));
            if (mediaPlayer != null) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(2.2f));
            }
        });


        isloop1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is kept for surfaceCreated, which applies it after the first prepare.
                isloop = b;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(b);
                }
            }


        });
        //单曲循环
        isvoice1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isvoice = b;
                // Audio-only mode hides the picture by hiding the view with GONE; the player
                // itself is not touched.
                if (b) {
                    surfaceView.setVisibility(View.GONE);
                } else {
                    surfaceView.setVisibility(View.VISIBLE);
                }
            }
        });
        //纯声非纯声
        voicePowerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The flag argument 0 asks for no volume panel, and the bar's progress is used
                // directly as the stream volume index.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //声音大小

        lightPowerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Window brightness takes 0 to 1, so the bar value is divided by 255; for example
                // 128 gives about 0.50. Only this window changes, not the system setting.
                float progress = (float) seekBar.getProgress() / 255;
                lp.screenBrightness = progress;
                getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //亮度
        name.setOnClickListener(v -> {
            // Tapping the video name exits the same way as the back button.
            if (timer != null) {
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            finish();
        });
        //点击视频名称退出
        topbutton.setOnClickListener(v -> {
            // The spare top button toggles the center panel and always closes the settings panel.
            if (iscenterstart) {
                centerout.setVisibility(View.GONE);
                issettingsout = false;
                setting.setVisibility(View.GONE);
                iscenterstart = false;
            } else {
                centerout.setVisibility(View.VISIBLE);
                issettingsout = false;
                setting.setVisibility(View.GONE);
                iscenterstart = true;
            }
        });
        //备用按钮
        centerout.setOnClickListener(v -> {
            centerout.setVisibility(View.GONE);
            iscenterstart = false;
        });
        //中心退出
        videosettings.setOnClickListener(v -> {
            // Opening settings also hides the top bar, bottom bar and seek bar and clears isout,
            // so the next tap on the screen brings them back through onTouchEvent; closing it
            // leaves them hidden.
            if (issettingsout) {
                issettingsout = false;
                setting.setVisibility(View.GONE);
            }else {
                issettingsout=true;
                setting.setVisibility(View.VISIBLE);
                isout = false;
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                videostartseekbar.setVisibility(View.GONE);
            }
        });


        path = getIntent().getStringExtra("path");
        width = getIntent().getIntExtra("width", 720);
        height = getIntent().getIntExtra("height", 360);
        videoname3 = getIntent().getStringExtra("name");
        name.setText(videoname3);
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.requestFocus();
        //使点击跑马灯出错的解决
        surfaceView = findViewById(R.id.videoView);
        surfaceHolders = surfaceView.getHolder();
        // Height over width, e.g. 1080 / 1920 = 0.5625 for a landscape video.
        float ratio = (float) height / (float) width;
        point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Landscape or square videos keep the layout width and get height (display height - 50)
        // times the ratio, e.g. 1920x1080 on a display 1080 high gives (1080 - 50) * 0.5625 = 579
        // px; portrait videos keep the height and get display width times width over height, e.g.
        // 1080x1920 on a display 1080 wide gives 607 px.
        if (width >= height) {
            surfaceView.setScaleX(1f);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            relativeParams.height = (int) ((point.y-50) * ratio);
            surfaceView.setLayoutParams(relativeParams);
        } else {
            surfaceView.setScaleX(1f);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            relativeParams.width = (int) (((float) width / (float) height) * point.x);
            surfaceView.setLayoutParams(relativeParams);
        }
        //初始比例适应
        videofillscreen.setOnClickListener(v -> {
            // Fill sets one side to the full display length and stretches the other with a scale,
            // e.g. 1920x1080 gets height = display height and scaleX = 1920 / 1080 ≈ 1.78; only
            // one scale is set, so the other keeps whatever value it had.
            if (width >= height) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                relativeParams.height = point.y;
                surfaceView.setLayoutParams(relativeParams);
                surfaceView.setScaleX((float) width / (float) height);
            } else {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                relativeParams.width = point.x;
                surfaceView.setLayoutParams(relativeParams);
                surfaceView.setScaleY((float) height / (float) width);
            }
            // Each sizing choice then hides every overlay and panel and clears the matching flags,
            // leaving the video alone on screen.
            isout = false;
            issettingsout = false;
            setting.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            videostartseekbar.setVisibility(View.GONE);
            centerout.setVisibility(View.GONE);
            iscenterstart = false;
        });
        //黑边填充
        videoadapt.setOnClickListener(v -> {
            // Adapt resets both scales to 1, undoing a fill, and restores the starting size
            // computed in onCreate.
            if (width >= height) {
                surfaceView.setScaleX(1f);
                surfaceView.setScaleY(1f);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                relativeParams.height = (int) ((point.y-50) * ratio);
                surfaceView.setLayoutParams(relativeParams);
            } else {
                surfaceView.setScaleX(1f);
                surfaceView.setScaleY(1f);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();

                relativeParams.width = (int) (((float) width / (float) height) * point.x);

                surfaceView.setLayoutParams(relativeParams);
            }
            isout = false;
            bottom.setVisibility(View.GONE);
            issettingsout = false;
            setting.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            videostartseekbar.setVisibility(View.GONE);
            centerout.setVisibility(View.GONE);
            iscenterstart = false;
        });
        //尺寸适应
        videoStretchButton.setOnClickListener(v -> {
            // Stretch drops any scale and sets the view to the full display size, so the picture
            // takes the display's proportions instead of the video's.
            surfaceView.setScaleX(1f);
            surfaceView.setScaleY(1f);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            relativeParams.height = point.y;
            relativeParams.width = point.x;
            surfaceView.setLayoutParams(relativeParams);
            isout = false;
            bottom.setVisibility(View.GONE);
            issettingsout = false;
            setting.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            videostartseekbar.setVisibility(View.GONE);
            centerout.setVisibility(View.GONE);
            iscenterstart = false;
        });
        //拉伸铺满
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            surfaceHolders.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // The display is attached when the surface exists, because the player can only
                    // render to a surface that has been created. Preparing happens here, after
                    // setDisplay, for the first surface only (videoLength is set once it is
                    // prepared): a surface made again (after audio-only mode, or on return to the
                    // screen) just takes the picture back.
                    mediaPlayer.setDisplay(surfaceHolders);
                    if (videoLength != 0) {
                        return;
                    }
                    try {
                        // prepare blocks until the file is ready; a failure shows a toast and
                        // closes the screen.
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(StartVideo.this, "视频损坏", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    mediaPlayer.start();
                    mediaPlayer.setLooping(isloop);
                    // Durations are in milliseconds and the bars count whole seconds, e.g. 125430
                    // ms gives a maximum of 125.
                    progressBar.setMax(mediaPlayer.getDuration() / 1000);
                    videostartseekbar.setMax(mediaPlayer.getDuration() / 1000);
                    videotime.setText("00:00/" + MusicChoose.secToTime(mediaPlayer.getDuration() / 1000));
                    videoLength = mediaPlayer.getDuration();

                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

                }

                // Nothing happens when the surface goes, so the player is neither paused nor
                // detached here.
                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        videostartseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the timer's setProgress calls alike, keeping the
                // time label at position/duration in seconds.
                videotime.setText(MusicChoose.secToTime(seekBar.getProgress()) + "/" + MusicChoose.secToTime(mediaPlayer.getDuration() / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking waits for the finger to lift, so a drag seeks once; seconds turn back
                // into milliseconds, e.g. 42 becomes 42000.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                }
            }
        });
        start.setOnClickListener(v -> {
            // isstart follows what the button shows: pausing sets the video_start image, resuming
            // the video_paste image.
            if (isstart) {
                isstart = false;
                mediaPlayer.pause();
                start.setBackground(getDrawable(R.drawable.video_start));
            } else {
                isstart = true;
                mediaPlayer.start();
                start.setBackground(getDrawable(R.drawable.video_paste));
            }

        });
        // Runs every 1000 ms starting at once, and not on the main thread. The null check matters
        // because the back button releases and nulls the player.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // getCurrentPosition is in milliseconds and is cut to whole seconds to match
                    // the bars' maximum, e.g. 65400 becomes 65.
                    progressBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                    videostartseekbar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                }
            }
        }, 0, 1 * 1000);
    }

    /**
     * Handles touches that reach the activity and tells a tap from a drag: ACTION_DOWN arms
     * tempiscanout, any ACTION_MOVE disarms it, and ACTION_UP toggles the overlays only while it
     * is still armed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                last_X = x;
                last_Y = y;
                tempiscanout=true;
                break;

            case MotionEvent.ACTION_MOVE:
                tempiscanout=false;
                break;
            case MotionEvent.ACTION_UP:
                if(tempiscanout){
                    // One tap hides the bars and every panel; the next shows the top bar, bottom
                    // bar and seek bar again, while the settings and center panels stay closed.
                    if (isout) {
                        isout = false;
                        bottom.setVisibility(View.GONE);
                        issettingsout = false;
                        setting.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        videostartseekbar.setVisibility(View.GONE);
                        centerout.setVisibility(View.GONE);
                        iscenterstart = false;
                    } else {
                        isout = true;
                        bottom.setVisibility(View.VISIBLE);
                        top.setVisibility(View.VISIBLE);
                        issettingsout = false;
                        setting.setVisibility(View.GONE);
                        videostartseekbar.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }

        // Every event is reported as handled.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both branches pause the player, which is kept for the return and released in onDestroy.
        // isstart is flipped, and the button image is set to match its new value.
        if (isstart) {
            isstart = false;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // video_start is the image the start button shows while paused, as in its click
            // handler.
            start.setBackground(getDrawable(R.drawable.video_start));
        } else {
            isstart = true;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            start.setBackground(getDrawable(R.drawable.video_paste));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer and the player end with the screen, however it is left.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // The null check covers a player already freed by the back button or the name tap.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
