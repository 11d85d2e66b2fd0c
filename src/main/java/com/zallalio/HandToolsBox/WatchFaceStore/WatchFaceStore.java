/*
 * Lists the watch faces fetched through the application object and opens WatchFaceDownLoad for the
 * tapped one. onCreate picks a layout pair from a stored flag, sends users without the full
 * version to GetMoneyOne, wires the back controls, then starts a thread that checks the network
 * and calls getwfs. On success the UI thread hides the loading views and binds an
 * AppStore_Adapter; on failure or with no network only a toast is shown.
 */
package com.zallalio.HandToolsBox.WatchFaceStore;

import android.content.Intent;
import android.os.Bundle;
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
import com.zallalio.HandToolsBox.RecyclerAdapters.AppStore_Adapter;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

public class WatchFaceStore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read with true as its default, the issqu flag picks the f__ or y__ layout and bar; both
        // must hold the ids looked up below.
        boolean isVip = (boolean) new spUitls().getValue(WatchFaceStore.this, "issqu", true);
        if ((isVip)) {
            setContentView(R.layout.f__watch_face_store_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__watch_face_bar_view);
        } else {
            setContentView(R.layout.y__watch_face_store_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__watch_face_bar_view);
        }
        // finish() only schedules closing, so without the full version the list still starts
        // loading while GetMoneyOne opens.
        GetOnlyData mApplication = (GetOnlyData) getApplication();
        boolean isFullVersion = mApplication.getVipBool();
        if (!isFullVersion){
            Toast.makeText(WatchFaceStore.this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent it = new Intent();
            it.setClass(WatchFaceStore.this, GetMoneyOne.class);
            startActivity(it);
            finish();
        }
        Button backbut = findViewById(R.id.WatchFaceBack);
        backbut.setOnClickListener(view -> finish());

        // The bar's custom view must be a RelativeLayout for this cast; a tap anywhere on it
        // closes the screen.
        RelativeLayout backbar = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        backbar.setOnClickListener(view -> finish());

        // The progress bar and hidetext stay visible unless the load succeeds.
        ProgressBar progressBar = findViewById(R.id.watchprogressBar);
        TextView hidetext = findViewById(R.id.watchhide);
        RecyclerView showapps = findViewById(R.id.watchfacestorerecyclerview);

        new Thread(new Runnable() {
            @Override
            public void run() {
                GetOnlyData mApplication = (GetOnlyData) getApplication();
                // The network check and getwfs both run on this worker thread, not the UI thread.
                boolean isup = mApplication.isNetworkConnected(WatchFaceStore.this);
                if (isup){
                    try {
                        // apps holds parallel columns indexed by row position: 0 id, 1 name, 2
                        // url, 3 text, 4 num, 5 time, as the extras below read them; every column
                        // must be at least as long as column 1.
                        ArrayList<ArrayList<String>> apps = mApplication.getwfs();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                hidetext.setVisibility(View.GONE);
                                // One "0" per name, e.g. three names give [0, 0, 0], so this list
                                // matches the other columns in length.
                                ArrayList<String> appiswatchs = new ArrayList<>();
                                for (String ignored : apps.get(1)){
                                    appiswatchs.add("0");
                                }
                                // The adapter receives the name, time and num columns plus the
                                // zero list, in that order.
                                AppStore_Adapter appStore_adapter = new AppStore_Adapter(WatchFaceStore.this, apps.get(1),apps.get(5),apps.get(4),appiswatchs);
                                // A tap copies that row's value from each column into the keys
                                // WatchFaceDownLoad reads; e.g. position 2 sends
                                // apps.get(2).get(2) as url.
                                appStore_adapter.setClickListener((view, position) -> {
                                    Intent it = new Intent();
                                    it.putExtra("name",apps.get(1).get(position));
                                    it.putExtra("id",apps.get(0).get(position));
                                    it.putExtra("time",apps.get(5).get(position));
                                    it.putExtra("num",apps.get(4).get(position));
                                    it.putExtra("iswatch","0");
                                    it.putExtra("url",apps.get(2).get(position));
                                    it.putExtra("text",apps.get(3).get(position));
                                    it.setClass(WatchFaceStore.this, WatchFaceDownLoad.class);
                                    startActivity(it);
                                });
                                showapps.setAdapter(appStore_adapter);
                                showapps.setLayoutManager(new LinearLayoutManager(WatchFaceStore.this));
                            }
                        });
                    } catch (ClassNotFoundException | SQLException e) {
                        // Errors from getwfs are logged and reported by a toast; the list stays
                        // empty.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        Toast.makeText(WatchFaceStore.this, "服务器繁忙\n或网速过慢", Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                    }
                } else {
                    // With no connection only a toast appears; nothing retries the load.
                    runOnUiThread(() -> Toast.makeText(WatchFaceStore.this, "请检查网络连接", Toast.LENGTH_SHORT).show());
                }

            }
        }).start();

    }
}
