/*
 * Shows details of one app passed in the starting intent, and downloads its package file to a
 * fixed folder on external storage when the download button is tapped. Users without the VIP flag
 * from the GetOnlyData application are sent to GetMoneyOne and the screen is finished. The tap
 * starts a thread that hands the request to OkHttp's asynchronous enqueue. The response callback
 * streams the body into a randomly numbered .apk file while updating the progress bar, then opens
 * it through OpenFile. In one more thread it reports the download through updataappnum when the
 * network is up. Each failure re-enables the button, and a write failure deletes the partial file.
 */
package com.zallalio.HandToolsBox.Appstore;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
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

public class AppDownLoad extends AppCompatActivity {
    private Boolean isend = false;
    private DownloadManager downloadManager;
    private String downpath;
    private BroadcastReceiver broadcastReceiver;
    /**
     * App id from the "id" extra, sent together with the count to updataappnum once a download
     * completes.
     */
    String IDs;
    private ProgressBar progressBar;
    private String appname;
    /**
     * Download count as text from the "num" extra. It is shown as-is and parsed with
     * Integer.parseInt only when the download is reported.
     */
    private String appnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__app_down_load_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__app_down_bar_view);
        } else {
            setContentView(R.layout.y__app_down_load_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__app_down_bar_view);
        }
        if (!((GetOnlyData) getApplication()).getVipBool()) {
            Toast.makeText(AppDownLoad.this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(AppDownLoad.this, GetMoneyOne.class);
            startActivity(intent);
            finish();
        }
        // Every download path is this folder plus a random number and ".apk". The folder is not
        // created here.
        downpath = Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "DownloadApps";
        final Button btnBack = findViewById(R.id.AppDownBack);
        btnBack.setOnClickListener(v -> finish());
        final RelativeLayout relativeLayout = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        relativeLayout.setOnClickListener(v -> finish());
        TextView downname = findViewById(R.id.downname);
        TextView downtime = findViewById(R.id.downtime);
        TextView downnum = findViewById(R.id.downnum);
        TextView appshowinfo = findViewById(R.id.appshowinfo);
        ImageView iswatchdown = findViewById(R.id.iswatchdown);
        final Button download = findViewById(R.id.downbutton);
        progressBar = findViewById(R.id.progressBardown);
        Intent intent = getIntent();
        appname = intent.getStringExtra("name");
        String apptime = intent.getStringExtra("time");
        String appUrl = intent.getStringExtra("url");
        appnum = intent.getStringExtra("num");
        IDs = intent.getStringExtra("id");
        String appiswatch = intent.getStringExtra("iswatch");
        String appShowText = intent.getStringExtra("text");
        progressBar.setVisibility(View.GONE);
        downname.setText(appname);
        downtime.setText(apptime);
        downnum.setText(appnum);
        appshowinfo.setText(appShowText);
        // Only "0" picks the watch icon; any other value, including a missing extra (null), picks
        // the phone icon.
        if (Objects.equals(appiswatch, "0")) {
            iswatchdown.setImageResource(R.drawable.watch_logo);
        } else {
            iswatchdown.setImageResource(R.drawable.phone_logo);
        }
        download.setOnClickListener(v -> {
            // enqueue hands the call to OkHttp's own threads, so the callbacks below run off the
            // UI thread and go through runOnUiThread to change the button and the progress
            // visibility.
            new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.VISIBLE);
                        download.setEnabled(false);
                    });
                    // Math.random is below 1, so the name runs from 0 to 999999998; for example,
                    // 0.5 gives 499999999.apk. FileOutputStream replaces any existing file with
                    // the same name.
                    int fileint = (int) (Math.random() * 999999999);
                    OkHttpClient httpClient = new OkHttpClient();
                    // A null or malformed URL makes the builder throw before enqueue, which the
                    // outer catch turns into the server-failure toast.
                    Request request = new Request.Builder().url(appUrl).build();
                    httpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            runOnUiThread(() -> {
                                Toast.makeText(AppDownLoad.this, "服务器访问失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                                download.setEnabled(true);
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                            // Only status 200 counts as success; every other code goes to the else
                            // branch.
                            if (200 == response.code()) {
                                FileOutputStream fileOutputStream = null;
                                try {
                                    // Opened inside the try, so a missing folder fails like any other write
                                    fileOutputStream = new FileOutputStream(new File(downpath + File.separator + fileint + ".apk"));
                                    // OkHttp reports -1 here when the server sends no length, the
                                    // case the loop condition handles.
                                    long totalSize = response.body().contentLength();
                                    long downloadSize = 0;
                                    InputStream inputStream = response.body().byteStream();
                                    byte[] bufferbyte = new byte[1024 * 1024 * 1];
                                    int len = 0;
                                    int lastProgress = 0;
                                    // With no length from the server (-1), the end of the stream is the
                                    // end of the file, so the loop runs once more to finish it there.
                                    while ((len = inputStream.read(bufferbyte)) != -1 || totalSize == -1) {
                                        if (len == -1) {
                                            // For example, a body with no length that ends after
                                            // 3145728 bytes makes totalSize 3145728, so the
                                            // completion check below fires on this final pass with
                                            // len 0.
                                            totalSize = downloadSize;
                                            len = 0;
                                        }
                                        downloadSize += len;
                                        // Whole percent done: 512 KiB of 2 MiB gives 0.25 * 100 =
                                        // 25. The float multiply keeps the division from
                                        // truncating to 0.
                                        int prog = (int) (downloadSize * 1.0f / totalSize * 100);
                                        fileOutputStream.write(bufferbyte, 0, len);
                                        // The bar is touched only when the whole-percent value
                                        // changes, not on every read.
                                        if (prog != lastProgress) {
                                            progressBar.setProgress(prog);
                                            lastProgress = prog;
                                        }
                                        // Completion is decided by byte count, not by the loop
                                        // ending. If a declared length is never reached, the loop
                                        // stops and this branch never runs.
                                        if (downloadSize == totalSize) {
                                            // The streams are closed and flushed before OpenFile
                                            // so it sees the whole file.
                                            inputStream.close();
                                            fileOutputStream.flush();
                                            fileOutputStream.close();
                                            OpenFile.openFileByPath(AppDownLoad.this, downpath + File.separator + fileint + ".apk");
                                            runOnUiThread(() -> {
                                                progressBar.setVisibility(View.GONE);
                                                download.setEnabled(true);
                                            });
                                            // Report the download to the server in the background
                                            Thread thread = new Thread(() -> {
                                                // Reporting needs a live network; the two
                                                // database-side exceptions are only printed.
                                                GetOnlyData ga = (GetOnlyData) getApplication();
                                                Boolean isup = ga.isNetworkConnected(AppDownLoad.this);
                                                if (isup) {
                                                    try {
                                                        ga.updataappnum(Integer.parseInt(appnum), IDs);
                                                    } catch (ClassNotFoundException | SQLException classNotFoundException) {
                                                        classNotFoundException.printStackTrace();
                                                    }
                                                }
                                            });
                                            thread.start();
                                            // Returning here leaves onResponse at once, so the
                                            // delete in the catch below never touches a finished
                                            // file.
                                            return;
                                        }
                                    }
                                } catch (Exception exception) {
                                    // Any failure while writing lands here, including one from the
                                    // output stream constructor.
                                    exception.printStackTrace();
                                    runOnUiThread(() -> {
                                        Toast.makeText(AppDownLoad.this, "下载失败", Toast.LENGTH_SHORT).show();
                                        progressBar.setVisibility(View.GONE);
                                        download.setEnabled(true);
                                    });
                                    response.close();
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                    // A part of a file is no app
                                    new File(downpath + File.separator + fileint + ".apk").delete();
                                }
                            } else {
                                // Any other answer is a failed download, told as one
                                response.close();
                                onFailure(call, new IOException("HTTP " + response.code()));
                            }
                        }
                    });
                } catch (Exception exception) {
                    // Reached only by errors thrown before or during enqueue, such as a bad URL.
                    // Network errors come through onFailure instead.
                    exception.printStackTrace();
                    runOnUiThread(() -> {
                        Toast.makeText(AppDownLoad.this, "服务器访问失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        download.setEnabled(true);
                    });
                }
            }).start();
        });
    }
}
