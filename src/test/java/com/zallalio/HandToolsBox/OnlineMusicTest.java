/*
 * Tests online music search, download and web playback against a local MusicSource that serves the
 * files in stubs/catalogue, with a main host and a backup host. Each test starts the source
 * through serve with the addresses it should answer on, and tearDown stops it. searchScreen
 * switches VIP on before opening the search, and the test that leaves VIP off expects the payment
 * screen instead. The checks cover result rows, the .mp3 and .lrc files under
 * HandToolsBox/DownloadMusics, the player intent, switching to the backup host, and failures with
 * no server or no network.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.rowTexts;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.storage;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;
import com.zallalio.HandToolsBox.WebMusic.WebMusicModeChoose;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import stubs.MusicSource;

/** Online music from the stand-in music source (music.example, backup mirror.example). */
@RunWith(RobolectricTestRunner.class)
public class OnlineMusicTest {
    /**
     * Kept so tearDown can stop it; a test that stops it early sets it to null so it is not
     * stopped twice.
     */
    private MusicSource source;

    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    @After
    public void tearDown() {
        if (source != null) {
            source.stop();
        }
    }

    /** The music source; music.example is at 127.0.0.2 and mirror.example at 127.0.0.1. */
    private void serve(String... addresses) throws Exception {
        // The trust store named by the javax.net.ssl.trustStore property is handed to the source
        // together with the addresses to answer on; leaving an address out makes that host
        // unreachable.
        source = MusicSource.start(new File("stubs/catalogue"), new File(System.getProperty("javax.net.ssl.trustStore")), addresses);
    }

    private static Activity searchScreen(String input) throws Exception {
        Activity menu = toMenu(true);
        // VIP is off after the reset, and this call turns it on before the search screen opens.
        app().changeisvip();
        // The sixth function row (index 5) opens the online search.
        row(menu, R.id.FirstPageRecyclerView_functionslist, 5).performClick();
        Activity screen = next(menu);
        ((EditText) screen.findViewById(R.id.MusicNameEdit)).setText(input);
        // The search runs in the background: the button stays disabled until it ends, which is why
        // search settles before returning.
        screen.findViewById(R.id.searchMusic).performClick();
        return screen;
    }

    private static Activity search(String input) throws Exception {
        Activity screen = searchScreen(input);
        settle();
        return screen;
    }

    private static Activity choose(Activity results, String row) throws Exception {
        // Finds the row by its shown text.
        row(results, R.id.SearchResultRecyclerview, rowTexts(results, R.id.SearchResultRecyclerview).indexOf(row)).performClick();
        return next(results);
    }

    @Test
    public void aSongIsFoundSavedAndPlayedWithItsLyrics() throws Exception {
        serve("127.0.0.1", "127.0.0.2");
        Activity results = search("风");
        // With both hosts served, the default page count returns three results in this order.
        assertEquals(Arrays.asList("海边的风 陈一", "海风 林小舟", "风起时 王二"), rowTexts(results, R.id.SearchResultRecyclerview));

        Activity song = choose(results, "海风 林小舟");
        assertTrue(song instanceof WebMusicModeChoose);
        assertEquals("海风", ((TextView) song.findViewById(R.id.choosemusicname)).getText().toString());
        song.findViewById(R.id.onsavebutton).performClick();
        settle();
        assertEquals("下载完成\n可在[本地音乐]中查看", AppRun.toast());
        File mp3 = storage("HandToolsBox/DownloadMusics/海风 - 林小舟.mp3");
        // The saved mp3 has the same length as the catalogue file, so the whole file was
        // downloaded.
        assertEquals(new File("stubs/catalogue/海风 - 林小舟.mp3").length(), mp3.length());
        // The lyric file is read as UTF-8 and must contain the line that the seek at 6 s shows
        // later.
        assertTrue(new String(java.nio.file.Files.readAllBytes(storage("HandToolsBox/DownloadMusics/海风 - 林小舟.lrc").toPath()), "UTF-8").contains("[00:05.00]我在岸边等你"));

        song.findViewById(R.id.onwebbutton).performClick();
        Intent play = shadowOf(song).getNextStartedActivity();
        assertTrue(play.getBooleanExtra("isweb", false));
        // The player intent marks a web source and starts with lyrics off.
        assertFalse(play.getBooleanExtra("lrc", true));
        // Registers the intent's own URL with the shadow player, so the track has a duration:
        // 30000 ms shows as 00:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(play.getStringExtra("mp3url"))), new ShadowMediaPlayer.MediaInfo(30000, 0));
        StartMusic player = (StartMusic) Robolectric.buildActivity(StartMusic.class, play).setup().get();
        TextView title = player.findViewById(R.id.startmusicname);
        assertEquals("海风\n00:00/00:30", title.getText().toString());
        player.findViewById(R.id.musiclrc).performClick();
        SeekBar bar = player.findViewById(R.id.seekBar);
        bar.setProgress(6);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // 6 s is past [00:05.00], so that line becomes the title.
        AppRun.waitFor(() -> title.getText().toString().equals("我在岸边等你"));

        // The downloaded file gets a duration of 1000 ms, which the local list shows as 00:01.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity menu = next(AppRun.launch());
        row(menu, R.id.FirstPageRecyclerView_functionslist, 2).performClick();
        Activity local = next(menu);
        settle();
        // A freshly launched app shows the downloaded track in local music as "name - artist",
        // sized from the file itself.
        assertEquals(Arrays.asList("海风 - 林小舟 0.02MB 00:01"), rowTexts(local, R.id.musiclist));
    }

