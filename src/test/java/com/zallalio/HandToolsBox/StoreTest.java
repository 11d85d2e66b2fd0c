/*
 * Tests the app store, the watch-face store and the plugin page against seeded tables. setUp puts
 * two rows in appshop and one in watchface and sets isout, which grows the menu to 11 items,
 * including both stores. tearDown clears the tables and stops any stub server. store() switches
 * the paid flag in the users table and relaunches to the menu. Downloads reach the stub server
 * only when serve() has run; otherwise they fail. Download counts rise in the database in the
 * background, so tests poll them with waitFor.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.launch;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.query;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.rowTexts;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.sql;
import static com.zallalio.HandToolsBox.AppRun.storage;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.Appstore.AppDownLoad;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.LaunchPlugin.LaunchPlugin;
import com.zallalio.HandToolsBox.WatchFaceStore.WatchFaceDownLoad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.MusicSource;

/** The app store, the watch-face store and the plugin page. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * App row 1's download URL. The bytes it yields are compared with the calculator file under
     * stubs/catalogue.
     */
    private static final String CALCULATOR = "https://music.example/files/apps/%E8%AE%A1%E7%AE%97%E5%99%A8.apk";
    /**
     * Watch-face row 1's URL; one test restores it after pointing the row elsewhere.
     */
    private static final String STARRY = "https://music.example/files/faces/%E6%98%9F%E7%A9%BA.apk";
    /**
     * Stub server started by serve(). It stays null in tests that never call serve(), which
     * tearDown checks.
     */
    private MusicSource source;

    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
        sql("DELETE FROM HandToolsBoxAppStore.appshop");
        sql("DELETE FROM HandToolsBoxWatchFaceStore.watchface");
        // The last column, '0' here and '1' for the weather row, decides whether the row shows the
        // watch logo or the phone logo, as the listing test checks.
        sql("INSERT INTO HandToolsBoxAppStore.appshop VALUES (1, '计算器', ?, '手表上的计算器', 5, '2026-12-01', '0')", CALCULATOR);
        // The tests use this row for a refused download; no file is saved for it.
        sql("INSERT INTO HandToolsBoxAppStore.appshop VALUES (2, '天气', 'https://music.example/files/apps/none.apk', '手机天气', 12, '2026-12-02', '1')");
        sql("INSERT INTO HandToolsBoxWatchFaceStore.watchface VALUES (1, '星空', ?, '会动的星空', 3, '2026-12-03')", STARRY);
        // isout='1' puts the stores in the menu, which store() checks as 11 items.
        sql("UPDATE HandToolsBoxSettings.settings SET isout='1'");
    }

    @After
    public void tearDown() throws Exception {
        if (source != null) {
            source.stop();
        }
        sql("DELETE FROM HandToolsBoxAppStore.appshop");
        sql("DELETE FROM HandToolsBoxWatchFaceStore.watchface");
    }

    /** A paid user's menu with the stores out, then the store at item. */
    private static Activity store(int item, boolean vip) throws Exception {
        toMenu(true);
        // The paid flag is changed in the users table and the app is relaunched, so the menu and
        // the store read the new value.
        sql("UPDATE HandToolsBoxUsers.users SET User_Isvip=?", vip ? 1 : 0);
        Activity menu = next(launch());
        settle();
        assertEquals(11, AppRun.list(menu, R.id.FirstPageRecyclerView_functionslist).getAdapter().getItemCount());
        row(menu, R.id.FirstPageRecyclerView_functionslist, item).performClick();
        Activity store = next(menu);
        settle();
        return store;
    }

    private void serve() throws Exception {
        source = MusicSource.start(new File("stubs/catalogue"), new File(System.getProperty("javax.net.ssl.trustStore")), "127.0.0.2");
    }

    private static File only(String folder) {
        File[] files = storage("HandToolsBox/" + folder).listFiles();
        // Returns the folder's only file, or null while it holds none or several, so waits can
        // poll until exactly one download is saved.
        return files.length == 1 ? files[0] : null;
    }

    @Test
    public void appsAreListedByDownloadsAndOneIsDownloadedOpenedAndCounted() throws Exception {
        serve();
        Activity store = store(8, true);
        // Rows are in descending download count, 12 before 5, not in ID order.
        assertEquals(Arrays.asList("天气 2026-12-02 12", "计算器 2026-12-01 5"), rowTexts(store, R.id.appstorerecyclerview));
        ImageView phone = row(store, R.id.appstorerecyclerview, 0).findViewById(R.id.iswatch);
        ImageView watch = row(store, R.id.appstorerecyclerview, 1).findViewById(R.id.iswatch);
        // Row 0, whose last column is '1', shows the phone logo; row 1, whose last column is '0',
        // shows the watch logo.
        assertEquals(R.drawable.phone_logo, shadowOf(phone.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.watch_logo, shadowOf(watch.getDrawable()).getCreatedFromResId());

        row(store, R.id.appstorerecyclerview, 1).performClick();
        Activity details = next(store);
        assertTrue(details instanceof AppDownLoad);
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("计算器", "手表上的计算器", "5")));
        details.findViewById(R.id.downbutton).performClick();
        // The download is done when the button is enabled again and exactly one file is saved.
        AppRun.waitFor(() -> details.findViewById(R.id.downbutton).isEnabled() && only("DownloadApps") != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/apps/计算器.apk").toPath()), Files.readAllBytes(only("DownloadApps").toPath()));
        // After saving, the app starts an install view of the saved APK.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", open.getType());
        assertEquals(only("DownloadApps").getPath(), open.getData().getPath());
        // The count rises from 5 to 6 in the background, so it is polled.
        AppRun.waitFor(() -> {
            try {
                return query("SELECT App_Down_Num FROM HandToolsBoxAppStore.appshop WHERE App_ID=1").get(0).get(0).equals("6");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void aFailedDownloadSaysSoAndEnablesTheButtonAgain() throws Exception {
        // serve() is not called, so the request to music.example fails.
        Activity store = store(8, true);
        row(store, R.id.appstorerecyclerview, 1).performClick();
        Activity details = next(store);
        details.findViewById(R.id.downbutton).performClick();
        AppRun.waitFor(() -> "服务器访问失败,请稍后重试".equals(AppRun.toast()));
        assertTrue(details.findViewById(R.id.downbutton).isEnabled());
        assertEquals(View.GONE, details.findViewById(R.id.progressBardown).getVisibility());
    }

    /** Taps download on the details of a store row; waits for the toast that ends it. */
    private static Activity failedDownload(Activity store, int list, int row, int button) throws Exception {
        row(store, list, row).performClick();
        Activity details = next(store);
        // Clears earlier toasts so the wait below stops at the toast that this download shows.
        ShadowToast.reset();
        details.findViewById(button).performClick();
        AppRun.waitFor(() -> AppRun.toast() != null);
        assertTrue(details.findViewById(button).isEnabled());
        return details;
    }

    @Test
    public void aRefusedOrUnsavableDownloadSaysSoInBothStores() throws Exception {
        serve();
        // Row 0 is the weather app, whose none.apk the stub refuses; nothing is saved.
        failedDownload(store(8, true), R.id.appstorerecyclerview, 0, R.id.downbutton);
        assertEquals("服务器访问失败,请稍后重试", AppRun.toast());
        assertEquals(0, storage("HandToolsBox/DownloadApps").list().length);

        // The face row is pointed at a missing file to get the same refusal in the watch-face
        // store.
        sql("UPDATE HandToolsBoxWatchFaceStore.watchface SET Face_Url='https://music.example/files/faces/none.apk'");
        Activity face = failedDownload(store(9, true), R.id.watchfacestorerecyclerview, 0, R.id.watchdownbutton);
        assertEquals("服务器访问失败,请稍后重试", AppRun.toast());
        assertEquals(View.GONE, face.findViewById(R.id.watchprogressBardown).getVisibility());

        sql("UPDATE HandToolsBoxWatchFaceStore.watchface SET Face_Url=?", STARRY);
        Activity faces = store(9, true);
        // The folder is deleted after the store opens, and the delete must succeed. The file then
        // cannot be written, so the toast is 下载失败 rather than the server message.
        assertTrue(storage("HandToolsBox/DownloadWatchFaces").delete());
        failedDownload(faces, R.id.watchfacestorerecyclerview, 0, R.id.watchdownbutton);
        assertEquals("下载失败", AppRun.toast());
    }

    @Test
    public void anAppSentWithoutALengthIsSavedWholeAndOpened() throws Exception {
        byte[] apk = Files.readAllBytes(new File("stubs/catalogue/apps/计算器.apk").toPath());
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer send the body chunked, with no
            // Content-Length header.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        chunked.start();
        try {
            sql("UPDATE HandToolsBoxAppStore.appshop SET App_Url=? WHERE App_ID=1", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/calc.apk");
            Activity store = store(8, true);
            row(store, R.id.appstorerecyclerview, 1).performClick();
            Activity details = next(store);
            details.findViewById(R.id.downbutton).performClick();
            AppRun.waitFor(() -> details.findViewById(R.id.downbutton).isEnabled() && only("DownloadApps") != null);
            assertArrayEquals(apk, Files.readAllBytes(only("DownloadApps").toPath()));
            assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server listening.
            chunked.stop(0);
        }
    }

    @Test
    public void aWatchFaceIsDownloadedAndCountedInTheWatchFaceTable() throws Exception {
        serve();
        Activity store = store(9, true);
        assertEquals(Arrays.asList("星空 2026-12-03 3"), rowTexts(store, R.id.watchfacestorerecyclerview));
        row(store, R.id.watchfacestorerecyclerview, 0).performClick();
        Activity details = next(store);
        assertTrue(details instanceof WatchFaceDownLoad);
        details.findViewById(R.id.watchdownbutton).performClick();
        AppRun.waitFor(() -> details.findViewById(R.id.watchdownbutton).isEnabled() && only("DownloadWatchFaces") != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/faces/星空.apk").toPath()), Files.readAllBytes(only("DownloadWatchFaces").toPath()));
        AppRun.waitFor(() -> {
            try {
                // Face_Down_Num goes from 3 to 4, while App_Down_Num below stays 5, so only the
                // watch-face table counts this download.
                return query("SELECT Face_Down_Num FROM HandToolsBoxWatchFaceStore.watchface WHERE Face_ID=1").get(0).get(0).equals("4");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("5", query("SELECT App_Down_Num FROM HandToolsBoxAppStore.appshop WHERE App_ID=1").get(0).get(0));
    }

    @Test
    public void theStoresNeedVip() throws Exception {
        Activity faces = store(9, false);
        // Without paid mode the store finishes and starts GetMoneyOne.
        assertTrue(faces.isFinishing());
        assertEquals(GetMoneyOne.class.getName(), shadowOf(faces).getNextStartedActivity().getComponent().getClassName());
        // The app store, built directly, finishes the same way.
        Activity apps = Robolectric.buildActivity(com.zallalio.HandToolsBox.Appstore.Appstore.class).setup().get();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void thePluginPageOpensAndCloses() {
        Activity plugin = Robolectric.buildActivity(LaunchPlugin.class).setup().get();
        plugin.findViewById(R.id.PluginBack).performClick();
        assertTrue(plugin.isFinishing());
        AppCompatActivity again = Robolectric.buildActivity(LaunchPlugin.class).setup().get();
        // The custom action bar view also closes the page.
        again.getSupportActionBar().getCustomView().performClick();
        assertTrue(again.isFinishing());
    }
}
