/*
 * Drives the local music screens under Robolectric, from the main menu to the track list, the
 * player and its speed and volume screens. Track files are written to test storage and registered
 * with ShadowMediaPlayer under their absolute paths, so the player learns a duration without
 * decoding anything. A tapped row starts the player screen, and each test then works its buttons,
 * seek bar and lyric toggle and checks the player and the shown title. setUp runs before every
 * test, and the AppRun helpers follow the chain of started activities from one screen to the next.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.rowTexts;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static com.zallalio.HandToolsBox.AppRun.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zallalio.HandToolsBox.StartMusic.SpeedChange;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.StartMusic.VoiceChange;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Local music, its player, speed and volume. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Id of the recycler view that lists the tracks; every row lookup and click in this class goes
     * through it.
     */
    private static final int LIST = R.id.musiclist;

    @Before
    public void setUp() throws Exception {
        // Storage access must be granted before the list screen scans for files, and the database
        // reset keeps one test's state out of the next.
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    /** A track file, and what the media player finds in it. */
    static File track(String path, int millis) throws Exception {
        // The content only makes the file exist with a few bytes, which the list shows as 0.00MB;
        // duration and playback come from the media info registered below.
        File file = write(path, "ID3");
        // The key is built from the same absolute path the app will pass to the player, so the
        // duration matches; 65000 ms later shows as 01:05, and the second argument, 0, is the
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    private static Activity musicList() throws Exception {
        // The third function row of the menu (index 2) opens the local music list.
        Activity menu = toMenu(true);
        row(menu, R.id.FirstPageRecyclerView_functionslist, 2).performClick();
        Activity list = next(menu);
        // Lets pending work finish, so the rows exist before a test reads them.
        settle();
        return list;
    }

    /**
     * Clicks every row whose text starts with the name plus a space, so "b" matches "b 0.00MB
     * 01:05" but not a name that only begins with b.
     */
    private static StartMusic play(Activity list, String name) throws Exception {
        List<String> rows = rowTexts(list, LIST);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name + " ")) {
                row(list, LIST, i).performClick();
            }
        }
        return (StartMusic) next(list);
    }

    /**
     * This one view shows either "name\nposition/duration" or the current lyric line, so tests
     * check both through it.
     */
    private static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.startmusicname)).getText().toString();
    }

    /**
     * setProgress alone does not fire the release callback, so onStopTrackingTouch is called by
     * hand to make the app seek; progress is in seconds, so 30 becomes 30000 ms at the assertion
     * below.
     */
    private static void seek(Activity player, int seconds) {
        SeekBar bar = player.findViewById(R.id.seekBar);
        bar.setProgress(seconds);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        settle();
    }

    @Test
    public void tracksAreListedAndPlayedOneAfterAnother() throws Exception {
        // 65000 ms shows as 01:05, and 3725000 ms, over an hour, shows with hours as 01:02:05.
        track("Music/晴空.mp3", 65000);
        track("Music/Songs/夜曲.mp3", 3725000);
        // A file under Android/obb is expected to be left out of the scan, which keeps the row
        // count at two.
        write("Android/obb/x/skip.mp3", "x");
        Activity list = musicList();
        List<String> rows = rowTexts(list, LIST);
        assertEquals(2, rows.size());
        assertTrue(rows.contains("晴空 0.00MB 01:05"));
        assertTrue(rows.contains("夜曲 0.00MB 01:02:05"));

        StartMusic player = play(list, "晴空");
        assertEquals("晴空\n00:00/01:05", title(player));
        player.findViewById(R.id.musicstartstartbutton).performClick();
        // The same start button starts and then pauses, as the next two clicks show.
        assertTrue(player.nowmusicplayer.isPlaying());
        player.findViewById(R.id.musicstartstartbutton).performClick();
        assertFalse(player.nowmusicplayer.isPlaying());
        seek(player, 30);
        assertEquals(30000, player.nowmusicplayer.getCurrentPosition());
        assertTrue(player.nowmusicplayer.isLooping());

        // The test does not fix the scan order, so the expected button and toast depend on where
        // this track landed: the first row refuses "back", the last row refuses "next".
        int first = rows.indexOf("晴空 0.00MB 01:05");
        player.findViewById(first == 0 ? R.id.musicstartback : R.id.musicstartnext).performClick();
        assertEquals(first == 0 ? "第一首" : "最后一首", AppRun.toast());
        player.findViewById(first == 0 ? R.id.musicstartnext : R.id.musicstartback).performClick();
        assertEquals("夜曲\n00:00/01:02:05", title(player));
        // Looping is kept after switching to the other track, not only on the first one opened.
        assertTrue(player.nowmusicplayer.isLooping());
        player.findViewById(first == 0 ? R.id.musicstartnext : R.id.musicstartback).performClick();
        assertEquals(first == 0 ? "最后一首" : "第一首", AppRun.toast());
    }

    @Test
    public void loopAndBackgroundFollowTheSettings() throws Exception {
        track("Music/晴空.mp3", 65000);
        Activity list = musicList();
        // The settings are written after the list opens but before the player starts, which is
        // when the player reads them; "pink" comes out as argb(255, 194, 24, 91).
        new spUitls().putValue(list, "musicisloop", false);
        new spUitls().putValue(list, "musicbgcolor", "pink");
        StartMusic player = play(list, "晴空");
        assertFalse(player.nowmusicplayer.isLooping());
        assertEquals(Color.argb(255, 194, 24, 91), ((ColorDrawable) player.findViewById(R.id.recolor).getBackground()).getColor());
    }

    @Test
    public void lyricsNeedVipAndShowTheLineOfThePosition() throws Exception {
        track("Music/晴空.mp3", 65000);
        // The file has a title tag and three timed lines: the second holds a comma, which the
        // player shows as a line break, and the last has no text.
        write("Music/晴空.lrc", "[ti:晴空]\n[00:01.00]第一句\n[00:10.50]第二句,接着\n[00:20.00]\n");
        Activity list = musicList();
        StartMusic player = play(list, "晴空");
        player.findViewById(R.id.musiclrc).performClick();
        // Before VIP is on, the lyric button only shows a toast.
        assertEquals("此功能为高级版专有", AppRun.toast());

        app().changeisvip();
        player.findViewById(R.id.musiclrc).performClick();
        // At 12 s the line from 10.50 is active; at 5 s the one from 1.00; at 25 s the empty line
        // from 20.00. waitFor polls, because the title changes after the seek rather than during
        // it.
        seek(player, 12);
        AppRun.waitFor(() -> title(player).equals("第二句\n接着"));
        seek(player, 5);
        AppRun.waitFor(() -> title(player).equals("第一句"));
        seek(player, 25);
        AppRun.waitFor(() -> title(player).isEmpty());
        player.findViewById(R.id.musiclrc).performClick();
        // Turning lyrics off brings back the name and time, with 00:25 from the last seek.
        AppRun.waitFor(() -> title(player).equals("晴空\n00:25/01:05"));
    }

    @Test
    public void aTrackWithoutLyricsSaysSo() throws Exception {
        track("Music/晴空.mp3", 65000);
        StartMusic player = play(musicList(), "晴空");
        app().changeisvip();
        player.findViewById(R.id.musiclrc).performClick();
        // No .lrc file sits next to this track, so even with VIP the lyric button only shows a
        // toast.
        assertEquals("暂无歌词", AppRun.toast());
    }

    @Test
    public void aSpeedChangeKeepsTrackPositionAndLyricMode() throws Exception {
        track("Music/a.mp3", 65000);
        track("Music/b.mp3", 65000);
        write("Music/b.lrc", "[00:01.00]一\n");
        Activity list = musicList();
        app().changeisvip();
        StartMusic player = play(list, "b");
        // The index the player was opened at; the player that the speed screen restarts must carry
        // the same one.
        int po = player.getIntent().getIntExtra("po", -1);
        player.findViewById(R.id.musiclrc).performClick();
        seek(player, 7);
        player.findViewById(R.id.changespeed).performClick();
        // The player closes itself before the speed screen opens, so position, index and lyric
        // mode have to travel in the intent that starts the next player.
        assertTrue(player.isFinishing());
        Activity speed = next(player);
        assertTrue(speed instanceof SpeedChange);
        speed.findViewById(R.id.speedthree).performClick();
        Intent back = shadowOf(speed).getNextStartedActivity();
        assertEquals(StartMusic.class.getName(), back.getComponent().getClassName());
        // The started intent is built into a real activity by hand, because the shadow only
        // records it.
        StartMusic faster = (StartMusic) org.robolectric.Robolectric.buildActivity(StartMusic.class, back).setup().get();
        assertEquals(po, faster.getIntent().getIntExtra("po", -1));
        assertEquals(7000, faster.nowmusicplayer.getCurrentPosition());
        // The speedthree button gives 1.5x, and the position of 7000 ms survives the restart.
        assertEquals(1.5f, faster.nowmusicplayer.getPlaybackParams().getSpeed(), 0.001f);
        AppRun.waitFor(() -> title(faster).equals("一"));

        faster.findViewById(R.id.changespeed).performClick();
        Activity again = next(faster);
        again.findViewById(R.id.SpeedBack).performClick();
        // Leaving through the back button still starts a player, with speed extra 3.
        assertEquals(3, shadowOf(again).getNextStartedActivity().getIntExtra("speed", 0));
    }

    @Test
    public void theVolumeScreenSetsTheMusicVolumeAndTheTrackPlaysOnAfterIt() throws Exception {
        track("Music/a.mp3", 65000);
        Activity list = musicList();
        row(list, LIST, 0).performClick();
        // The timer threads that exist before the player is created, so the end of the test can
        // check that the player leaves none behind.
        Set<Thread> timers = AppRun.timers();
        // EMULATE makes player calls in a wrong state behave as on a device instead of throwing.
        // It holds only while the screen is set up and is cleared at once, so other tests keep the
        // default.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        ActivityController<StartMusic> screen = Robolectric.buildActivity(StartMusic.class, shadowOf(list).getNextStartedActivity()).setup();
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        StartMusic player = screen.get();
        player.findViewById(R.id.musicstartstartbutton).performClick();
        player.findViewById(R.id.musicvoice).performClick();
        Activity volume = next(player);
        assertTrue(volume instanceof VoiceChange);
        ((SeekBar) volume.findViewById(R.id.voice_seek)).setProgress(3);
        AudioManager audio = (AudioManager) volume.getSystemService(Context.AUDIO_SERVICE);
        // Progress on the volume bar goes straight to the STREAM_MUSIC volume: 3 gives 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        screen.pause().stop();
        // Stopping the screen pauses playback.
        assertFalse(player.nowmusicplayer.isPlaying());
        screen.restart().resume();
        player.findViewById(R.id.musicstartstartbutton).performClick();
        // After a restart the same player can be started again.
        assertTrue(player.nowmusicplayer.isPlaying());
        MediaPlayer media = player.nowmusicplayer;
        screen.pause().stop().destroy();
        // Destroying the screen releases the player, which leaves it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        // Polls until the set of timer threads is again the one recorded before the player
        // started.
        AppRun.waitFor(() -> AppRun.timers().equals(timers));
    }

    @Test
    public void aNextTrackThatCanNotBeOpenedClosesThePlayer() throws Exception {
        File good = track("Music/a.mp3", 65000);
        File broken = write("Music/b.mp3", "x");
        // Makes setting this path as the data source throw, so the second track can never be
        // opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IOException("broken"));
        Intent intent = new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(good.getAbsolutePath(), broken.getAbsolutePath())))
                .putExtra("isweb", false).putExtra("po", 0).putExtra("speed", 2).putExtra("pro", 0).putExtra("lrc", false);
        // The player starts on index 0, the good track, so pressing next is the step that meets
        // the broken file.
        StartMusic player = Robolectric.buildActivity(StartMusic.class, intent).setup().get();
        player.findViewById(R.id.musicstartnext).performClick();
        assertEquals("音乐损坏", AppRun.toast());
        // Along with the toast, the player screen finishes instead of staying on the failed track.
        assertTrue(player.isFinishing());
    }
}
