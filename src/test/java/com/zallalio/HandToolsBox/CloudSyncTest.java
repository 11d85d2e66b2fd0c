/*
 * Checks the start-up sync with the cloud database. The first start writes an identification file
 * to external storage and registers one user row under that id, and later starts reuse the row.
 * Vip follows the user row and survives a start without network. The settings row controls whether
 * the store rows appear, with a list of denied devices, and whether an update notice with a
 * download link opens. Most settings need a restart before they show, so tests change rows through
 * sql and then call restart.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.launch;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.query;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.sql;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.zallalio.HandToolsBox.AppHasNew.AppHasNew;
import com.zallalio.HandToolsBox.Appstore.Appstore;
import com.zallalio.HandToolsBox.WatchFaceStore.WatchFaceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

/** The start-up sync with the cloud database. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    /** Starts the app again after the first start, as a user tapping its icon. */
    private static Activity restart() throws Exception {
        // With a shape already saved, the launcher finishes and starts the menu; settle waits for
        // the sync threads that start it began.
        Activity menu = next(launch());
        settle();
        return menu;
    }

    private static int menuSize(Activity menu) {
        return AppRun.list(menu, R.id.FirstPageRecyclerView_functionslist).getAdapter().getItemCount();
    }

    @Test
    public void theDeviceRegistersOnceAndAgainAfterTheFlagIsCleared() throws Exception {
        Activity menu = toMenu(true);
        // The id file holds the same id that getIEME reports after a restart.
        String id = new String(Files.readAllBytes(AppRun.storage("重要识别文件不可删除移动").toPath()));
        List<List<String>> rows = query("SELECT User_Isvip, User_Android_Version, User_Model, User_IP, User_Time FROM HandToolsBoxUsers.users WHERE User_Unique=?", id);
        assertEquals(1, rows.size());
        assertEquals("0", rows.get(0).get(0));
        assertEquals("15", rows.get(0).get(1));
        assertFalse(rows.get(0).get(3).isEmpty());
        assertFalse(rows.get(0).get(4).isEmpty());

        restart();
        assertEquals(id, app().getIEME());
        // A restart must not add a second row.
        assertEquals(1, query("SELECT id FROM HandToolsBoxUsers.users").size());

        // Long-pressing menu row 6 clears the registered flag, so once the rows are deleted, the
        // next start inserts the device again.
        row(menu, R.id.FirstPageRecyclerView_functionslist, 6).performLongClick();
        sql("DELETE FROM HandToolsBoxUsers.users");
        restart();
        assertEquals(1, query("SELECT id FROM HandToolsBoxUsers.users WHERE User_Unique=?", id).size());
    }

    @Test
    public void vipFollowsTheDatabaseAndIsKeptWithoutNetwork() throws Exception {
        toMenu(true);
        assertFalse(app().getVipBool());
        sql("UPDATE HandToolsBoxUsers.users SET User_Isvip=1");
        restart();
        assertTrue(app().getVipBool());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the sync cannot reach the database, yet vip comes back on after
        // restart, so it is restored from saved state rather than from the in-memory flag cleared
        // here.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().changevipoff();
        restart();
        assertTrue(app().getVipBool());
    }

    @Test
    public void vipOffInTheDatabaseTurnsItOff() throws Exception {
        toMenu(true);
        sql("UPDATE HandToolsBoxUsers.users SET User_Isvip=1");
        restart();
        sql("UPDATE HandToolsBoxUsers.users SET User_Isvip=0");
        restart();
        assertFalse(app().getVipBool());
    }

    @Test
    public void storesShowWhenOutUnlessTheDeviceIsDenied() throws Exception {
        toMenu(true);
        // denyies is an ampersand-separated list of device ids; here it does not contain this
        // device.
        sql("UPDATE HandToolsBoxSettings.settings SET isout='1', denyies='1&2'");
        restart();
        // The first restart fetches the new settings and the second builds the menu with them: 11
        // rows, with the stores at rows 8 and 9.
        Activity menu = restart();
        assertEquals(11, menuSize(menu));
        row(menu, R.id.FirstPageRecyclerView_functionslist, 8).performClick();
        assertEquals(Appstore.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        row(menu, R.id.FirstPageRecyclerView_functionslist, 9).performClick();
        assertEquals(WatchFaceStore.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Once the device's own id is in the list, the store rows are hidden again, leaving 9.
        sql("UPDATE HandToolsBoxSettings.settings SET denyies=?", "1&" + app().getIEME());
        restart();
        assertEquals(9, menuSize(restart()));
    }

    @Test
    public void aNewVersionOpensTheNoticeWithItsDownloadUrl() throws Exception {
        // isplain '1' together with an update URL makes the notice show the download control,
        // whose click toasts that URL.
        sql("UPDATE HandToolsBoxSettings.settings SET version='3.1 新增功能', isplain='1', updateurl='https://music.example/HandToolsBox.apk'");
        Activity notice = next(toMenu(true));
        assertTrue(notice instanceof AppHasNew);
        assertTrue(AppRun.texts(notice.getWindow().getDecorView()).contains("3.1 新增功能"));
        View download = notice.findViewById(R.id.downnew);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertEquals("https://music.example/HandToolsBox.apk", AppRun.toast());
    }

    @Test
    public void aPlainVersionHidesTheDownloadAndAnUnderscoreShowsNothing() throws Exception {
        // A version without a trailing underscore opens the notice even when isplain stays '0',
        // but then the download control is gone.
        sql("UPDATE HandToolsBoxSettings.settings SET version='3.1'");
        Activity notice = next(toMenu(true));
        assertEquals(View.GONE, notice.findViewById(R.id.downnew).getVisibility());

        sql("UPDATE HandToolsBoxSettings.settings SET version='3.1_'");
        // A trailing underscore means no notice, so the menu starts nothing.
        assertNull(next(restart()));
    }
}
