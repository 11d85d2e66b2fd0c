/*
 * Exercises the video list and player, and the picture chooser and viewer, with pictures decoded
 * by native graphics. Video files are plain files: video() registers their size, duration and a
 * frame with the shadow retriever and player, so the screens read them as media. open() goes to a
 * menu item with or without paid mode. The player tests build StartVideo from an intent and fire
 * its surface callbacks by hand through the shadow holder. Picture tests write real PNGs of set
 * sizes and check which ones reach the grid and the viewer.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.rowTexts;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.storage;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static com.zallalio.HandToolsBox.AppRun.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.StartPicture.StartPicture;
import com.zallalio.HandToolsBox.StartVideo.StartVideo;
import com.zallalio.HandToolsBox.StartVideo.VideoChoose;
import com.zallalio.HandToolsBox.ToolUitls.DeleteFileUtil;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/** Video and pictures. Pictures are decoded for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAndPictureTest {
    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    /**
     * Item 3 is the video list and item 4 the pictures. Paid mode is set before the click, so the
     * opened screen sees it.
     */
    private static Activity open(int item, boolean vip) throws Exception {
        Activity menu = toMenu(true);
        if (vip) {
            app().changeisvip();
        }
        row(menu, R.id.FirstPageRecyclerView_functionslist, item).performClick();
        Activity screen = next(menu);
        settle();
        return screen;
    }

    /** A video file, and what the retriever and the player find in it. */
    private static File video(String path, int width, int height, int millis) throws Exception {
        // The content is not a video; only the metadata registered below for this path makes the
        // screens treat it as one.
        File file = write(path, "ftyp");
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // The frame is a tenth of the video's size: 128x72 for 1280x720.
        ShadowMediaMetadataRetriever.addFrame(source, 2000, Bitmap.createBitmap(width / 10, height / 10, Bitmap.Config.ARGB_8888));
        // The player gets the same duration, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    @Test
    public void videoNeedsVip() throws Exception {
        // Without paid mode the video list finishes and opens GetMoneyOne.
        Activity list = open(3, false);
        assertTrue(list.isFinishing());
        assertEquals(GetMoneyOne.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosAreListedWithTheirTitleTimeSizeAndThumbnail() throws Exception {
        video("Movies/trip.mp4", 1280, 720, 90500);
        // A video under Android/data is left out, as the size check of 2 below shows.
        video("Android/data/x/hidden.mp4", 10, 10, 1000);
        video("bili/1/clip.MP4", 640, 360, 5000);
        // The info.json beside the clip supplies its title; the row shows only the part after " -
        // ", 第二集.
        write("bili/1/info.json", "{\"type\":1,\"video_title\":\"旅行 - 第二集\",\"size\":3}");
        Activity list = open(3, true);
        // Row text is title, width x height and mm:ss. 90500 ms is 90 s, shown as 01:30 with the
        // 500 ms dropped; 5000 ms shows as 00:05.
        assertTrue(rowTexts(list, R.id.videolist).containsAll(Arrays.asList("trip 1280x720 01:30", "第二集 640x360 00:05")));
        assertEquals(2, rowTexts(list, R.id.videolist).size());
        View first = row(list, R.id.videolist, 0);
        assertNotNull(((ImageView) first.findViewById(R.id.videopicture)).getDrawable());

        // The row is found by its text, so the test does not rely on row order.
        int trip = rowTexts(list, R.id.videolist).indexOf("trip 1280x720 01:30");
        row(list, R.id.videolist, trip).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(StartVideo.class.getName(), start.getComponent().getClassName());
        // The click passes size and name to StartVideo as extras, the same ones that
        // playerScreen() supplies.
        assertEquals(1280, start.getIntExtra("width", 0));
        assertEquals(720, start.getIntExtra("height", 0));
        assertEquals("trip", start.getStringExtra("name"));
    }

    private static ActivityController<StartVideo> playerScreen(File file, int width, int height) {
        app().changeisvip();
        Intent intent = new Intent().putExtra("path", file.getPath()).putExtra("name", "trip").putExtra("width", width).putExtra("height", height);
        ActivityController<StartVideo> screen = Robolectric.buildActivity(StartVideo.class, intent).setup();
        // The surface callbacks run after setup(), as they would once the screen shows.
        showSurface(screen.get());
        return screen;
    }

    private static StartVideo player(File file, int width, int height) {
        return playerScreen(file, width, height).get();
    }

    /** The surface is made, as when the screen shows or the view is shown again. */
    private static void showSurface(StartVideo activity) {
        SurfaceView surface = activity.findViewById(R.id.videoView);
        // Calls surfaceCreated on every callback registered with the shadow holder; settle() then
        // lets the work they post run.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        settle();
    }

    private static void tap(Activity activity) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time: a tap with no movement.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void aVideoPlaysOnItsSurfaceWithItsControls() throws Exception {
        StartVideo activity = player(video("Movies/trip.mp4", 1280, 720, 90500), 1280, 720);
        MediaPlayer media = (MediaPlayer) AppRun.field(activity, "mediaPlayer");
        assertTrue(media.isPlaying());
        // 90500 ms shows as 01:30, with the spare half second dropped.
        assertEquals("00:00/01:30", ((TextView) activity.findViewById(R.id.videotime)).getText().toString());
        activity.findViewById(R.id.startvideo).performClick();
        assertFalse(media.isPlaying());
        activity.findViewById(R.id.startvideo).performClick();
        assertTrue(media.isPlaying());

        SeekBar seek = activity.findViewById(R.id.videoStartseekbar);
        // onStopTrackingTouch is called by hand after setProgress; progress 40 must put playback
        // at 40000 ms or later.
        seek.setProgress(40);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        settle();
        assertTrue(media.getCurrentPosition() >= 40000);
        activity.findViewById(R.id.videothreespeed).performClick();
        assertEquals(1.5f, media.getPlaybackParams().getSpeed(), 0.001f);
        ((Switch) activity.findViewById(R.id.isloop)).setChecked(false);
        assertFalse(media.isLooping());
        ((Switch) activity.findViewById(R.id.isvoice)).setChecked(true);
        // The voice switch hides the video surface.
        assertEquals(View.GONE, activity.findViewById(R.id.videoView).getVisibility());

        ((SeekBar) activity.findViewById(R.id.voicePowerSeekBar)).setProgress(2);
        // Volume progress 2 sets the music stream volume to 2.
        assertEquals(2, ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) activity.findViewById(R.id.lightPowerSeekBar)).setProgress(51);
        // The expected brightness 0.2 equals 51/255.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // The first tap hides the top and bottom bars; the second shows them again.
        tap(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
        tap(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top).getVisibility());
        // Opening settings shows the settings panel and hides the top bar.
        activity.findViewById(R.id.videosettings).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainsettinglayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.top).getVisibility());
    }

    @Test
    public void theVideoListLeavesOutWhatItCanNotReadAndKeepsSmallThumbnails() throws Exception {
        video("Movies/trip.mp4", 1280, 720, 90500);
        // A file with no registered metadata, a recording with only a duration, and a bili folder
        // whose info.json has no title.
        write("Movies/broken.mp4", "x");
        File voice = write("Rec/voice.3gp", "3gp");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(voice.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        video("bili/2/clip.mp4", 640, 360, 5000);
        write("bili/2/info.json", "{\"type\":1}");
        Activity list = open(3, true);
        List<String> rows = rowTexts(list, R.id.videolist);
        assertEquals(2, rows.size());
        // broken.mp4 and voice.3gp are left out, and the untitled bili clip is listed under its
        // file name.
        assertTrue(rows.containsAll(Arrays.asList("trip 1280x720 01:30", "clip 640x360 00:05")));
        ImageView thumbnail = row(list, R.id.videolist, rows.indexOf("trip 1280x720 01:30")).findViewById(R.id.videopicture);
        // The 128-wide frame from video() is shown as a 96-wide bitmap.
        assertEquals(96, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // With all of storage deleted, a fresh list shows an empty list rather than failing.
        DeleteFileUtil.delete(storage("").getPath());
        Activity none = Robolectric.buildActivity(VideoChoose.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.videolist).getVisibility());
        assertEquals(0, AppRun.list(none, R.id.videolist).getAdapter().getItemCount());
    }

    @Test
    public void aVideoPlaysOnAfterItsSurfaceIsMadeAgainOrTheScreenStopped() throws Exception {
        // Threads seen before playback. After destroy, the test waits until the set matches again,
        // so that threads started during play have ended.
        Set<Thread> timers = AppRun.timers();
        // EMULATE makes the shadow player act as a device would on calls made in the wrong state.
        // The property is cleared in finally so other tests keep the default.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        try {
            ActivityController<StartVideo> screen = playerScreen(video("Movies/trip.mp4", 1280, 720, 90500), 1280, 720);
            StartVideo activity = screen.get();
            MediaPlayer media = (MediaPlayer) AppRun.field(activity, "mediaPlayer");
            ((Switch) activity.findViewById(R.id.isvoice)).setChecked(true);
            ((Switch) activity.findViewById(R.id.isvoice)).setChecked(false);
            // Voice mode is turned on and off, then a new surface is made; playback must go on
            // with it.
            showSurface(activity);
            assertTrue(media.isPlaying());

            // Stopping the screen pauses the player. After a restart the surface is made again,
            // and a tap on start resumes play.
            screen.pause().stop();
            assertFalse(media.isPlaying());
            screen.restart().resume();
            showSurface(activity);
            activity.findViewById(R.id.startvideo).performClick();
            assertTrue(media.isPlaying());
            screen.pause().stop().destroy();
            // Destroying the screen leaves the player in END.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
            AppRun.waitFor(() -> AppRun.timers().equals(timers));
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
    }

    @Test
    public void theThreeSizingModesResizeTheSurface() throws Exception {
        StartVideo activity = player(video("Movies/trip.mp4", 1280, 720, 1000), 1280, 720);
        SurfaceView surface = activity.findViewById(R.id.videoView);
        android.graphics.Point screen = new android.graphics.Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        // Fitted height is (screen height − 50) × 720/1280; for a screen 850 high that is 800 ×
        // 0.5625 = 450.
        int fitted = (int) ((screen.y - 50) * (720f / 1280f));
        assertEquals(fitted, surface.getLayoutParams().height);
        // Fill screen sets the full height and widens by 1280/720, about 1.78.
        activity.findViewById(R.id.videofillscreen).performClick();
        assertEquals(screen.y, surface.getLayoutParams().height);
        assertEquals(1280f / 720f, surface.getScaleX(), 0.001f);
        // Adapt restores the fitted height and a scale of 1.
        activity.findViewById(R.id.videoadapt).performClick();
        assertEquals(fitted, surface.getLayoutParams().height);
        assertEquals(1f, surface.getScaleX(), 0.001f);
        // Stretch fills the screen in both directions.
        activity.findViewById(R.id.videoStretchButton).performClick();
        assertEquals(screen.x, surface.getLayoutParams().width);
        assertEquals(screen.y, surface.getLayoutParams().height);
    }

    /** A real PNG of the given size. */
    private static File picture(String path, int size) throws Exception {
        File file = storage(path);
        file.getParentFile().mkdirs();
        // An all-black RGB PNG of size x size, written with ImageIO so the native graphics mode
        // decodes it.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static int position(Activity viewer) throws Exception {
        return (int) AppRun.field(viewer, "position");
    }

    private static void swipe(Activity viewer, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up at one time; a fromY greater than toY moves up the screen.
        viewer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        viewer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, toY, 0));
        viewer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void onePictureModeOpensTheViewerWithEveryPicture() throws Exception {
        File a = picture("DCIM/a.png", 200);
        File b = picture("DCIM/b.png", 100);
        // In the default one-picture mode the chooser finishes and passes every path it found to
        // StartPicture.
        Activity choose = open(4, false);
        assertTrue(choose.isFinishing());
        Intent viewer = shadowOf(choose).getNextStartedActivity();
        assertEquals(StartPicture.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> paths = viewer.getStringArrayListExtra("imgpaths");
        assertEquals(2, paths.size());
        assertTrue(paths.containsAll(Arrays.asList(a.getPath(), b.getPath())));
    }

    @Test
    public void onePictureModeWithNoPicturesOpensAnEmptyViewer() throws Exception {
        Activity choose = open(4, false);
        Intent viewer = shadowOf(choose).getNextStartedActivity();
        // No pictures gives an empty list, and the viewer opens with no image.
        assertEquals(0, viewer.getStringArrayListExtra("imgpaths").size());
        Activity shown = Robolectric.buildActivity(StartPicture.class, viewer).setup().get();
        assertNull(((ImageView) shown.findViewById(R.id.imageshow)).getDrawable());
        shown.findViewById(R.id.picture_back).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void nineModeShowsAGridOfPicturesBigEnough() throws Exception {
        picture("DCIM/big.png", 300);
        picture("DCIM/small.png", 100);
        File other = picture("Pictures/other.png", 160);
        // pictureloadmode true selects the nine-picture grid.
        new spUitls().putValue(app(), "pictureloadmode", true);
        Activity grid = open(4, false);
        // Two of three: the 100-pixel picture is left out, while the 160-pixel one under Pictures
        // is kept.
        assertEquals(2, AppRun.list(grid, R.id.picture_choose_recyclerview).getAdapter().getItemCount());
        ArrayList<String> paths = null;
        for (int i = 0; i < 2; i++) {
            row(grid, R.id.picture_choose_recyclerview, i).performClick();
            Intent viewer = shadowOf(grid).getNextStartedActivity();
            paths = viewer.getStringArrayListExtra("imgpaths");
            // Each cell passes its own index as po.
            assertEquals(i, viewer.getIntExtra("po", -1));
        }
        assertTrue(paths.contains(other.getPath()));
    }

    @Test
    public void theViewerSwipesWithinTheListZoomsAndHidesItsControls() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture("a.png", 200).getPath(), picture("b.png", 200).getPath()));
        Activity viewer = Robolectric.buildActivity(StartPicture.class, new Intent().putExtra("imgpaths", paths).putExtra("po", 0)).setup().get();
        // Swiping up moves to the next picture and stays there at the last one; two swipes down
        // stop at 0.
        swipe(viewer, 300, 200);
        assertEquals(1, position(viewer));
        swipe(viewer, 300, 200);
        assertEquals(1, position(viewer));
        swipe(viewer, 200, 300);
        swipe(viewer, 200, 300);
        assertEquals(0, position(viewer));

        SeekBar zoom = viewer.findViewById(R.id.picturescaleseekbar);
        ImageView show = viewer.findViewById(R.id.imageshow);
        // Progress 500 scales the image by 3.
        zoom.setProgress(500);
        assertEquals(3f, show.getScaleX(), 0.001f);
        // While zoomed, a swipe moves the picture instead: 300 to 200 is −100 in y, and the index
        // stays 0.
        swipe(viewer, 300, 200);
        assertEquals(0, position(viewer));
        assertEquals(-100f, show.getY(), 0.001f);
        // Zoom back to 0 resets both the offset and the scale.
        zoom.setProgress(0);
        assertEquals(0f, show.getY(), 0.001f);
        assertEquals(1f, show.getScaleX(), 0.001f);

        long now = SystemClock.uptimeMillis();
        // A tap at (10, 10) hides the zoom bar.
        viewer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        viewer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, zoom.getVisibility());
        viewer.findViewById(R.id.picture_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
