/*
 * Lets the user pick a local MP3 and starts StartMusic with it. onCreate picks one of two layout
 * sets from the "issqu" preference and hides the list. It then scans external storage on a
 * background thread with GetTypeFile, which fills four parallel lists (name, size, duration,
 * File). A posted UI-thread task then builds musicpath from the files, binds the adapter and hides
 * the progress views. Every list is filled before the UI task reads it, so index i in each list
 * describes the same file.
 */
package com.zallalio.HandToolsBox.StartMusic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Music_Adapter;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public class MusicChoose extends AppCompatActivity {
    RecyclerView musicrecyclerview;
    /**
     * Display lists given to Music_Adapter. GetTypeFile appends to them in the same order as
     * files, so a clicked adapter position also indexes musicpath.
     */
    ArrayList<String> musicname = new ArrayList<>();
    ArrayList<String> musicsize = new ArrayList<>();
    ArrayList<String> musictime = new ArrayList<>();
    ArrayList<String> musicpath = new ArrayList<>();
    ArrayList<File> files = new ArrayList<>();
    String rootpath = Environment.getExternalStorageDirectory().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // spUitls is given true as the fallback value. The result picks the f__ or the y__ layout
        // and action bar view.
        Boolean issqu = (Boolean) new spUitls().getValue(MusicChoose.this, "issqu", true);
        if (issqu) {
            setContentView(R.layout.f__music_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__music_choose_bar_view);

        } else {
            setContentView(R.layout.y__music_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__music_choose_bar_view);

        }
        musicrecyclerview = findViewById(R.id.musiclist);
        Button backbtn = findViewById(R.id.MusicChooseBack);
        backbtn.setOnClickListener(view -> MusicChoose.this.finish());
        RelativeLayout view = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        view.setOnClickListener(view1 -> MusicChoose.this.finish());
        // The list stays hidden while the scan runs. The progress bar and text are hidden again
        // only after the adapter is set.
        musicrecyclerview.setVisibility(View.GONE);
        //开启线程查找mp3
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The four suffix slots are filled with ".mp3" twice and ".MP3", so only names
                    // ending in ".mp3" or ".MP3" match.
                    GetTypeFile(rootpath, ".mp3", ".mp3", ".MP3", ".mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // musicpath is built here on the UI thread from the finished scan, so its
                        // order matches musicname, musicsize and musictime.
                        for (File file : files) {
                            musicpath.add(file.getAbsolutePath());
                        }
                        musicrecyclerview.setVisibility(View.VISIBLE);
                        musicrecyclerview = findViewById(R.id.musiclist);
                        Music_Adapter adapter = new Music_Adapter(MusicChoose.this, musicname, musicsize, musictime);
                        adapter.setClickListener((view, position) -> {
                            // Passes the whole path list plus the clicked index, with speed 2,
                            // progress 0 and lyrics off as the starting state.
                            Intent intent = new Intent();
                            intent.setClass(MusicChoose.this, StartMusic.class);
                            //数据使用Intent传递
                            intent.putExtra("paths", musicpath);
                            //是否来自网络
                            intent.putExtra("isweb", false);
                            //点击的位置
                            intent.putExtra("po", position);
                            //播放速度
                            intent.putExtra("speed", 2);
                            //播放进度
                            intent.putExtra("pro", 0);
                            intent.putExtra("lrc", false);
                            MusicChoose.this.startActivity(intent);
                        });
                        //设置适配器
                        musicrecyclerview.setAdapter(adapter);
                        musicrecyclerview.setLayoutManager(new LinearLayoutManager(MusicChoose.this));

                        ProgressBar p = findViewById(R.id.musicprogressBar);
                        TextView t = findViewById(R.id.musichide);
                        p.setVisibility(View.GONE);
                        t.setVisibility(View.GONE);
                    }
                });
            }

        }).start();

    }

    /**
     * Depth-first walk under filePath that skips any directory named "data" or "obb" at any depth.
     * For each match it reads the duration with a throwaway MediaPlayer, then appends to
     * musictime, musicname, musicsize and files in that order. If prepare or another step throws,
     * the exception is printed and the walk moves on to the next entry.
     */
    public void GetTypeFile(String filePath, String type, String type1, String type2, String type3) throws IOException {
    /*
    filePath 代表路径全名
    type : 代表文件类型后缀名

     */
        File[] fList = new File(filePath).listFiles();
        //目录不可读时listFiles返回null
        if (fList == null) {
            // An unreadable or missing directory contributes nothing and is not an error.
            return;
        }
        for (File f : fList) {
            if (f.isDirectory()) {//判断是否为文件夹
                if (!Objects.equals(f.getName(), "data") && !Objects.equals(f.getName(), "obb")) {
                    GetTypeFile(filePath + File.separator + f.getName(), type, type1, type2, type3);//递归调用
                }
            } else {
                if (!f.getName().endsWith(type) && !f.getName().endsWith(type1) && !f.getName().endsWith(type2) && !f.getName().endsWith(type3)) {
                    continue;
                } else {
                    try {
                        DecimalFormat d = new DecimalFormat("0.00");
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        //指定具体路径
                        mediaPlayer.setDataSource(f.getAbsolutePath());
                        //让MediaPlayer对象准备
                        mediaPlayer.prepare();
                        //获取music总时长：
                        String s = secToTime(mediaPlayer.getDuration() / 1000);
                        musictime.add(s);
                        //释放资源
                        mediaPlayer.release();
                        // Every occurrence is removed, not just the suffix, so "a.mp3.mp3" becomes
                        // "a".
                        String name = f.getName().replace(".mp3", "").replace(".MP3", "");
                        musicname.add(name);
                        // Bytes to mebibytes; 3,670,016 bytes gives 3.5, which is formatted as
                        // "3.50MB".
                        float file_size = f.length() / (1024f * 1024);
                        musicsize.add(d.format(file_size) + "MB");
                        files.add(f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        }
    }

    /**
     * Turns seconds into "mm:ss" below one hour and "hh:mm:ss" otherwise. For example, 125 gives
     * "02:05". 3725 gives minute 62, hour 1, minute 2, second 5, so "01:02:05". Zero or negative
     * input gives "00:00", and 360000 seconds or more (hour over 99) is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }

        return timeStr;
    }

    /**
     * Pads 0–9 to two digits. Other values, including negatives such as -5, are returned unpadded.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
