/*
 * Plays one audio track, either a local file from a list of paths or a URL from the intent, and
 * shows its name, elapsed time and, optionally, synced lyrics. onCreate builds the player, applies
 * the speed code and the saved loop setting, seeks to the handed-in position and leaves the track
 * paused. getlrc fills two parallel lyric lists, and a 500 ms timer then updates the text and seek
 * bar from the player's position. The back and next buttons replace the player with a neighbouring
 * entry in the path list. The speed button hands its state to SpeedChange and closes this screen,
 * and the exit buttons and onDestroy cancel the timer and release the player.
 */
package com.zallalio.HandToolsBox.StartMusic;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class StartMusic extends AppCompatActivity {
    /**
     * Duration of the current track as formatted by MusicChoose.secToTime; it is the right half of
     * the "elapsed/total" text.
     */
    String time;
    /**
     * Index of the current track in paths; it is only set from the intent in local mode.
     */
    int po;
    File musicfile;
    String name;
    String name2;
    /**
     * Start position in milliseconds taken from the intent and applied once with seekTo; the speed
     * button fills it from getCurrentPosition for the next screen.
     */
    int pro;
    /**
     * Play state as the start button tracks it; it chooses the button icon and whether a click
     * starts or pauses.
     */
    Boolean isstart;
    Button start ;
    /**
     * Replaced on every track change and set to null once released, so the timer and the exit
     * paths check it before use.
     */
    public MediaPlayer nowmusicplayer ;
    Boolean isweb;
    Boolean islrc;
    /**
     * Speed code from the intent: 1 to 4 map to 0.5x, 1x, 1.5x and 2.2x, and any other value
     * leaves the player's default speed.
     */
    int speed;
    /**
     * words and timesw are parallel lists: words[i] is the lyric line that starts at timesw[i]
     * milliseconds. getlrc clears and refills both.
     */
    ArrayList<String> words=new ArrayList<>();
    ArrayList<Integer> timesw=new ArrayList<>();
    /**
     * Paths of local tracks, read from the intent only when isweb is false; in URL mode it stays
     * null.
     */
    ArrayList<String> paths;
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // issqu chooses between the f__ and y__ layout sets for the screen and its custom action
        // bar; the view ids looked up below are used with either set.
        Boolean issqu= (Boolean) new spUitls().getValue(StartMusic.this,"issqu",true);
        if (issqu){
            setContentView(R.layout.f__start_music_layout);

            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__start_music_bar_view);
        }else{
            setContentView(R.layout.y__start_music_layout);

            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__start_music_bar_view);
        }



        RelativeLayout recolor = findViewById(R.id.recolor);
        String color= (String) new spUitls().getValue(this,"musicbgcolor","black");

        // A colour name outside these four matches no case and keeps the layout's own background.
        switch (color){
            case "black":
                recolor.setBackgroundColor(Color.argb(255, 0, 0, 0));
                break;
            case "grey":
                recolor.setBackgroundColor(Color.argb(255, 145, 145, 145));
                break;
            case "pink":
                recolor.setBackgroundColor(Color.argb(255, 194, 24, 91));
                break;
            case "green":
                recolor.setBackgroundColor(Color.argb(255, 56, 142, 60));
                break;
        }


        Intent intent=getIntent();
        isweb=intent.getBooleanExtra("isweb",false);
        islrc=intent.getBooleanExtra("lrc",false);
        // Missing extras give local mode, no lyrics, speed code 2 (1x) and position 0.
        speed =intent.getIntExtra("speed",2);
        pro=intent.getIntExtra("pro",0);
        if (!isweb){
            paths =intent.getStringArrayListExtra("paths");
            po=intent.getIntExtra("po",0);
            // po must be a valid index into paths. The shown name is the file name with ".mp3"
            // removed, and getlrc looks for a file with this name plus ".lrc".
            musicfile=new File(paths.get(po));
            name=musicfile.getName().replace(".mp3","");
        }else{
            name=intent.getStringExtra("name");
        }

          nowmusicplayer= new MediaPlayer();
        try {
            if (isweb){
                // The application object is cast to GetOnlyData for the network check.
                if (( (GetOnlyData)getApplication() ).isNetworkConnected(this)){
                    nowmusicplayer.setDataSource(this, Uri.parse(getIntent().getStringExtra("mp3url")));
                }else{
                    // With nothing to play the screen closes
                    Toast.makeText(this,"请检查网络连接",Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }else{
                nowmusicplayer.setDataSource(paths.get(po));
            }
            // Synchronous prepare; the duration, playback params and seek below need a prepared
            // player.
            nowmusicplayer.prepare();
        } catch (IOException e) {
            Toast.makeText(StartMusic.this,"音乐损坏",Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
            // An unprepared player takes no speed or position, so the setup stops here
            return;
        }

        // getDuration is in milliseconds, so a 245000 ms track passes 245 seconds to secToTime.
        time=MusicChoose.secToTime(nowmusicplayer.getDuration()/1000);
        // Names of 12 or more characters are cut to 11 plus "..": "ABCDEFGHIJKL" shows as
        // "ABCDEFGHIJK..".
        if (name.length()>=12){
            name2=name.substring(0,11)+"..";
        }else{
            name2=name;
        }

        TextView musicname=findViewById(R.id.startmusicname);
        musicname.setText(name2+"\n"+"00:00/"+time);
        // On a prepared player, setting a non-zero speed can begin playback, so every case pauses
        // right after.
        switch (speed) {
            case 1:
                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(0.5F));
                nowmusicplayer.pause();
                break;
            case 2:
                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1F));
                nowmusicplayer.pause();
                break;
            case 3:
                //加速
                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1.5F));
                nowmusicplayer.pause();
                break;
            case 4:
                //加速
                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(2.2F));
                nowmusicplayer.pause();
                break;
        }
        Boolean isloop= (Boolean) new spUitls().getValue(StartMusic.this,"musicisloop",true);
        nowmusicplayer.setLooping(isloop);
        // pro is in milliseconds. The track stays paused with isstart false until the start button
        // is pressed.
        nowmusicplayer.seekTo(pro);
        nowmusicplayer.pause();
        isstart=false;
         start=findViewById(R.id.musicstartstartbutton);
        SeekBar seekBar=findViewById(R.id.seekBar);


        // The seek bar counts whole seconds; onStopTrackingTouch multiplies by 1000 to get back to
        // milliseconds.
        seekBar.setMax(nowmusicplayer.getDuration()/1000);






        // getlrc reads name and po, so it must run after they are set above.
        getlrc(po);


      // The first tick runs at once, then one every 500 ms on a background thread until a back
      // button or onDestroy cancels it.
      timer=new Timer();

      timer.schedule(new TimerTask() {
          @Override
          public void run() {
              // Views may only be changed on the UI thread, so each tick is handed to it.
              runOnUiThread(() -> { try {
                  // The player is null after the speed button has released it, until onDestroy
                  // cancels the timer.
                  if (nowmusicplayer != null) {

                      if (islrc){

                          // Lyrics are shown only while islrc is on and the lists hold entries;
                          // otherwise the elapsed time is shown.
                          if (!words.isEmpty()||!timesw.isEmpty()) {
                              int cupo = nowmusicplayer.getCurrentPosition();
                              // Walks from the last timestamp down and shows the first one earlier
                              // than the current position. Example: with timesw [0, 5000, 12000],
                              // 6000 ms picks index 1; at 0 ms no entry is smaller, so the text is
                              // left unchanged.
                              for (int i = timesw.size()-1; i >-1;i--) {

                                  if (timesw.get(i)<cupo){
                                      musicname.setTextSize(15);
                                      // Both ASCII and full-width commas become line breaks, so
                                      // one lyric line can fill several rows.
                                      musicname.setText(words.get(i).replace(",","\n").replace("，","\n"));
                                      break;
                                  }
                              }
                              int op=cupo / 1000;
                              seekBar.setProgress(op);
                          }else{
                              musicname.setTextSize(17);
                              int op=nowmusicplayer.getCurrentPosition()/1000;
                              musicname.setText(name2+"\n"+MusicChoose.secToTime(op)+"/"+time);
                              seekBar.setProgress(op);
                              islrc=false;
                          }
                      }else{
                          musicname.setTextSize(17);
                          int op=nowmusicplayer.getCurrentPosition()/1000;
                          musicname.setText(name2+"\n"+MusicChoose.secToTime(op)+"/"+time);
                          seekBar.setProgress(op);
                      }
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              } });
          }
      },0,500);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for the timer's setProgress calls; in lyric mode the text is
                // left to the timer so the lyric isn't overwritten.
                if (!islrc){
                    int op=seekBar.getProgress();
                    musicname.setText(name2+"\n"+MusicChoose.secToTime(op)+"/"+time);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is let go, not on every step while dragging.
                nowmusicplayer.seekTo(seekBar.getProgress()*1000);
            }
        });


        start.setOnClickListener(v -> {
            // Toggles between start and pause and swaps the button icon to match the new state.
            if (!isstart){

                isstart=true;
                start.setBackground(getDrawable(R.drawable.music_start_button_pause));

                nowmusicplayer.start();

            }else{

                isstart=false;
                start.setBackground(getDrawable(R.drawable.music_start_button));
                nowmusicplayer.pause();
            }

        });

        Button musicback=findViewById(R.id.musicstartback);

        musicback.setOnClickListener(view -> {
            // Track switching works only with a local path list; URL mode only shows a toast.
            if (!isweb){

                // Index 0 is the first track, so there is nothing before it and a toast is shown
                // instead.
                if (po>=1){
                    po--;

                    musicfile=null;

                    musicfile=new File(paths.get(po));
                    name=musicfile.getName().replace(".mp3","").trim();
                    // The old player is released before the next file is opened, so the previous
                    // track stops and gives up its resources first.
                    nowmusicplayer.release();
                    nowmusicplayer=new MediaPlayer();
                    try {
                        nowmusicplayer.setDataSource(paths.get(po));
                        nowmusicplayer.prepare();
                        // A fresh player has neither speed nor looping, so both are set again
                        // below. Unlike onCreate, the new track starts at 0 and paused, with no
                        // seek to pro.
                        time=MusicChoose.secToTime(nowmusicplayer.getDuration()/1000);
                        isstart=false;
                        start.setBackground(getDrawable(R.drawable.music_start_button));
                        seekBar.setMax(nowmusicplayer.getDuration()/1000);
                        seekBar.setProgress(0);
                        if (name.length()>=12){
                            name2=name.substring(0,11)+"..";
                        }else{
                            name2=name;
                        }
                        musicname.setText(name2+"\n"+"00:00/"+time);
                        switch (speed) {
                            case 1:
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(0.5F));
                                nowmusicplayer.pause();
                                break;
                            case 2:
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1F));
                                nowmusicplayer.pause();
                                break;
                            case 3:
                                //加速
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1.5F));
                                nowmusicplayer.pause();
                                break;
                            case 4:
                                //加速
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(2.2F));
                                nowmusicplayer.pause();
                                break;
                        }




                        nowmusicplayer.setLooping((Boolean) new spUitls().getValue(StartMusic.this,"musicisloop",true));
                        // Lyrics are reloaded for the new index; islrc keeps its value, and the
                        // timer turns it off if the new track has none.
                        getlrc(po);

                    } catch (IOException e) {
                        // The same as a first track that can't be opened
                        Toast.makeText(StartMusic.this,"音乐损坏",Toast.LENGTH_SHORT).show();
                        finish();
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(this,"第一首",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this,"该模式下暂不支持切歌",Toast.LENGTH_SHORT).show();
            }

        });

        Button musicnext=findViewById(R.id.musicstartnext);

        musicnext.setOnClickListener(view -> {
            if (!isweb){

                // Example: with 5 paths, po 3 may move to 4, while po 4, the last index, gets the
                // toast.
                if (po<=paths.size()-2){
                    Log.i("cc",String.valueOf(po));
                    po++;
                    Log.i("cc",String.valueOf(po));
                    musicfile=null;

                    musicfile=new File(paths.get(po));
                    name=musicfile.getName().replace(".mp3","").trim();
                    nowmusicplayer.release();
                    nowmusicplayer=new MediaPlayer();
                    try {
                        nowmusicplayer.setDataSource(paths.get(po));
                        nowmusicplayer.prepare();
                        time=MusicChoose.secToTime(nowmusicplayer.getDuration()/1000);
                        isstart=false;
                        start.setBackground(getDrawable(R.drawable.music_start_button));
                        seekBar.setMax(nowmusicplayer.getDuration()/1000);
                        seekBar.setProgress(0);
                        if (name.length()>=12){
                            name2=name.substring(0,11)+"..";
                        }else{
                            name2=name;
                        }
                        musicname.setText(name2+"\n"+"00:00/"+time);
                        switch (speed) {
                            case 1:
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(0.5F));
                                nowmusicplayer.pause();
                                break;
                            case 2:
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1F));
                                nowmusicplayer.pause();
                                break;
                            case 3:
                                //加速
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(1.5F));
                                nowmusicplayer.pause();
                                break;
                            case 4:
                                //加速
                                nowmusicplayer.setPlaybackParams(nowmusicplayer.getPlaybackParams().setSpeed(2.2F));
                                nowmusicplayer.pause();
                                break;
                        }
                        nowmusicplayer.setLooping((Boolean) new spUitls().getValue(StartMusic.this,"musicisloop",true));
                        getlrc(po);

                    } catch (IOException e) {
                        // The same as a first track that can't be opened
                        Toast.makeText(StartMusic.this,"音乐损坏",Toast.LENGTH_SHORT).show();
                        finish();
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(this,"最后一首",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this,"该模式下暂不支持切歌",Toast.LENGTH_SHORT).show();
            }

        });




        Button back=findViewById(R.id.StartMusicBack);
        back.setOnClickListener(v -> {
            // The timer is cancelled before the player is released, so no later tick can run
            // against a released player.
            timer.cancel();
            if (nowmusicplayer != null) {
                nowmusicplayer.release();
                nowmusicplayer=null;
            }

            finish();
        });
        // The whole custom action bar view acts as a second back control with the same steps.
        RelativeLayout barback = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        barback.setOnClickListener(v -> {
            timer.cancel();
            if (nowmusicplayer != null) {
                nowmusicplayer.release();
                nowmusicplayer=null;
            }

            finish();
        });


        Button vol=findViewById(R.id.musicvoice);
        // Opens the volume screen on top of this one; the player is left as it is.
        vol.setOnClickListener(v -> {
            Intent intent2=new Intent();
            intent2.setClass(this,VoiceChange.class);
            startActivity(intent2);
        });

        Button changespeed=findViewById(R.id.changespeed);
        changespeed.setOnClickListener(v -> {
            Intent intent2=new Intent();

            if (!isweb){
                // Hands over track, position in milliseconds, speed and lyric mode so a new player
                // can resume at the same point. This player is released before the new screen
                // starts, and this screen closes, in both branches.
                intent2.putExtra("paths", paths);
                intent2.putExtra("isweb",false);
                intent2.putExtra("po",po);
                intent2.putExtra("pro",nowmusicplayer.getCurrentPosition());
                intent2.putExtra("speed",speed);
                intent2.putExtra("lrc",islrc);
                intent2.setClass(this,SpeedChange.class);
                nowmusicplayer.release();
                nowmusicplayer=null;
                startActivity(intent2);
                finish();
            }else{
                Intent intent21=new Intent();
                intent21.setClass(this,SpeedChange.class);
                intent21.putExtra("isweb",true);
                intent21.putExtra("lrc",islrc);
                intent21.putExtra("speed",speed);
                intent21.putExtra("pro",nowmusicplayer.getCurrentPosition());
                intent21.putExtra("mp3url",getIntent().getStringExtra("mp3url"));
                intent21.putExtra("weblrc",getIntent().getStringExtra("weblrc"));
                intent21.putExtra("name",getIntent().getStringExtra("name"));
                nowmusicplayer.release();
                nowmusicplayer=null;
                startActivity(intent21);
                finish();
            }


        });
        Button open=findViewById(R.id.musiclrc);
        open.setOnClickListener(v -> {
            // The lyric toggle needs getVipBool on the application to return true; with no parsed
            // lyrics, lyric mode is not turned on.
            if (((GetOnlyData)getApplication()).getVipBool()) {
                if (!words.isEmpty()){
                    if (islrc){
                        islrc=false;

                    }else{
                        islrc=true;
                    }
                }else{
                    Toast.makeText(this,"暂无歌词",Toast.LENGTH_SHORT).show();
                    musicname.setTextSize(17);
                }
            }else{
                Toast.makeText(this,"此功能为高级版专有",Toast.LENGTH_SHORT).show();
            }
        });

    }







    /**
     * Refills words and timesw for the track at po, or from the "weblrc" extra in URL mode. Lines
     * starting with [ar, [ti, [al, [by, [offset, [re or [ve are skipped. Every other line loses
     * its "[" characters and is split on "]": "[01:23.45]Hello" gives "01:23.45" and "Hello", and
     * the time, with "." read as ":", comes to 1*60000 + 23*1000 + 45 = 84045 ms. A line with only
     * a time adds an empty lyric. A line with two times splits into three parts and is skipped.
     */
    public void getlrc(int po){
        words.clear();
        timesw.clear();
        if (!isweb){
            String path = paths.get(po);
            File pathFile = new File(path);
            File f=new File(pathFile.getParent());
            // Only the track's own directory is searched, for an exact file name match; the loop
            // stops at the first match.
            File[] fg=f.listFiles();
            for (File value : fg) {
                if (Objects.equals(value.getName(), name + ".lrc")) {
                    if (words.isEmpty() && timesw.isEmpty()) {
                        try {

                            File file = new File(value.getAbsolutePath());
                            BufferedReader reader = null;
                            try {
                                reader = new BufferedReader(new FileReader(file));
                                String tempString;
                                // A line that doesn't parse, such as an empty one where parseInt
                                // gets "", throws past the IOException catch into the outer one.
                                // That ends the reading, and lines already added stay.
                                while ((tempString = reader.readLine())!=null) {

                                    if (!(tempString.startsWith("[ar") || tempString.startsWith("[ti") || tempString.startsWith("[al") || tempString.startsWith("[by") || tempString.startsWith("[offset") || tempString.startsWith("[re") || tempString.startsWith("[ve"))) {
                                        tempString = tempString.replace("[", "");
                                        if (tempString.split("]").length == 2) {
                                            int minute = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[0]) * 60 * 1000;
                                            int second = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[1]) * 1000;
                                            int msecond = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[2]);
                                            words.add(tempString.split("]")[1]);
                                            timesw.add(minute + second + msecond);
                                        }
                                        if (tempString.split("]").length == 1) {
                                            int minute = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[0]) * 60 * 1000;
                                            int second = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[1]) * 1000;
                                            int msecond = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[2]);
                                            words.add("");
                                            timesw.add(minute + second + msecond);
                                        }
                                    }
                                }
                                reader.close();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                }
            }
        }else{
            // In URL mode the lyric text comes whole from the intent and is split into lines on
            // "\n".
            if (!getIntent().getStringExtra("weblrc").isEmpty()){
                if (words.isEmpty() && timesw.isEmpty()) {
                    try {

                        try {
                            // Same parsing as the local branch; a line that fails to parse ends
                            // the loop, and earlier entries stay.
                            String[] lrcstr=getIntent().getStringExtra("weblrc").split("\n");
                            for (String tempString : lrcstr) {
                                if (!(tempString.startsWith("[ar") || tempString.startsWith("[ti") || tempString.startsWith("[al") || tempString.startsWith("[by") || tempString.startsWith("[offset") || tempString.startsWith("[re") || tempString.startsWith("[ve"))) {
                                    tempString = tempString.replace("[", "");
                                    if (tempString.split("]").length == 2) {
                                        int minute = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[0]) * 60 * 1000;
                                        int second = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[1]) * 1000;
                                        int msecond = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[2]);
                                        words.add(tempString.split("]")[1]);
                                        timesw.add(minute + second + msecond);
                                    }
                                    if (tempString.split("]").length == 1) {
                                        int minute = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[0]) * 60 * 1000;
                                        int second = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[1]) * 1000;
                                        int msecond = Integer.parseInt(tempString.split("]")[0].replace(".", ":").split(":")[2]);
                                        words.add("");
                                        timesw.add(minute + second + msecond);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    @Override
    protected void onStop() {
        // The player is paused in both branches, and the flag and button icon are flipped. It is
        // kept, so the start button plays it again on return; onDestroy releases it.
        super.onStop();

            if (!isstart){

                isstart=true;
                start.setBackground(getDrawable(R.drawable.music_start_button_pause));
                if (nowmusicplayer != null) {
                    nowmusicplayer.pause();
                }

            }else{

                isstart=false;
                start.setBackground(getDrawable(R.drawable.music_start_button));
                if (nowmusicplayer != null) {
                    nowmusicplayer.pause();
                }
            }





    }

    @Override
    protected void onDestroy() {
        // The timer and the player end with the screen, however it is left.
        super.onDestroy();
        // timer is still null if onCreate returned early on a network or prepare failure.
        if (timer != null) {
            timer.cancel();
        }
        // The player is already null when a back button or the speed button released it.
        if (nowmusicplayer != null) {
            nowmusicplayer.release();
            nowmusicplayer=null;
        }
    }

}
