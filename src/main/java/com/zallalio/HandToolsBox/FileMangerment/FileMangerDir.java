/*
 * Lets the user walk shared storage folder by folder and open what they tap. onCreate reads the
 * start directory from the "originpath" extra. It fills three parallel lists (names, absolute
 * paths, folder flags) from GetFiles.GetFileList and hands the names and flags to
 * FileMangerDir_Adapter. Tapping a folder or the first row refills those lists in place for the
 * new directory and notifies the adapter, while tapping a file starts a viewer picked by its name
 * suffix. A long press hands a path to CopyFile. The three lists must stay the same length and
 * order, since one adapter position indexes all of them.
 */
package com.zallalio.HandToolsBox.FileMangerment;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.FileMangerDir_Adapter;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.StartPicture.StartPicture;
import com.zallalio.HandToolsBox.StartText.StartText;
import com.zallalio.HandToolsBox.StartVideo.StartVideo;
import com.zallalio.HandToolsBox.ToolUitls.GetFiles;
import com.zallalio.HandToolsBox.ToolUitls.OpenFile;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Browses one directory at a time. Row 0 is always the "go up" entry and rows 1..n mirror
 * GetFiles.GetFileList(rootpath) in the same order, as it was when the rows were built.
 */
public class FileMangerDir extends AppCompatActivity {

