/*
 * Scans external storage on a worker thread for pictures and hands their paths to StartPicture.
 * GetPicture walks the tree and fills picturepath. When the "pictureloadmode" preference is true,
 * it also fills bitlist with 65x65 thumbnails. The UI thread reads both lists only after the scan
 * returns. In thumbnail mode a grid opens the viewer at the tapped index; otherwise the viewer
 * opens at the first path once the scan ends, and this screen finishes.
 */
package com.zallalio.HandToolsBox.StartPicture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Picture_Adapter;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PictureChoose extends AppCompatActivity {

    RecyclerView pictureView;
    /**
     * Absolute paths in scan order. In thumbnail mode entry i belongs to bitlist entry i, so an
     * adapter position is also a path index.
     */
    ArrayList<String> picturepath = new ArrayList<>();
    ArrayList<Bitmap> bitlist = new ArrayList<>();
    spUitls sp = new spUitls();
    /**
     * True when "pictureloadmode" is false, its default: no bitmaps are decoded and the grid is
     * never built.
     */
    Boolean isUnique;
    ProgressBar progressBar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "issqu" preference, default true, picks the f__ or y__ layouts for both the content
        // and the custom action bar.
        boolean issqu = (boolean)(new spUitls()).getValue(PictureChoose.this,"issqu",true);
        if(issqu){
            setContentView(R.layout.f__picture_choose_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.f__picture_choose_bar_view);
        }else{
            setContentView(R.layout.y__picture_choose_layout);
            (Objects.requireNonNull(getSupportActionBar())).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            (Objects.requireNonNull(getSupportActionBar())).setCustomView(R.layout.y__picture_choose_bar_view);
        }
        isUnique = !((boolean)(sp.getValue(PictureChoose.this,"pictureloadmode",false)));
        Button pictureChooseBack = findViewById(R.id.pictureChooseBack);
        pictureChooseBack.setOnClickListener(view -> finish());
        (Objects.requireNonNull((RelativeLayout) (Objects.requireNonNull(getSupportActionBar()).getCustomView()))).setOnClickListener(view -> finish());
        pictureView = findViewById(R.id.picture_choose_recyclerview);
        progressBar = findViewById(R.id.pictureprogressBar);
        textView = findViewById(R.id.picturehide);
        // The walk can touch every file under the storage root, so it runs off the main thread;
        // views are changed only inside runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GetPicture(Environment.getExternalStorageDirectory().toString());
                if(!isUnique) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                            Picture_Adapter picture_adapter = new Picture_Adapter(PictureChoose.this, bitlist);
                            picture_adapter.setClickListener((view, position) -> {
                                Intent intent = new Intent();
                                // The viewer gets the whole path list and the tapped index, so it
                                // can swipe to neighbouring pictures.
                                intent.putExtra("imgpaths", picturepath);
                                intent.putExtra("po", position);
                                intent.setClass(PictureChoose.this, StartPicture.class);
                                startActivity(intent);
                            });
                            pictureView.setAdapter(picture_adapter);
                            pictureView.setLayoutManager(new GridLayoutManager(PictureChoose.this, 3));
                        }
                    });
                }
                else{
                    // Open the viewer directly with all found pictures, starting at the first one
                    Intent intent = new Intent();
                    intent.putExtra("imgpaths", picturepath);
                    intent.putExtra("po", 0);
                    intent.setClass(PictureChoose.this, StartPicture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // finish() takes this screen off the back stack, so leaving the viewer does
                    // not come back here.
                    finish();
                }
            }
        });
        thread.start();
    }

    /**
     * Scales x and y by separate factors to exactly dstWidth by dstHeight, so the aspect ratio is
     * not kept. For example, 300x150 becomes 65x65 with factors 65/300≈0.217 and 65/150≈0.433.
     * When the size already matches, the matrix stays identity.
     */
    public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
        Matrix m = new Matrix();
        final int width = src.getWidth();
        final int height = src.getHeight();
        if (width != dstWidth || height != dstHeight) {
            final float sx = dstWidth / (float) width;
            final float sy = dstHeight / (float) height;
            m.setScale(sx, sy);
        }
        return Bitmap.createBitmap(src, 0, 0, width, height, m, filter);
    }

    /**
     * Depth-first walk that appends matches in the order listFiles returns them, which is not
     * sorted.
     */
    public void GetPicture(String path) {
        File file=new File(path);
        File[] files=file.listFiles();
        // Unreadable directories yield no listing
        if (files == null) {
            return;
        }
        for(File file2:files)
        {
            if(file2.isDirectory()) {
                // Directories named "data" or "obb" are skipped at every depth, not only at the
                // top.
                if(!Objects.equals(file2.getName(), "data")&&!Objects.equals(file2.getName(), "obb")) {
                    GetPicture(path + File.separator + file2.getName());
                }
            }
            else{
                // Only these four exact endings match, so ".Jpg" or ".jpeg" files are ignored.
                if(file2.getName().endsWith(".jpg") || file2.getName().endsWith(".png") || file2.getName().endsWith(".JPG") || file2.getName().endsWith(".PNG")){
                    if(!isUnique) {
                        try {
                            // decodeFile returns null for a file it cannot decode. getWidth then
                            // throws, and the catch skips that file, as it does for any other
                            // failure.
                            Bitmap b = BitmapFactory.decodeFile(file2.getAbsolutePath());
                            // Only pictures of at least 150x150 get a thumbnail
                            if (b.getWidth() >= 150 && b.getHeight() >= 150) {
                                // Path and thumbnail are added together, and only for pictures
                                // that pass, which keeps the two lists aligned.
                                bitlist.add(createScaledBitmap(b, 65, 65, true));
                                picturepath.add(file2.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        // Direct mode applies no size filter, and bitlist stays empty.
                        picturepath.add(file2.getAbsolutePath());
                    }
                }
            }
        }
    }
}
