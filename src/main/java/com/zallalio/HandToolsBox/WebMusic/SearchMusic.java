/*
 * Searches a remote music service by name, lists the results, and opens WebMusicModeChoose with
 * the chosen track's name, author, audio URL and lyrics. A tap on the search button clears four
 * parallel lists and starts a background thread. That thread fetches result pages through
 * GetMusicListJson, which appends each item to all four lists. If a fetch throws, that page and
 * the later ones are tried on a second address. When the thread ends, the UI thread builds a new
 * adapter over the filled lists and restores the button and views.
 */
package com.zallalio.HandToolsBox.WebMusic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.RecyclerAdapters.Web_Music_Adapter;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SearchMusic extends AppCompatActivity {
    /**
     * The four lists are parallel: index n in each belongs to the same track, and the row click
     * handler relies on that.
     */
    ArrayList<String> MusicNames = new ArrayList<>();
    ArrayList<String> MusicAuthors = new ArrayList<>();
    ArrayList<String> MP3Urls = new ArrayList<>();
    ArrayList<String> Lrcs = new ArrayList<>();
    /**
     * Highest page to fetch, read from the "webmusicnum" preference with a default of 2.
     */
    int PAGEMAX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "issqu" preference, true by default, chooses between two sets of layouts; both must
        // contain the views looked up below.
        if ((boolean) new spUitls().getValue(this, "issqu", true)) {
            setContentView(R.layout.f__search_music_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//设置自定义内容
            getSupportActionBar().setCustomView(R.layout.f__sreach_music_bar_view);
        } else {
            setContentView(R.layout.y__search_music_layout);
            Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//设置自定义内容
            getSupportActionBar().setCustomView(R.layout.y__sreach_music_bar_view);
        }
        if (!((GetOnlyData) getApplication()).getVipBool()) {
            Toast.makeText(this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, GetMoneyOne.class);
            startActivity(intent);
            finish();
        }
        PAGEMAX = (int) new spUitls().getValue(this, "webmusicnum", 2);
        Button backButton = findViewById(R.id.SearchMusicBack);
        backButton.setOnClickListener(view -> finish());
        RelativeLayout view = (RelativeLayout) getSupportActionBar().getCustomView();
        view.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.SearchResultRecyclerview);
        Button searchButton = findViewById(R.id.searchMusic);
        EditText inputbox = findViewById(R.id.MusicNameEdit);
        ProgressBar progressBar = findViewById(R.id.searchprogressBar);
        TextView textView = findViewById(R.id.sreachhide);
        // The progress bar and its label stay hidden until a search starts.
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        searchButton.setOnClickListener(view1 -> {
            // The lists are cleared before the empty-input and network checks run.
            MP3Urls.clear();
            MusicAuthors.clear();
            MusicNames.clear();
            Lrcs.clear();
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (inputbox.getText().length() != 0) {
                if (((GetOnlyData) getApplication()).isNetworkConnected(this)) {
                    // One search at a time: the lists are filled by its thread until it lists them
                    searchButton.setEnabled(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // i is the page number, and j is whether the last page reported code
                            // 200.
                            int i = 0;
                            boolean j;
                            try {
                                do {
                                    i++;
                                    // Pages 1 to PAGEMAX are fetched, stopping early at a page
                                    // without code 200; with a PAGEMAX of 0 or less the count
                                    // never matches, so paging goes on until such a page arrives
                                    // or an exception is thrown.
                                    j = GetMusicListJson("https://music.example/", i, inputbox.getText().toString(), "netease");
                                } while (i != PAGEMAX && j);
                            } catch (Exception e) {
                                // The backup source takes over at the page that failed
                                i--;
                                // For example, with PAGEMAX 2, if page 2 throws, i drops to 1, and
                                // the loop fetches page 2 from the mirror and stops; items from
                                // page 1 stay in the lists.
                                try {
                                    do {
                                        i++;
                                        j = GetMusicListJson("https://mirror.example/other/musicss/", i, inputbox.getText().toString(), "netease");
                                    } while (i != PAGEMAX && j);
                                } catch (Exception ex) {
                                    // When both sources fail, the progress views are hidden and a
                                    // toast is shown, but the block below still runs and lists
                                    // whatever was collected.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.GONE);
                                            textView.setVisibility(View.GONE);
                                            Toast.makeText(SearchMusic.this, "音乐源已失效", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    ex.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                            // Runs after either path, so the search button is enabled again
                            // whether or not the sources failed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    searchButton.setEnabled(true);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                    // A new adapter is built for each search, over the same list
                                    // objects.
                                    Web_Music_Adapter adapter = new Web_Music_Adapter(SearchMusic.this, MusicNames, MusicAuthors);
                                    // The row position indexes all four lists to fill the extras.
                                    adapter.setClickListener((view, i) -> {
                                        Intent intent = new Intent();
                                        intent.setClass(SearchMusic.this, WebMusicModeChoose.class);
                                        intent.putExtra("name", MusicNames.get(i));
                                        intent.putExtra("author", MusicAuthors.get(i));
                                        intent.putExtra("url", MP3Urls.get(i));
                                        intent.putExtra("lrc", Lrcs.get(i));
                                        startActivity(intent);
                                    });
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SearchMusic.this));
                                }
                            });
                        }
                    }).start();
                } else {
                    Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SearchMusic.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts one page of a search as a multipart form. If the JSON reply has code "200", it appends
     * each item's title, author, url and lrc to the four lists and returns true; otherwise it
     * returns false and leaves the lists unchanged. Network errors from execute are thrown as
     * IOException, and parse failures as runtime exceptions; the caller catches both to switch to
     * the other source.
     */
    public Boolean GetMusicListJson(String urlpath, int pages, String MusicName, String type) throws IOException {
        Boolean result = false;
        OkHttpClient client = new OkHttpClient.Builder().build();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("input", MusicName)
                .addFormDataPart("filter", "name")
                .addFormDataPart("type", type)
                .addFormDataPart("page", String.valueOf(pages))
                .build();
        // Each header is removed before it is added, so only one value of each is sent: a desktop
        // browser user agent and the XMLHttpRequest marker.
        Request request = new Request.Builder()
                .url(urlpath)
                .method("POST", body)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.91 Safari/537.36")
                .removeHeader("x-requested-with")
                .addHeader("x-requested-with", "XMLHttpRequest")
                .build();
        Response response = client.newCall(request).execute();
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        System.out.println(jsonObject.getString("code"));
        if (Objects.equals(jsonObject.getString("code"), "200")) {
            // "data" is turned into text and parsed again for the size and for each field; an item
            // without a field adds null to that list, which keeps all four lists the same length.
            for (int i = 0; i < JSONArray.parse(jsonObject.get("data").toString()).size(); i++) {
                MusicNames.add(JSONObject.parse(JSONArray.parse(jsonObject.get("data").toString()).get(i).toString()).getString("title"));
                MusicAuthors.add(JSONObject.parse(JSONArray.parse(jsonObject.get("data").toString()).get(i).toString()).getString("author"));
                MP3Urls.add(JSONObject.parse(JSONArray.parse(jsonObject.get("data").toString()).get(i).toString()).getString("url"));
                Lrcs.add(JSONObject.parse(JSONArray.parse(jsonObject.get("data").toString()).get(i).toString()).getString("lrc"));
            }
            result = true;
        }
        response.close();
        return result;
    }
}