    /**
     * Directory shown now; every folder tap and every successful go-up tap changes it, and a long
     * press on row 0 sends it to CopyFile.
     */
    String rootpath;
    /**
     * One absolute path per row; index 0 holds null for the go-up row, so only positions 1 and
     * above may be turned into a File.
     */
    ArrayList<String> filepathlist=new ArrayList<>();
    ArrayList<String> filenamelist=new ArrayList<>();
    /**
     * True for folders; index 0 is true so the go-up row is drawn as a folder.
     */
    ArrayList<Boolean> isdir=new ArrayList<>();
    /**
     * Highest level the go-up row can reach; it is the same value FileMangermentModeChoose passes
     * as originpath, so browsing normally starts at this floor.
     */
    String rootpath_temp=Environment.getExternalStorageDirectory().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spUitls sp=new spUitls();
        // The stored "issqu" flag, true when unset, picks between the f__ and y__ layout sets;
        // both branches install a custom action bar view.
        if((Boolean)sp.getValue(this,"issqu",true)){
            setContentView(R.layout.f__file_manger_dir_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__file_manger_bar_view);
        }
        else {
            setContentView(R.layout.y__file_manger_dir_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(Objects.requireNonNull(this).getSupportActionBar().DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__file_manger_bar_view);
        }

        Intent intent=getIntent();
        rootpath=intent.getStringExtra("originpath");

        Button back=findViewById(R.id.FileDirBack);
        back.setOnClickListener((View v) -> {
            finish();
        });

        // The custom bar view is cast to RelativeLayout, so its layout root must be one; tapping
        // it closes the screen like the back button.
        RelativeLayout out = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        out.setOnClickListener(v -> finish());

        // First listing: the go-up entry, then one row per entry from GetFileList in the order it
        // returns them.
        isdir.clear();
        filenamelist.clear();
        filepathlist.clear();
        filenamelist.add("返回上一级");
        filepathlist.add(null);
        isdir.add(true);

        for (File Item:GetFiles.GetFileList(rootpath)){
            filenamelist.add(Item.getName());
            filepathlist.add(Item.getAbsolutePath());
            if(Item.isDirectory()){
                isdir.add(true);
            }
            else {
                isdir.add(false);
            }
        }

        TextView textView=findViewById(R.id.file_manger_dir_textView);
        textView.setText(rootpath);

        RecyclerView recyclerView=findViewById(R.id.file_manger_dir_recyclerview);
        FileMangerDir_Adapter adapter=new FileMangerDir_Adapter(this,filenamelist,isdir);
        // Position 0 is handled on its own because its stored path is null and new File(null)
        // would throw a NullPointerException.
        adapter.setClickListener((view, position) -> {
            if(position>=1) {
                // The row's own path, kept when the rows were built, so entries added or removed
                // since then open nothing else.
                File temp = new File(filepathlist.get(position));
                if (temp.isDirectory()) {
                    // The new path is the current one plus the folder name, e.g.
                    // /storage/emulated/0 and Music give /storage/emulated/0/Music; the go-up
                    // branch undoes exactly this by cutting back to the last slash.
                    rootpath = rootpath + "/" + temp.getName();
                    textView.setText(rootpath);
                    // The lists are cleared and refilled rather than replaced, and
                    // notifyDataSetChanged then redraws every row from them.
                    filenamelist.clear();
                    filepathlist.clear();
                    filenamelist.add("返回上一级");
                    filepathlist.add(null);
                    isdir.clear();
                    isdir.add(true);
                    for (File Item : GetFiles.GetFileList(rootpath)) {
                        filenamelist.add(Item.getName());
                        filepathlist.add(Item.getAbsolutePath());
                        if (Item.isDirectory()) {
                            isdir.add(true);
                        } else {
                            isdir.add(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else {
                    String name=filenamelist.get(position);
                    System.out.println(filepathlist);
                    // Suffixes are matched case-sensitively and only in the spellings listed; any
                    // other name falls through to OpenFile.openFileByPath at the end of this
                    // chain.
                    if(name.endsWith(".txt")||name.endsWith(".TXT")||name.endsWith(".lrc")||name.endsWith(".LRC")) {
                        Intent text = new Intent();
                        text.putExtra("path", filepathlist.get(position));
                        text.setClass(this, StartText.class);
                        startActivity(text);
                    }
                    else if(name.endsWith(".jpg")||name.endsWith(".JPG")||name.endsWith(".png")){
                        Intent pic = new Intent();
                        // The picture viewer takes a path list and a start index, so one image
                        // goes in as a one-item list at index 0; with CLEAR_TOP, if StartPicture
                        // is already in the task, the screens above it are closed first.
                        ArrayList<String>imgpaths=new ArrayList<>();
                        imgpaths.add(filepathlist.get(position));
                        pic.putExtra("imgpaths", imgpaths);
                        pic.putExtra("po", 0);
                        pic.setClass(this, StartPicture.class);
                        pic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(pic);
                    }
                    else if(name.endsWith(".mp4")||name.endsWith(".avi")||name.endsWith(".AVI")||name.endsWith(".3gp")||name.endsWith(".MP4")){
                        Intent video = new Intent();
                        video.putExtra("path", filepathlist.get(position));
                        // Only the lowercase .mp4 and .avi text is stripped for the title, e.g.
                        // clip.mp4 becomes clip while clip.MP4 keeps its suffix.
                        video.putExtra("name", filenamelist.get(position).replace(".mp4", "").replace(".avi", ""));

                        // The width and height are read here and passed as extras. A file with no
                        // readable size (a 3gp with sound only, or a broken one) is handed on
                        // without one, so the player takes its default. The retriever is released
                        // either way.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(filepathlist.get(position));
                            video.putExtra("width", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            video.putExtra("height", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        retriever.release();
                        video.setClass(this, StartVideo.class);
                        startActivity(video);
                    }
                    else if(name.endsWith(".mp3")||name.endsWith(".MP3")){
                        // Music is likewise sent as a one-item path list started at index 0, with
                        // isweb and lrc false and fixed speed and pro values.
                        Intent starts = new Intent();
                        starts.setClass(this, StartMusic.class);
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(filepathlist.get(position));
                        starts.putExtra("paths", paths);
                        starts.putExtra("isweb", false);
                        starts.putExtra("po", 0);
                        starts.putExtra("speed", 2);
                        starts.putExtra("pro", 0);
                        starts.putExtra("lrc", false);
                        startActivity(starts);
                    }
                    else
                        OpenFile.openFileByPath(this,filepathlist.get(position));
                }
            }

            else{
                // At the storage floor the go-up row shows only a toast and the listing stays as
                // it is.
                if(!Objects.equals(rootpath, rootpath_temp)) {
                    StringBuilder builder = new StringBuilder(rootpath);
                    // Deletes characters from the end back to and including the last slash, e.g.
                    // /storage/emulated/0/Music becomes /storage/emulated/0; index 0 is never
                    // deleted, so a path whose only slash is the leading one ends as "/".
                    for (int i=builder.length()-1;i>0;i--){
                        if(builder.charAt(i)=='/'){
                            builder.deleteCharAt(i);
                            break;
                        }
                        builder.deleteCharAt(i);
                    }
                    rootpath=builder.toString();
                    textView.setText(rootpath);
                    filenamelist.clear();
                    filepathlist.clear();
                    filenamelist.add("返回上一级");
                    filepathlist.add(null);
                    isdir.clear();
                    isdir.add(true);
                    for (File Item : GetFiles.GetFileList(rootpath)) {
                        filenamelist.add(Item.getName());
                        filepathlist.add(Item.getAbsolutePath());
                        if (Item.isDirectory()) {
                            isdir.add(true);
                        } else {
                            isdir.add(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                    Toast.makeText(this,"已经到底啦",Toast.LENGTH_SHORT).show();
            }
        });

        // A long press on a file or folder row sends that row's path with isback false; on row 0
        // it sends the current directory with isback true.
        adapter.setOnItemLongClickListener((view,position)->{
            if(position!=0) {
                Intent copyfile = new Intent();
                copyfile.setClass(this, CopyFile.class);
                copyfile.putExtra("path", filepathlist.get(position));
                copyfile.putExtra("isback", false);
                startActivity(copyfile);
            }
            else{
                Intent copyfile = new Intent();
                copyfile.putExtra("path", rootpath);
                copyfile.putExtra("isback", true);
                copyfile.setClass(this, CopyFile.class);
                startActivity(copyfile);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
