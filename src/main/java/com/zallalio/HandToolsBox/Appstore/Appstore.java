/*
 * Lists apps fetched from the server and opens AppDownLoad for the one tapped, after the same
 * layout choice and VIP check as the download screen. A background thread checks the network
 * through the GetOnlyData application and then calls getapps, which returns parallel column lists
 * indexed by row position. Back on the UI thread it hides the loading bar and placeholder text and
 * binds AppStore_Adapter to the RecyclerView. No network, or either caught exception from getapps,
 * ends in a toast and leaves the loading bar showing.
 */
package com.zallalio.HandToolsBox.Appstore;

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

public class Appstore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // "issqu", true when unset, selects the f__ layout set; anything else selects the y__ set.
        if ((boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__app_store_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.f__app_store_bar_view);
        } else {
            setContentView(R.layout.y__app_store_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.y__app_store_bar_view);
        }
        if (!((GetOnlyData) getApplication()).getVipBool()) {
            Toast.makeText(Appstore.this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(Appstore.this, GetMoneyOne.class);
            startActivity(intent);
            finish();
        }
        final Button btnBack = findViewById(R.id.AppStoreBack);

        btnBack.setOnClickListener(v -> finish());

        final RelativeLayout relativeLayout = (RelativeLayout) Objects.requireNonNull(getSupportActionBar()).getCustomView();
        relativeLayout.setOnClickListener(v -> finish());

        ProgressBar progressBar = findViewById(R.id.appprogressBar);
        TextView textView = findViewById(R.id.apphide);
        RecyclerView showapps = findViewById(R.id.appstorerecyclerview);
        // getapps can throw SQLException and ClassNotFoundException and blocks, so it runs off the
        // UI thread. Views are touched only inside runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GetOnlyData getOnlyData = (GetOnlyData) getApplication();
                boolean isup = getOnlyData.isNetworkConnected(Appstore.this);
                if (isup) {
                    try {
                        // apps holds columns, not rows: 0 id, 1 name, 2 url, 3 text, 4 num, 5
                        // time, 6 iswatch, as the extras below map them. Every column must be as
                        // long as the name column, since one position indexes them all.
                        ArrayList<ArrayList<String>> apps = getOnlyData.getapps();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                textView.setVisibility(View.GONE);
                                // The adapter receives the name, time, num and iswatch columns, in
                                // that order.
                                AppStore_Adapter adapter = new AppStore_Adapter(Appstore.this, apps.get(1), apps.get(5), apps.get(4), apps.get(6));
                                // position is the row index into every column. For example,
                                // tapping the third row sends apps.get(1).get(2) as "name" and
                                // apps.get(0).get(2) as "id".
                                adapter.setClickListener((view, position) -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", apps.get(1).get(position));
                                    intent.putExtra("id", apps.get(0).get(position));
                                    intent.putExtra("time", apps.get(5).get(position));
                                    intent.putExtra("num", apps.get(4).get(position));
                                    intent.putExtra("iswatch", apps.get(6).get(position));
                                    intent.putExtra("url", apps.get(2).get(position));
                                    intent.putExtra("text", apps.get(3).get(position));
                                    intent.setClass(Appstore.this, AppDownLoad.class);
                                    startActivity(intent);
                                });
                                showapps.setAdapter(adapter);
                                showapps.setLayoutManager(new LinearLayoutManager(Appstore.this));
                            }
                        });

                    } catch (ClassNotFoundException | SQLException classNotFoundException) {
                        // Only the two checked exceptions are caught here; the progress bar stays
                        // visible after the toast.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Appstore.this, "服务器繁忙\n或网速过慢", Toast.LENGTH_SHORT).show();
                            }
                        });
                        classNotFoundException.printStackTrace();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Appstore.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        thread.start();
    }
}