    @Test
    public void theSavedPageCountLimitsTheSearch() throws Exception {
        serve("127.0.0.1", "127.0.0.2");
        // With the page count set to 1, only the first two results come back.
        new spUitls().putValue(app(), "webmusicnum", 1);
        Activity screen = searchScreen("风");
        // Read straight after the click and before settling: the button is disabled while the
        // search runs.
        assertFalse(screen.findViewById(R.id.searchMusic).isEnabled());
        settle();
        assertTrue(screen.findViewById(R.id.searchMusic).isEnabled());
        assertEquals(Arrays.asList("海边的风 陈一", "海风 林小舟"), rowTexts(screen, R.id.SearchResultRecyclerview));
    }

    @Test
    public void theBackupSourceTakesOverAtThePageThatFailed() throws Exception {
        // Only one address is served, so the main host cannot be reached.
        serve("127.0.0.1");
        new spUitls().putValue(app(), "webmusicnum", 1);
        assertEquals(Arrays.asList("海边的风 陈一", "海风 林小舟"), rowTexts(search("风"), R.id.SearchResultRecyclerview));
        new spUitls().putValue(app(), "webmusicnum", 2);
        Activity results = search("风");
        // With two pages the third result comes back too, though the main host never answered.
        assertEquals(Arrays.asList("海边的风 陈一", "海风 林小舟", "风起时 王二"), rowTexts(results, R.id.SearchResultRecyclerview));
        Activity song = choose(results, "风起时 王二");
        // AppRun.field reads the activity's url field; the file link of the result found on the
        // second page points at the backup host.
        assertTrue(((String) AppRun.field(song, "url")).startsWith("https://mirror.example/files/"));
        song.findViewById(R.id.onsavebutton).performClick();
        settle();
        assertTrue(storage("HandToolsBox/DownloadMusics/风起时 - 王二.mp3").length() > 0);
    }

    @Test
    public void anEmptySearchIsRefusedAndLyricsAreOnlyWrittenWhenThereAreSome() throws Exception {
        serve("127.0.0.1", "127.0.0.2");
        search("");
        // An empty search only shows a toast.
        assertEquals("搜索内容不能为空", AppRun.toast());
        Activity song = choose(search("山谷"), "山谷 林小舟");
        song.findViewById(R.id.onsavebutton).performClick();
        settle();
        assertTrue(storage("HandToolsBox/DownloadMusics/山谷 - 林小舟.mp3").isFile());
        // This song has no lyrics, so only the mp3 is written.
        assertFalse(storage("HandToolsBox/DownloadMusics/山谷 - 林小舟.lrc").exists());
    }

    @Test
    public void aSongThatCanNotBeFetchedIsNotSaved() throws Exception {
        serve("127.0.0.1", "127.0.0.2");
        Activity song = choose(search("风"), "海风 林小舟");
        source.stop();
        // Stopped after the song was chosen so the download fails, and set to null so tearDown
        // does not stop it again.
        source = null;
        song.findViewById(R.id.onsavebutton).performClick();
        settle();
        assertEquals("服务器访问失败,请稍后重试", AppRun.toast());
        // A failed download leaves no mp3 file behind.
        assertFalse(storage("HandToolsBox/DownloadMusics/海风 - 林小舟.mp3").exists());
    }

    @Test
    public void aWebSongOpenedWithoutNetworkClosesItsPlayer() throws Exception {
        Intent play = new Intent().putExtra("isweb", true).putExtra("lrc", false).putExtra("speed", 2).putExtra("pro", 0)
                .putExtra("mp3url", "https://music.example/files/x.mp3").putExtra("weblrc", "").putExtra("name", "海风");
        // No active network from here on.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // As in the volume test, EMULATE holds only while the player is set up; finally clears it
        // even when an assertion fails.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        try {
            StartMusic player = Robolectric.buildActivity(StartMusic.class, play).setup().get();
            // Without a network the player finishes itself and shows a toast.
            assertTrue(player.isFinishing());
            assertEquals("请检查网络连接", AppRun.toast());
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
    }

    @Test
    public void onlineMusicNeedsVip() throws Exception {
        Activity menu = toMenu(true);
        row(menu, R.id.FirstPageRecyclerView_functionslist, 5).performClick();
        Activity screen = next(menu);
        assertTrue(screen.isFinishing());
        // Without VIP the search screen finishes at once and starts GetMoneyOne.
        assertEquals(GetMoneyOne.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
