/*
 * Scans shared storage for video files and lists them for picking; a tap opens StartVideo with the
 * chosen file's path, name, width and height. onCreate picks one of two layout sets by a stored
 * flag, sends users without the VIP flag to GetMoneyOne, and starts a worker thread that runs
 * GetAllVideos over the storage root. GetAllVideos walks folders recursively and fills five
 * parallel lists whose entries share an index. Once the walk ends, the UI thread hides the
 * progress views and hands four of the lists to Video_Adapter, while the path list is read only in
 * the click handler.
 */
package com.zallalio.HandToolsBox.StartVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Video_Adapter;
import com.zallalio.HandToolsBox.StartMusic.MusicChoose;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class VideoChoose extends AppCompatActivity {
    /**
     * Filled only by GetAllVideos on the worker thread and read on the UI thread after the walk.
     * Each accepted video adds exactly one entry to this and every other list below, so one
     * position names the same video in all five.
     */
    ArrayList<String> videonamelist = new ArrayList<>();
    ArrayList<String> videosizelist = new ArrayList<>();
    ArrayList<String> videotimelist = new ArrayList<>();
    /**
     * Holds the title last parsed from an info.json; it is a field, so it is shared across every
     * file in the walk.
     */
    String videogetname;

    ArrayList<Bitmap> videopicturelist = new ArrayList<>();
    ArrayList<String> videopaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored flag chooses between the f__ and y__ layout sets, for both the screen and the
        // custom action bar view.
        boolean issqu = (boolean) new spUitls().getValue(this,"issqu",true);
        if(issqu){
            setContentView(R.layout.f__video_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__video_choose_bar_view);
        }else {
            setContentView(R.layout.y__video_choose_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__video_choose_bar_view);
        }

        // Without the VIP flag the user is sent to GetMoneyOne; finish() does not leave onCreate,
        // so the views below are still set up and the scan still starts.
        if (!((GetOnlyData) this.getApplication()).getVipBool()){
            Toast.makeText(this,"此功能为高级版专有",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, GetMoneyOne.class);
            startActivity(intent);
            this.finish();
        }

        Button VideoChooseBack = findViewById(R.id.VideoChooseBack);
        VideoChooseBack.setOnClickListener(view -> {
            finish();
        });

        // The custom bar view is cast to RelativeLayout, so both bar layouts need one at their
        // root; tapping anywhere on the bar closes the screen like the back button.
        RelativeLayout renotetitle = (RelativeLayout)Objects.requireNonNull(getSupportActionBar()).getCustomView();
        renotetitle.setOnClickListener(view -> {
            finish();
        });
        RecyclerView videolist = findViewById(R.id.videolist);
        // Kept hidden until the scan completes, so a half-filled list is never shown; the progress
        // bar and the videohide text are hidden at that point.
        videolist.setVisibility(View.GONE);

        // The recursive walk and the metadata reads are slow, so they run off the UI thread, and
        // views are touched only in the runOnUiThread block that follows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetAllVideos(Environment.getExternalStorageDirectory().toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videolist.setVisibility(View.VISIBLE);
                        ProgressBar videoprogressBar = findViewById(R.id.videoprogressBar);
                        TextView videohide = findViewById(R.id.videohide);
                        videoprogressBar.setVisibility(View.GONE);
                        videohide.setVisibility(View.GONE);
                        Video_Adapter videoadapter = new Video_Adapter(VideoChoose.this, videonamelist, videosizelist, videotimelist, videopicturelist);
                        videoadapter.setClickListener((view, position) -> {
                            Intent intent1 = new Intent();
                            intent1.putExtra("path", videopaths.get(position));
                            intent1.putExtra("name", videonamelist.get(position));
                            // Size is stored as width-x-height text, so "1920x1080" splits into
                            // width 1920 and height 1080.
                            intent1.putExtra("width", Integer.parseInt(videosizelist.get(position).split("x")[0]));
                            intent1.putExtra("height", Integer.parseInt(videosizelist.get(position).split("x")[1]));
                            intent1.setClass(VideoChoose.this, StartVideo.class);
                            startActivity(intent1);
                        });
                        videolist.setAdapter(videoadapter);
                        videolist.setLayoutManager(new LinearLayoutManager(VideoChoose.this));
                    }
                });
            }
        }).start();
    }


    /**
     * Adds every readable video under str to the lists, depth first, in the order listFiles
     * returns the entries.
     */
    public void GetAllVideos(String str) {
        File[] files = new File(str).listFiles();
        // A folder that can't be listed, such as the storage before the permission is granted,
        // adds nothing
        if (files == null) {
            return;
        }
        for (File file : files) {
            // 判断是否为文件夹
            if (file.isDirectory()) {
                //文件夹则递归获取视频
                if(!Objects.equals(file.getName(), "data") && !Objects.equals(file.getName(), "obb")){GetAllVideos(file.getAbsolutePath());}
            } else {
                // The suffix test is case sensitive except for .MP4, so clip.Avi or clip.3GP is
                // not listed.
                if (file.getName().endsWith(".mp4") || //判断视频格式 //用endsWith判断文件后缀名
                        file.getName().endsWith(".avi") ||
                        file.getName().endsWith(".3gp") ||
                        file.getName().endsWith(".MP4")) {
                    // The file is read first: a broken one, or a 3gp with sound only, has no
                    // duration or no picture size and is left out before anything of it is listed.
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    String videotime, videosize;
                    try {
                        media.setDataSource(file.getAbsolutePath());
                        // Duration comes in milliseconds and is cut to whole seconds, e.g. 125400
                        // becomes 125. A missing key gives null, and parseInt then throws
                        // NumberFormatException, a RuntimeException caught below, as are failures
                        // of setDataSource.
                        videotime = MusicChoose.secToTime(Integer.parseInt(media.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
                        videosize = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) + "x" + Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        // The retriever is released before the file is skipped, so a rejected file
                        // does not keep it open.
                        try { media.release(); } catch (IOException ex) { ex.printStackTrace(); }
                        continue;
                    }
                    boolean hasinfo = false;
                    File parent = new File(file.getParent());
                    File[] childfiles = parent.listFiles();
                    // Each video scans its own folder for info.json, so every video in one folder
                    // gets its title from the same file.
                    for (File childfile : childfiles) {
                        if (Objects.equals(childfile.getName(), "info.json")) {
                            File FilePath = new File(childfile.getAbsolutePath());
                            BufferedReader br = null;
                            try {
                                br = new BufferedReader(new FileReader(FilePath));
                                String recode;
                                while ((recode = br.readLine()) != null) {
                                    // Each line overwrites the title, so the last line read wins.
                                    // Example: "video_title":"Show - Part 2", is cut after the key
                                    // and before the next ", giving "Show - Part 2; the quotes are
                                    // removed and the text after "- " gives Part 2. A line without
                                    // the key or without "- " throws and stops the reading.
                                    videogetname = recode.split("\"video_title\":")[1].split("\",")[0].replace("\"", "").split("- ")[1];
                                }
                                br.close();
                                // Only a name that was read replaces the file name; a line without
                                // the title or without a dash leaves the file name.
                                hasinfo = true;
                            } catch (IOException | ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (hasinfo) {
                        videonamelist.add(videogetname);
                    } else {
                        // Each known suffix is stripped, so clip.mp4 is listed as clip.
                        videonamelist.add(file.getName().replace(".mp4", "").replace(".MP4", "").replace(".3gp", "").replace(".avi", ""));
                    }
                    // The time is in microseconds, so this frame is 2 ms into the video. Only a
                    // thumbnail of it is kept, as the list shows it at 48dp.
                    videopicturelist.add(ThumbnailUtils.extractThumbnail(media.getFrameAtTime(2000), 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
                    videopaths.add(file.getAbsolutePath());
                    videotimelist.add(videotime);
                    videosizelist.add(videosize);
                    // Released only after the frame is taken, because getFrameAtTime reads from
                    // the open source.
                    try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                }
            }
        }
    }
}
