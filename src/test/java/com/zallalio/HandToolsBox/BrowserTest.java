/*
 * Drives the browser from menu row 7. The search screen turns input into a URL and hands it to
 * StartBrowser in the "engine" extra. Bare addresses get https, other text becomes a search on the
 * engine saved in preferences, and the screen refuses empty input, closes without vip, and keeps
 * the history in preferences and the database. StartBrowser's tests build the page directly and
 * work on its WebView through Robolectric's shadow: history navigation, link handling, closing,
 * the desktop user agent and downloads that open when their own completion arrives.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.query;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.storage;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;
import com.zallalio.HandToolsBox.WebBrowser.StartBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    private static Activity browser(boolean vip) throws Exception {
        Activity menu = toMenu(true);
        // Vip is switched on only after toMenu has settled, so the start-up work is finished
        // before the flag changes.
        if (vip) {
            app().changeisvip();
        }
        // Row 7 is the browser, as in the menu order checked by AppStartTest.
        row(menu, R.id.FirstPageRecyclerView_functionslist, 7).performClick();
        return next(menu);
    }

    private static String go(Activity browser, String input) {
        ((EditText) browser.findViewById(R.id.webbrowser)).setText(input);
        browser.findViewById(R.id.searchbutton_web).performClick();
        // Popping the intent here also asserts that exactly this search started the page.
        Intent page = shadowOf(browser).getNextStartedActivity();
        assertEquals(StartBrowser.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("engine");
    }

    @Test
    public void addressesOpenAndOtherInputIsSearchedWithTheSavedEngine() throws Exception {
        Activity browser = browser(true);
        // Input with a dot and no scheme gets https added, input that has a scheme is kept as it
        // is, and other text is encoded as UTF-8 into a Bing search by default.
        assertEquals("https://kotlinlang.org", go(browser, "kotlinlang.org"));
        assertEquals("http://example.cn", go(browser, "http://example.cn"));
        assertEquals("https://cn.bing.com/search?q=%E5%A4%A9%E6%B0%94", go(browser, "天气"));
        spUitls sp = new spUitls();
        // The engine is read from preferences at each search, so a change takes effect without
        // reopening the screen.
        sp.putValue(browser, "engine", "baidu");
        assertEquals("https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", go(browser, "天气"));
        sp.putValue(browser, "engine", "sougou");
        assertEquals("https://www.sogou.com/web?query=%E5%A4%A9%E6%B0%94", go(browser, "天气"));
        sp.putValue(browser, "engine", "google");
        assertEquals("https://www.google.com.hk/search?q=%E5%A4%A9%E6%B0%94", go(browser, "天气"));
    }

    @Test
    public void theCustomAddressChoiceOfTheSettingsOpensTheInputAsAHost() throws Exception {
        Activity browser = browser(true);
        // The settings screen is built on its own; its choice reaches the browser only through
        // shared preferences, which are read at search time.
        Activity settings = Robolectric.buildActivity(com.zallalio.HandToolsBox.Settings.FuncationSettings.class).setup().get();
        settings.findViewById(R.id.inputurl).performClick();
        assertEquals("https://intranet.local", go(browser, "intranet.local"));
    }

    @Test
    public void emptyInputIsRefusedAndTheHistoryReachesTheDatabase() throws Exception {
        Activity browser = browser(true);
        // An empty field shows a toast, and the null check confirms that no page was started.
        browser.findViewById(R.id.searchbutton_web).performClick();
        assertEquals("请输入内容", AppRun.toast());
        assertNull(shadowOf(browser).getNextStartedActivity());
        go(browser, "天气");
        // Each history entry is stored with the "<I0I>" marker in front of it.
        assertEquals("<I0I>天气", new spUitls().getValue(browser, "history", ""));

        // A second browser screen searches again; after settle, the database holds the history as
        // it stood before this search, while preferences already have both entries.
        Activity again = Robolectric.buildActivity(com.zallalio.HandToolsBox.WebBrowser.WebBrowser.class).setup().get();
        go(again, "新闻");
        settle();
        assertEquals("<I0I>天气", query("SELECT User_String FROM HandToolsBoxUsers.users WHERE User_Unique=?", app().getIEME()).get(0).get(0));
        assertEquals("<I0I>天气<I0I>新闻", new spUitls().getValue(browser, "history", ""));
    }

    @Test
    public void theBrowserNeedsVip() throws Exception {
        Activity browser = browser(false);
        // Without vip the screen finishes itself and starts GetMoneyOne.
        assertTrue(browser.isFinishing());
        assertEquals(GetMoneyOne.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    private static StartBrowser page(String url) {
        app().changeisvip();
        // The URL travels in the "engine" extra, the same way the search screen passes it.
        return Robolectric.buildActivity(StartBrowser.class, new Intent().putExtra("engine", url)).setup().get();
    }

    @Test
    public void thePageLoadsGoesBackAndForwardAndCloses() throws Exception {
        StartBrowser page = page("https://kotlinlang.org");
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://kotlinlang.org", shadow.getLastLoadedUrl());
        // Pushing two entries gives the shadow a history, so the back and forward controls each
        // have somewhere to go; each is invoked exactly once.
        shadow.pushEntryToHistory("https://kotlinlang.org");
        shadow.pushEntryToHistory("https://kotlinlang.org/docs");
        page.findViewById(R.id.web_back).performClick();
        page.findViewById(R.id.web_to).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());

        // Both URLs are taken over by the client, which returns true: an https link loads in the
        // same WebView, while the map scheme leaves through an ACTION_VIEW intent with the URL as
        // its data.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://kotlinlang.org/docs"));
        assertEquals("https://kotlinlang.org/docs", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "baidumap://map/direction?destination=park"));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("baidumap://map/direction?destination=park", map.getDataString());

        page.findViewById(R.id.web_close).performClick();
        // Closing loads about:blank, clears the history and finishes the page.
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        assertTrue(shadow.wasClearHistoryCalled());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pcModeUsesADesktopUserAgent() throws Exception {
        // isPC is stored before the page is built, so the page sees it when it sets up its user
        // agent.
        new spUitls().putValue(app(), "isPC", true);
        WebView web = page("https://kotlinlang.org").findViewById(R.id.webview);
        assertTrue(web.getSettings().getUserAgentString().contains("Windows NT"));
    }

    @Test
    public void aDownloadGoesToBrowserDownloadsAndOpensWhenItsOwnCompletionArrives() throws Exception {
        StartBrowser page = page("https://kotlinlang.org");
        WebView web = page.findViewById(R.id.webview);
        // Arguments are the URL, the user agent, a null content disposition, the MIME type and a
        // length of 10; the saved name comes from the URL's last path segment.
        shadowOf(web).getDownloadListener().onDownloadStart("https://music.example/files/report.pdf", "Mozilla", null, "application/pdf", 10);
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(storage("HandToolsBox/BrowserDownloads/report.pdf").getPath(), shadowOf(request).getDestination().getPath());
        // Exactly one completion receiver is registered for this download.
        assertEquals(1, completionReceivers());

        // An id other than this download's is ignored: nothing is opened.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Id 0 is the one this first enqueued request got, so this completion shows a toast and
        // opens the file with its MIME type.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        settle();
        assertEquals("下载完成", AppRun.toast());
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(storage("HandToolsBox/BrowserDownloads/report.pdf").getPath(), open.getData().getPath());
        assertEquals("application/pdf", open.getType());
        // The receiver unregisters itself after handling its own completion.
        assertEquals(0, completionReceivers());
    }

    private static long completionReceivers() {
        // Counts the receivers whose filter holds the download-complete action.
        return shadowOf(app()).getRegisteredReceivers().stream().filter(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).count();
    }
}
