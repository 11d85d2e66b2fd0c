package com.zallalio.HandToolsBox.WebBrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.sql.SQLException;
import java.util.Objects;

public class WebBrowser extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f__web_browser_layout);
        if (!((GetOnlyData) getApplication()).getVipBool()) {
            Toast.makeText(this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, GetMoneyOne.class);
            startActivity(intent);
            finish();
        }
        spUitls spUitls = new spUitls();
        // Custom action bar layout; tapping anywhere on it closes the activity, as the back button
        // does.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//设置自定义内容
        getSupportActionBar().setCustomView(R.layout.f__web_browser_bar_view);
        Button backButton = findViewById(R.id.WebBrowserBack);
        backButton.setOnClickListener(v -> finish());//setCustomView view
        RelativeLayout view = (RelativeLayout) getSupportActionBar().getCustomView();
        view.setOnClickListener(v -> finish());
        GetOnlyData onlyData = (GetOnlyData) getApplication();
        EditText webAddress = findViewById(R.id.webbrowser);
        Button webSearchButton = findViewById(R.id.searchbutton_web);
        webSearchButton.setOnClickListener(v -> {
            // Read at each search, so each one appends to the current stored value
            String history = (String) spUitls.getValue(this, "history", "");
            // Empty input only shows a toast, and a missing network stops before the history is
            // saved or anything is started.
            if (webAddress.getText().length() != 0) {
                if (onlyData.isNetworkConnected(this)) {
                    Intent intent = new Intent();
                    // Entries are joined with the "<I0I>" marker, so starting from "" a first
                    // search for "news" stores "<I0I>news".
                    spUitls.putValue(this, "history", history + "<I0I>" + webAddress.getText());
                    // The thread gets the value read before this append, so it does not include
                    // the current search; its checked exceptions are only printed.
                    new Thread(() -> {
                        try {
                            onlyData.updatahistory(history);
                        } catch (ClassNotFoundException | SQLException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    String webaddress = webAddress.getText().toString();
                    // Only the suffix decides URL versus search. "kotlin.org" opens directly,
                    // while "learn java" is searched.
                    boolean isUrl = webaddress.endsWith(".com") || webaddress.endsWith(".io") || webaddress.endsWith(".net") || webaddress.endsWith(".html") ||
                            webaddress.endsWith(".htm") || webaddress.endsWith(".org") || (webaddress.endsWith(".top") | webaddress.endsWith(".cn"));
                    // The suffix check is case-sensitive, so "EXAMPLE.COM" is searched rather than
                    // opened.
                    if (isUrl) {
                        if (webaddress.startsWith("https://") || webaddress.startsWith("http://")) {
                            intent.putExtra("engine", webaddress);
                        } else {
                            intent.putExtra("engine", "https://" + webaddress);
                        }

                    } else {
                        // The engine preference defaults to "bing", and an unknown value also
                        // falls back to Bing. The text is encoded into the query. "url", the
                        // custom-address choice, treats the text as a host name.
                        String defualt = (String) spUitls.getValue(this, "engine", "bing");

                        switch (defualt) {
                            case "baidu":
                                // Uri.encode makes the text safe inside the query, so "a b" is
                                // sent as "a%20b".
                                intent.putExtra("engine", "https://www.baidu.com/s?wd=" + Uri.encode(webaddress));
                                break;
                            case "bing":
                                intent.putExtra("engine", "https://cn.bing.com/search?q=" + Uri.encode(webaddress));
                                break;
                            case "google":
                                intent.putExtra("engine", "https://www.google.com.hk/search?q=" + Uri.encode(webaddress));
                                break;
                            case "sougou":
                                intent.putExtra("engine", "https://www.sogou.com/web?query=" + Uri.encode(webaddress));
                                break;
                            case "url":
                                intent.putExtra("engine", "https://" + webaddress);
                                break;
                            default:
                                intent.putExtra("engine", "https://cn.bing.com/search?q=" + Uri.encode(webaddress));
                                break;
                        }
                    }
                    // Each branch above has put an "engine" extra by this point, so StartBrowser
                    // always receives one.
                    intent.setClass(this, StartBrowser.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WebBrowser.this, "请输入内容", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
