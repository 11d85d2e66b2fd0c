/*
 * Shows a full-screen WebView that opens the address passed in the "engine" extra, but first sends
 * users without the paid flag on the application object to GetMoneyOne. Links stay inside the
 * view, except two map schemes, which are handed to other apps. Downloads are queued with
 * DownloadManager into a fixed folder on external storage. listener then waits for that download's
 * completion broadcast and opens the saved file. The folder path is built separately in the
 * download handler and in listener, so the two must stay equal.
 */
package com.zallalio.HandToolsBox.WebBrowser;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.R;
import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;
import com.zallalio.HandToolsBox.ToolUitls.OpenFile;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import java.io.File;
import java.util.Objects;

public class StartBrowser extends AppCompatActivity {
    /**
     * Set in onCreate and set to null by the close button; the link-loading callback below reads
     * this field, not its own view parameter.
     */
    private WebView webView;
    /**
     * Last guessed download name; each download overwrites it, so listener is given its own copy
     * as a parameter.
     */
    String filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.f__start_browser_layout);
            Objects.requireNonNull(getSupportActionBar()).hide();
            if (!((GetOnlyData) getApplication()).getVipBool()) {
                Toast.makeText(this, "此功能为高级版专有", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(this, GetMoneyOne.class);
                startActivity(intent);
                finish();
            }
            Intent intent = getIntent();
            // The extra may be missing, in which case null is passed straight to loadUrl.
            String engine = intent.getStringExtra("engine");
            Button closeButton = findViewById(R.id.web_close), backButton = findViewById(R.id.web_back), backButton2 = findViewById(R.id.web_to);

            webView = findViewById(R.id.webview);
            // The close button pauses the timers of every WebView; a new page starts them again
            webView.resumeTimers();
            webView.setKeepScreenOn(true);
            WebSettings webSettings = webView.getSettings();
            // loadUrl is called before the client, the download listener and the settings below
            // are attached.
            webView.loadUrl(engine);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any certificate error cancels the load, so pages with invalid certificates
                    // do not open.
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The two map schemes go to another app through ACTION_VIEW; if startActivity
                    // throws, for example when no app handles the scheme, returning false lets the
                    // WebView try the URL itself.
                    try {
                        if (url.startsWith("baidumap://")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        if (url.startsWith("qqmap://")) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    try {
                        // Returning true means the page is loaded in this view; if loadUrl throws,
                        // the URL is offered to another app instead.
                        webView.loadUrl(url);
                        return true;
                    } catch (Exception e) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }
            });
            webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                long id;
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                // This call replaces the value set just above, so both Wi-Fi and mobile data are
                // allowed.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                filename = URLUtil.guessFileName(url, userAgent, contentDisposition);
                if (!TextUtils.isEmpty(filename)) {
                    // For "file", lastIndexOf gives -1, so the substring is the whole name; "file"
                    // is not a known extension, so with MIME type application/pdf the name becomes
                    // "file.pdf". A name such as "song.mp3" is kept because "mp3" is known.
                    String substring = filename.substring(this.filename.lastIndexOf(".") + 1);
                    if (!MimeTypeMap.getSingleton().hasExtension(substring)) {
                        substring = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
                        if (!TextUtils.isEmpty(substring)) {
                            filename = filename + "." + substring;
                        }
                    }
                }
                // This destination must match the path that listener opens when the download
                // completes.
                request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "BrowserDownloads", filename)));
                Toast.makeText(this, "下载开始,请勿退出", Toast.LENGTH_SHORT).show();
                id = downloadManager.enqueue(request);
                // enqueue returns the id that listener compares with each completion broadcast.
                listener(id, filename);
            });
            webSettings.setJavaScriptEnabled(true);
            spUitls spUitls = new spUitls();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCacheEnabled(true);
            // Read through spUitls; false when it was never stored.
            boolean isPC = (boolean) spUitls.getValue(this, "isPC", false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webView.requestFocusFromTouch();
            webSettings.setDomStorageEnabled(true);
            if (isPC) {
                // Desktop mode sends a desktop browser user agent and starts at 35 percent scale
                // so that wide pages fit the screen.
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
                webView.setInitialScale(35);
            }
            backButton.setOnClickListener(view -> {
                // Going back first checks for history; going forward below is called without a
                // check.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            });
            backButton2.setOnClickListener(view -> webView.goForward());
            closeButton.setOnClickListener(v -> {
                if (webView != null) {
                    webView.clearHistory();
                    // Loading a blank page stops the current page before its memory is freed.
                    webView.loadUrl("about:blank");
                    webView.freeMemory();
                    webView.pauseTimers();
                    // With the field null, a second click skips the cleanup and only calls finish.
                    webView = null;
                }
                finish();
            });
        } catch (Exception e) {
            // Any exception during setup, such as a missing view or action bar, ends here with a
            // message, and the activity closes.
            Toast.makeText(this, "Wear OS不支持该功能", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Each download registers its own receiver, which reacts only to its own id, opens that
     * download's own file and is then unregistered.
     */
    private void listener(long Id, String filename) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts from other downloads carry a different id and are ignored; -1 is the
                // fallback when the extra is absent.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == Id) {
                    Toast.makeText(StartBrowser.this, "下载完成", Toast.LENGTH_SHORT).show();
                    OpenFile.openFileByPath(StartBrowser.this, Environment.getExternalStorageDirectory().toString() + File.separator + "HandToolsBox" + File.separator + "BrowserDownloads" + File.separator + filename);
                    unregisterReceiver(this);
                }
            }
        }, intentFilter);
    }
}
