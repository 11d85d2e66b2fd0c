/*
 * Shows one watch face passed in by intent extras and downloads its file on a button press.
 * onCreate picks a layout pair from a stored flag, sends users without the full version to
 * GetMoneyOne, then fills the labels. A click starts a thread that shows the progress bar,
 * disables the button and queues an OkHttp request; the callback streams a 200 reply into a
 * randomly numbered .apk in the download folder, opens it, restores the controls and passes the
 * count and id to updatawfnum on another thread. Any failure restores the controls and shows a
 * toast.
 */
package com.zallalio.HandToolsBox.WatchFaceStore;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.OpenFile;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WatchFaceDownLoad extends AppCompatActivity {

    /**
     * Download folder, set in onCreate and used by the callback to build the write, open and
     * delete paths.
     */
    private String downpath;
    private ProgressBar progressBar;
    private DownloadManager downloadManager;
    private String appname;
    /**
     * Shown as text, and after a download parsed as a decimal int for updatawfnum.
     */
    private String appnum;
    /**
     * Id extra sent with the count to updatawfnum.
     */
    String IDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The issqu flag, read with true as its default, picks the f__ layouts when set and the
        // y__ layouts otherwise; both variants must define every view id looked up below.
        boolean isVip = (boolean) new spUitls().getValue(WatchFaceDownLoad.this, "issqu", true);
        if ((isVip)) {
            setContentView(R.layout.f__watch_face_down_load_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__watch_face_down_bar_view);
        } else {
            setContentView(R.layout.y__watch_face_down_load_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__watch_face_down_bar_view);
        }
        // finish() does not return early, so without the full version the rest of onCreate still
        // runs before the activity closes.
        GetOnlyData mApplication = (GetOnlyData) getApplication();
        boolean isFullVersion = mApplication.getVipBool();
        if (!isFullVersion){
            Toast.makeText(WatchFaceDownLoad.this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent it = new Intent();
            it.setClass(WatchFaceDownLoad.this, GetMoneyOne.class);
            startActivity(it);
            finish();
        }
        // Each download becomes a random-number .apk inside the HandToolsBox/DownloadWatchFaces
        // folder under the external storage root.
        downpath =Environment.getExternalStorageDirectory().toString()
                + File.separator + "HandToolsBox" + File.separator
                + "DownloadWatchFaces";

        Button backbut = findViewById(R.id.WatchDownBack);
        backbut.setOnClickListener(view -> finish());

        // The bar layouts' root must be a RelativeLayout for this cast; a tap anywhere on the bar
        // closes the screen like the back button.
        RelativeLayout backbar = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        backbar.setOnClickListener(view -> finish());

        TextView appnames = findViewById(R.id.watchdownname);
        TextView appcreattime = findViewById(R.id.watchdowntime);
        TextView appnumber = findViewById(R.id.watchdownnum);
        TextView appinfo = findViewById(R.id.watchappshowinfo);
        ImageView iswatch = findViewById(R.id.watchiswatchdown);
        Button appdown = findViewById(R.id.watchdownbutton);
        progressBar = findViewById(R.id.watchprogressBardown);

        // The extras come from WatchFaceStore's click listener under these same keys; a missing
        // one yields null.
        Intent intent = getIntent();
        appname = intent.getStringExtra("name");
        String cretime = intent.getStringExtra("time");
        String geturls = intent.getStringExtra("url");
        appnum = intent.getStringExtra("num");
        IDs = intent.getStringExtra("id");
        String iswatchs = intent.getStringExtra("iswatch");
        String textinfogeta = intent.getStringExtra("text");

        progressBar.setVisibility(View.GONE);

        appnames.setText(appname);
        appcreattime.setText(cretime);
        appnumber.setText(appnum);
        appinfo.setText(textinfogeta);
        iswatch.setImageResource(R.drawable.watch_logo);

        appdown.setOnClickListener(view -> {
            // Disabling the button keeps a second download from starting while one runs; every
            // view change goes back through runOnUiThread.
            new Thread(()->{
                try {
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.VISIBLE);
                        appdown.setEnabled(false);
                    });

                    // Random number from 0 to 999999998, taken once per click so the write, open
                    // and delete use one path; e.g. a random value of 0.5 gives 499999999.apk.
                    int fileint = (int) (Math.random() * 999999999);

                    // enqueue runs the call on OkHttp's own threads, so this thread ends right
                    // after queueing and the callbacks switch to the UI thread themselves.
                    OkHttpClient okHttpClient=new OkHttpClient();
                    Request request=new Request.Builder().url(geturls)
                            .build();
                    Call call=okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            runOnUiThread(() -> {
                                Toast.makeText(WatchFaceDownLoad.this, "服务器访问失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                                appdown.setEnabled(true);
                            });
                        }
                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // Only status 200 is taken as a file; a 404 or a 206 goes to the else
                            // branch.
                            if(200 == response.code()){
                                FileOutputStream fos = null;
                                try {
                                    // Opened inside the try, so a missing folder fails like any other write
                                    fos = new FileOutputStream(new File(downpath + File.separator + fileint + ".apk"));
                                    long total= response.body().contentLength();
                                    long sum = 0;
                                    InputStream is= response.body().byteStream();
                                    // Each read may fill less than the 1 MiB buffer, so len, not
                                    // the buffer size, is counted and written.
                                    byte[] buf=new byte[1024*1024];
                                    int len;
                                    int prog;
                                    int lastProgress = 0;
                                    // Copy until the stream ends or the reported length has been written
                                    while ((len=is.read(buf))!=-1){
                                        sum+=len;
                                        // Truncated whole percentage: with total 4,000,000 and a
                                        // first read of 1,048,576 bytes the value is about 26.2,
                                        // so prog is 26.
                                        prog = (int) ((sum * 1.0f)/total*100);
                                        fos.write(buf,0,len);
                                        // The bar is set only when the whole percentage changes,
                                        // not on every read.
                                        if (prog!=lastProgress){
                                            progressBar.setProgress(prog);
                                            lastProgress = prog;
                                        }
                                        if (prog==100){
                                            break;
                                        }
                                    }
                                    // Streams are flushed and closed before OpenFile so the file
                                    // is complete on disk when opened.
                                    is.close();
                                    fos.flush();
                                    fos.close();
                                    OpenFile.openFileByPath(WatchFaceDownLoad.this,downpath + File.separator + fileint + ".apk");
                                    runOnUiThread(() -> {
                                        progressBar.setVisibility(View.GONE);
                                        appdown.setEnabled(true);
                                    });
                                    // The count update needs a network check and a database call,
                                    // so it runs on its own thread; its ClassNotFoundException and
                                    // SQLException are only logged.
                                    new Thread(()->{
                                        GetOnlyData mApplication = (GetOnlyData) getApplication();
                                        boolean isup = mApplication.isNetworkConnected(WatchFaceDownLoad.this);
                                        if (isup){
                                            try {
                                                mApplication.updatawfnum(Integer.parseInt(appnum),IDs);
                                            } catch (ClassNotFoundException | SQLException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    // Any error while writing or opening lands here: toast,
                                    // controls restored, response and stream closed, partial file
                                    // removed.
                                    e.printStackTrace();
                                    runOnUiThread(() -> {
                                        Toast.makeText(WatchFaceDownLoad.this, "下载失败", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                        appdown.setEnabled(true);
                                    });
                                    response.close();
                                    // fos is null when the output file could not be opened, so
                                    // only an opened stream is closed.
                                    if (fos != null) {
                                        fos.close();
                                    }
                                    // A part of a file is no watch face
                                    new File(downpath + File.separator + fileint + ".apk").delete();
                                }
                            } else {
                                // Any other answer is a failed download, told as one
                                response.close();
                                onFailure(call, new IOException("HTTP " + response.code()));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Covers failures before the call is queued, such as a url string the request
                    // builder rejects.
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        Toast.makeText(WatchFaceDownLoad.this, "服务器访问失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        appdown.setEnabled(true);
                    });
                }
            }).start();
        });
    }
}
