/*
 * Lists every file on external storage whose name ends in one of four suffixes chosen by the
 * "mode" extra. A background thread walks the whole directory tree into parallel lists, then the
 * UI thread hides the progress views and binds the results to a RecyclerView. Row 0 is always a
 * return entry, so row p stands for filed.get(p - 1). A tap opens the file in the viewer matched
 * to its suffix, and a long press opens ShowFile.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.zallalio.HandToolsBox.RecyclerAdapters.FileMangerDir_Adapter;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.StartPicture.StartPicture;
import com.zallalio.HandToolsBox.StartText.StartText;
import com.zallalio.HandToolsBox.StartVideo.StartVideo;
import com.zallalio.HandToolsBox.ToolUitls.OpenFile;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

//文件管理分格式管理界面
public class FileMangerApart extends AppCompatActivity {
    /**
     * Display names for the rows. Index 0 is the return row, so this list is always one longer
     * than filed.
     */
    ArrayList<String> filenames=new ArrayList<>();
    /**
     * Matched files in the order they were found, in step with filenames from index 1 onward.
     */
    ArrayList<File> filed=new ArrayList<>();
    /**
     * Filled only after the scan, with one false for each row, so the adapter treats every row as
     * a file.
     */
    ArrayList<Boolean> isdir=new ArrayList<>();
    /**
     * Read once when the activity object is built. The scan always starts from here, whatever mode
     * is chosen.
     */
    String rootpath= Environment.getExternalStorageDirectory().toString();//手机存储根路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取风格数据
        spUitls sp=new spUitls();
        Boolean issqu=(Boolean)sp.getValue(FileMangerApart.this,"issqu",true);
        if (issqu){
            setContentView(R.layout.f__file_manger_apart_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_manger_apart_bar_view);
        }
        else{
            setContentView(R.layout.y__file_manger_apart_layout);
            //切换自定义标题栏
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_manger_apart_bar_view);
        }
        //获取需要的文件格式
        Intent intent=getIntent();
        String mode=intent.getStringExtra("mode");

        //后退功能
        Button button=findViewById(R.id.FileApartBack);
        button.setOnClickListener(view -> finish());
        RelativeLayout bar_back= (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        bar_back.setOnClickListener(view -> finish());

        //得到recyclerview
        RecyclerView filelist=findViewById(R.id.file_manger_apart_recyclerview);
        // Kept hidden while the scan runs and shown only once the adapter is ready.
        filelist.setVisibility(View.GONE);

        // Added before the thread starts, so the return row stays at index 0 ahead of any match.
        filenames.add("返回上一级");

        //开启线程用于获取需要的文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each case passes exactly four suffixes. Repeated ones, as in music and picture,
                // just test the same ending twice. Matching uses endsWith, so case counts: ".MP3"
                // and ".mp3" are different suffixes.
                switch (mode){
                    case "music":
                        GetTypeFile(rootpath, ".mp3", ".mp3", ".mp3", ".MP3");
                        break;
                    case "video":
                        GetTypeFile(rootpath, ".mp4", ".3gp", ".avi", ".MP4");
                        break;
                    case "picture":
                        GetTypeFile(rootpath, ".jpg", ".png", ".jpg", ".png");
                        break;
                    case "txt":
                        GetTypeFile(rootpath, ".txt", ".TXT", ".lrc", ".LRC");
                        break;
                    case "apk":
                        GetTypeFile(rootpath, ".apk", ".APK", ".aab", ".apk");
                        break;

                }
                // Posted only after GetTypeFile has returned, so the lists are complete before the
                // UI thread reads them to build the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressBar progressBar = findViewById(R.id.ApartprogressBar);
                        TextView textView=findViewById(R.id.hide);
                        textView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        filelist.setVisibility(View.VISIBLE);
                        // Adds one flag for each row, the return row included, so isdir ends up
                        // the same length as filenames.
                        for (String x:filenames){
                            isdir.add(false);
                        }
                        FileMangerDir_Adapter filelistAdapter = new FileMangerDir_Adapter(FileMangerApart.this, filenames,isdir);
                        //事件监听
                        filelistAdapter.setClickListener((view, po) -> {
                            // Row 0 is the return row and closes the screen. Other rows are
                            // shifted down by one to index filed.
                            if (po!=0){
                                //文件格式判断
                                String tar=filed.get(po-1).getName();
                                // These are separate if blocks, not else-if. A name can end with
                                // only one of the tested suffixes, though, so at most one viewer
                                // opens. A name that matches none of them does nothing.
                                if (tar.endsWith(".txt")||tar.endsWith(".TXT")||tar.endsWith(".lrc")||tar.endsWith(".LRC")){
                                    Intent intent=new Intent();
                                    intent.putExtra("path",filed.get(po-1).getAbsolutePath());
                                    intent.setClass(FileMangerApart.this, StartText.class);
                                    startActivity(intent);
                                }
                                // The picture viewer gets a list holding only this image, with
                                // start index 0.
                                if (tar.endsWith(".jpg")||tar.endsWith(".JPG")||tar.endsWith(".png")){
                                    Intent intent=new Intent();
                                    ArrayList<String> pic=new ArrayList<>();
                                    pic.add(filed.get(po-1).getAbsolutePath()); // 图片地址
                                    intent.putExtra("imgpaths", pic);
                                    intent.putExtra("po",0);
                                    intent.setClass(FileMangerApart.this, StartPicture.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                if (tar.endsWith(".mp4")||tar.endsWith(".avi")||tar.endsWith(".AVI")||tar.endsWith(".3gp")||tar.endsWith(".MP4")){
                                    Intent intent=new Intent();
                                    //视频地址
                                    intent.putExtra("path",filed.get(po-1).getAbsolutePath());
                                    //视频名称
                                    intent.putExtra("name",filed.get(po-1).getName().replace(".mp4","").replace(".avi",""));
                                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                                    // A file with no readable size (a 3gp with sound only, or a broken
                                    // one) is handed on without one, so the player takes its default.
                                    // The retriever is released before the player starts.
                                    try {
                                        media.setDataSource(filed.get(po-1).getAbsolutePath());
                                        // A missing value makes parseInt throw
                                        // NumberFormatException, which the catch below handles. If
                                        // width parses but height fails, the intent carries the
                                        // width and no height.
                                        intent.putExtra("width", Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                                        intent.putExtra("height", Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the try block whether or not reading the metadata
                                    // failed.
                                    media.release();
                                    intent.setClass(FileMangerApart.this, StartVideo.class);
                                    startActivity(intent);
                                }

                                if(tar.endsWith(".mp3")||tar.endsWith(".MP3")){
                                    Intent intent=new Intent();
                                    intent.setClass(FileMangerApart.this, StartMusic.class);
                                    ArrayList<String> data=new ArrayList<>();
                                    data.add(filed.get(po-1).getAbsolutePath());
                                    // The player gets a single-item playlist, with fixed values
                                    // for the other starting extras.
                                    intent.putExtra("paths",data);
                                    intent.putExtra("isweb",false);
                                    intent.putExtra("po",0);
                                    intent.putExtra("speed",2);
                                    intent.putExtra("pro",0);
                                    intent.putExtra("lrc",false);
                                    startActivity(intent);
                                }

                                if(tar.endsWith(".apk")||tar.endsWith(".APK")){
                                    // Files ending in ".aab" are found by the apk scan, but only
                                    // ".apk" and ".APK" are handed on here, so a tap on them does
                                    // nothing.
                                    OpenFile.openFileByPath(FileMangerApart.this,filed.get(po-1).getAbsolutePath());
                                }
                            }
                            else{
                                finish();
                            }
                        });

                        //长按点击事件
                        filelistAdapter.setOnItemLongClickListener((view, p) -> {
                            // A long press on the return row is ignored. The mode is passed on
                            // together with the chosen file's absolute path.
                            if (p!=0){
                                Intent intent=new Intent();
                                intent.putExtra("showpath",filed.get(p-1).getAbsolutePath());
                                intent.putExtra("mode",mode);
                                intent.setClass(FileMangerApart.this,ShowFile.class);
                                startActivity(intent);
                            }
                        });
                        filelist.setAdapter(filelistAdapter);
                        filelist.setLayoutManager(new LinearLayoutManager(FileMangerApart.this));
                    }
                });
            }
        }).start();
    }

    //递归遍历出所有文件
    public void GetTypeFile(String filePath, String end1,String end2,String end3,String end4) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        //无法读取的目录直接跳过
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {//如果是文件夹继续遍历
                // Skips any directory named exactly "data" or "obb", at any depth, and everything
                // under it.
                if (!Objects.equals(f.getName(), "data")&&!Objects.equals(f.getName(),"obb")){
                    GetTypeFile(filePath + File.separator + f.getName(),end1,end2,end3,end4);
                }
            }
            else {
                // A file is kept when its name ends with any of the four suffixes. A name with
                // none of them is skipped.
                if (f.getName().endsWith(end1)||f.getName().endsWith(end2)
                        ||f.getName().endsWith(end3)||f.getName().endsWith(end4)){
                    filenames.add(f.getName());
                    filed.add(f);
                }
            }
        }
    }
}
