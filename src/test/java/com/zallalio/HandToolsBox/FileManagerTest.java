/*
 * Drives the file manager from menu row 0 in its two modes. Browsing by folder uses FileMangerDir,
 * whose first row goes up a level, whose rows open files by extension, and whose long press opens
 * an operations screen for copy, paste and delete. Browsing by type goes through FileApartChoose's
 * buttons to FileMangerApart, which scans the whole storage on worker threads. Files are made
 * under Robolectric's external storage with AppRun.write before the screen opens, so the first
 * listing already shows them.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.rowTexts;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.storage;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static com.zallalio.HandToolsBox.AppRun.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.zallalio.HandToolsBox.FileMangerment.CopyFile;
import com.zallalio.HandToolsBox.FileMangerment.FileApartChoose;
import com.zallalio.HandToolsBox.FileMangerment.FileMangerApart;
import com.zallalio.HandToolsBox.FileMangerment.FileMangerDir;
import com.zallalio.HandToolsBox.FileMangerment.ShowFile;
import com.zallalio.HandToolsBox.StartMusic.StartMusic;
import com.zallalio.HandToolsBox.StartPicture.StartPicture;
import com.zallalio.HandToolsBox.StartText.StartText;
import com.zallalio.HandToolsBox.StartVideo.StartVideo;
import com.zallalio.HandToolsBox.ToolUitls.DeleteFileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Folders; copy, paste and delete; files by type. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /**
     * List ids of the folder screen and the by-type screen.
     */
    private static final int DIR_LIST = R.id.file_manger_dir_recyclerview;
    private static final int APART_LIST = R.id.file_manger_apart_recyclerview;

    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    /** Menu item 0, then browsing by folder from the storage root. */
    private static Activity browser() throws Exception {
        Activity menu = toMenu(true);
        row(menu, R.id.FirstPageRecyclerView_functionslist, 0).performClick();
        Activity mode = next(menu);
        // The folder mode starts at the storage root.
        mode.findViewById(R.id.FileMangermentModeChooseDir_button).performClick();
        return next(mode);
    }

    private static void tap(Activity dir, String name) {
        // Rows are found by their visible text; a missing name gives index -1, and row then
        // throws.
        row(dir, DIR_LIST, rowTexts(dir, DIR_LIST).indexOf(name)).performClick();
    }

    private static Activity press(Activity dir, String name) throws Exception {
        // A long press starts the operations screen for that entry, returned by next.
        row(dir, DIR_LIST, rowTexts(dir, DIR_LIST).indexOf(name)).performLongClick();
        return next(dir);
    }

    private static String shown(Activity dir) {
        return ((TextView) dir.findViewById(R.id.file_manger_dir_textView)).getText().toString();
    }

    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void foldersAreEnteredLeftAndFilesOpenByType() throws Exception {
        File text = write("docs/读书.txt", "第一行");
        File picture = write("docs/pic.jpg", "jpg");
        File song = write("docs/song.mp3", "mp3");
        File video = write("docs/clip.mp4", "mp4");
        File other = write("docs/book.pdf", "pdf");
        File voice = write("docs/voice.3gp", "3gp");
        // Width and height are registered only for the mp4, so only its player intent can carry
        // them.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        Activity dir = browser();
        String root = storage("").getPath();
        assertEquals(root, shown(dir));
        // The first row is always the one that goes up a level.
        assertEquals("返回上一级", rowTexts(dir, DIR_LIST).get(0));

        tap(dir, "docs");
        assertEquals(root + "/docs", shown(dir));
        // Six files plus the up row.
        assertEquals(7, rowTexts(dir, DIR_LIST).size());
        tap(dir, "读书.txt");
        Intent open = started(dir);
        assertEquals(StartText.class.getName(), open.getComponent().getClassName());
        assertEquals(text.getPath(), open.getStringExtra("path"));
        tap(dir, "pic.jpg");
        open = started(dir);
        assertEquals(StartPicture.class.getName(), open.getComponent().getClassName());
        // A picture opens with a path list holding only this file.
        assertEquals(Arrays.asList(picture.getPath()), open.getStringArrayListExtra("imgpaths"));
        tap(dir, "song.mp3");
        open = started(dir);
        assertEquals(StartMusic.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList(song.getPath()), open.getStringArrayListExtra("paths"));
        tap(dir, "clip.mp4");
        open = started(dir);
        assertEquals(StartVideo.class.getName(), open.getComponent().getClassName());
        assertEquals(640, open.getIntExtra("width", 0));
        assertEquals(360, open.getIntExtra("height", 0));
        tap(dir, "voice.3gp");
        open = started(dir);
        // The 3gp reaches the same path extra but carries no width, since no metadata was
        // registered for it.
        assertEquals(voice.getPath(), open.getStringExtra("path"));
        assertFalse(open.hasExtra("width"));
        tap(dir, "book.pdf");
        // Other types leave through a view intent started on the application context, so it is
        // read from the app's shadow rather than the folder screen's.
        open = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(other.getPath(), open.getData().getPath());

        tap(dir, "返回上一级");
        assertEquals(root, shown(dir));
        // Going up from the root stays at the root and shows a toast instead.
        tap(dir, "返回上一级");
        assertEquals(root, shown(dir));
        assertEquals("已经到底啦", AppRun.toast());
    }

    @Test
    public void rowsOpenTheirOwnEntryAfterTheFolderChangedAndAnUnreadableOneListsNothing() throws Exception {
        write("c/one.txt", "1");
        write("c/two.txt", "2");
        Activity dir = browser();
        tap(dir, "c");
        List<String> rows = rowTexts(dir, DIR_LIST);
        // The file behind row 1 is removed after the list was built. Row 2 must still open its own
        // file, so each row keeps the entry it was built with instead of re-reading the folder by
        // position.
        assertTrue(storage("c/" + rows.get(1)).delete());
        row(dir, DIR_LIST, 2).performClick();
        assertEquals(storage("c/" + rows.get(2)).getPath(), started(dir).getStringExtra("path"));
        row(dir, DIR_LIST, 2).performLongClick();
        assertEquals(storage("c/" + rows.get(2)).getPath(), started(dir).getStringExtra("path"));

        // With the root itself deleted, listing it yields nothing, and the screen shows only the
        // up row.
        DeleteFileUtil.delete(storage("").getPath());
        Activity unreadable = Robolectric.buildActivity(FileMangerDir.class, new Intent().putExtra("originpath", storage("").getPath())).setup().get();
        assertEquals(Arrays.asList("返回上一级"), rowTexts(unreadable, DIR_LIST));
    }

    @Test
    public void aCopiedFileIsPastedBesideTheEntryPressed() throws Exception {
        write("a/note.txt", "内容");
        storage("b/keep").mkdirs();
        Activity dir = browser();
        tap(dir, "a");
        Activity copy = press(dir, "note.txt");
        assertTrue(copy instanceof CopyFile);
        // Copy remembers the path and finishes the operations screen.
        copy.findViewById(R.id.filecopy).performClick();
        assertTrue(copy.isFinishing());

        tap(dir, "返回上一级");
        tap(dir, "b");
        Activity paste = press(dir, "keep");
        // Pasting beside "keep" writes into b, the folder of the pressed entry, and reopens the
        // folder screen on b.
        paste.findViewById(R.id.filepaste).performClick();
        assertEquals("内容", new String(java.nio.file.Files.readAllBytes(storage("b/note.txt").toPath())));
        Intent shown = started(paste);
        assertEquals(FileMangerDir.class.getName(), shown.getComponent().getClassName());
        assertEquals(storage("b").getPath(), shown.getStringExtra("originpath"));
    }

    @Test
    public void aCopiedFolderKeepsItsTreeWhenPastedIntoTheCurrentFolder() throws Exception {
        write("a/deep/inner.txt", "1");
        write("a/top.txt", "2");
        storage("b").mkdirs();
        Activity dir = browser();
        press(dir, "a").findViewById(R.id.filecopy).performClick();
        tap(dir, "b");
        // Long-pressing the up row pastes into the folder being shown, b here.
        Activity paste = press(dir, "返回上一级");
        paste.findViewById(R.id.filepaste).performClick();
        assertTrue(storage("b/a/top.txt").isFile());
        assertTrue(storage("b/a/deep/inner.txt").isFile());
        // The copied tree is rebuilt once; deep is not nested inside itself.
        assertFalse(storage("b/a/deep/deep").exists());
    }

    @Test
    public void pasteWithNothingCopiedSaysSoAndDeleteRemovesAFolderWithItsFiles() throws Exception {
        write("old/sub/x.txt", "1");
        Activity dir = browser();
        Activity ops = press(dir, "old");
        // Paste with nothing copied shows a toast and leaves the entry alone.
        ops.findViewById(R.id.filepaste).performClick();
        assertEquals("没有复制", AppRun.toast());
        ops.findViewById(R.id.filedelete).performClick();
        // Delete removes the folder with everything under it, then reopens the folder screen on
        // the parent.
        assertFalse(storage("old").exists());
        assertEquals(storage("").getPath(), started(ops).getStringExtra("originpath"));
    }

    /** Menu item 0, by type, then one of its five buttons. */
    private static Activity byType(int button) throws Exception {
        Activity menu = toMenu(true);
        row(menu, R.id.FirstPageRecyclerView_functionslist, 0).performClick();
        Activity mode = next(menu);
        mode.findViewById(R.id.FileMangermentModeChooseApart_Button).performClick();
        Activity choose = next(mode);
        assertTrue(choose instanceof FileApartChoose);
        // Each button starts a scan on worker threads, so settle must finish before rows are read.
        choose.findViewById(button).performClick();
        Activity list = next(choose);
        settle();
        return list;
    }

    @Test
    public void filesOfATypeAreFoundOpenedAndDeleted() throws Exception {
        write("Download/x/一.txt", "1");
        write("Music/二.lrc", "[00:01.00]a");
        write("Music/三.mp3", "mp3");
        Activity list = byType(R.id.txt);
        assertTrue(list instanceof FileMangerApart);
        List<String> rows = rowTexts(list, APART_LIST);
        // The text button finds .txt and .lrc files in any folder but not the mp3, so two files
        // plus the up row.
        assertEquals(3, rows.size());
        assertTrue(rows.containsAll(Arrays.asList("返回上一级", "一.txt", "二.lrc")));

        row(list, APART_LIST, rows.indexOf("一.txt")).performClick();
        assertEquals(storage("Download/x/一.txt").getPath(), started(list).getStringExtra("path"));
        // A long press opens ShowFile, which shows the full path and can delete the file.
        row(list, APART_LIST, rows.indexOf("二.lrc")).performLongClick();
        Activity show = next(list);
        assertTrue(show instanceof ShowFile);
        assertEquals(storage("Music/二.lrc").getPath(), ((TextView) show.findViewById(R.id.show)).getText().toString());
        show.findViewById(R.id.showdelete).performClick();
        assertFalse(storage("Music/二.lrc").exists());
        // After the delete the list opens again and is rescanned, so the removed file is gone.
        Activity again = next(show);
        settle();
        assertEquals(Arrays.asList("返回上一级", "一.txt"), rowTexts(again, APART_LIST));
    }

    @Test
    public void everyVideoTheScanFindsOpensInThePlayer() throws Exception {
        // Extensions match regardless of case, so B.MP4 is found as well as avi.
        for (String name : new String[] {"a.avi", "B.MP4"}) {
            File video = write("Movies/" + name, "video");
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        }
        write("Movies/voice.3gp", "3gp");
        Activity list = byType(R.id.video);
        List<String> rows = rowTexts(list, APART_LIST);
        assertEquals(4, rows.size());
        for (String name : new String[] {"a.avi", "B.MP4", "voice.3gp"}) {
            row(list, APART_LIST, rows.indexOf(name)).performClick();
            Intent open = started(list);
            assertEquals(StartVideo.class.getName(), open.getComponent().getClassName());
            assertEquals(storage("Movies/" + name).getPath(), open.getStringExtra("path"));
            // The 3gp has no registered metadata, so its width extra is missing and reads as 0.
            assertEquals(name.equals("voice.3gp") ? 0 : 640, open.getIntExtra("width", 0));
        }
    }

    @Test
    public void theTypeScanSkipsDataAndObbFolders() throws Exception {
        // Files under Android/data and Android/obb are not scanned.
        write("Android/data/app/hidden.apk", "1");
        write("Android/obb/app/hidden2.apk", "1");
        write("apps/shown.apk", "1");
        Activity list = byType(R.id.apk);
        assertEquals(Arrays.asList("返回上一级", "shown.apk"), rowTexts(list, APART_LIST));
        row(list, APART_LIST, 1).performClick();
        Intent open = shadowOf(AppRun.app()).getNextStartedActivity();
        // The apk opens through a view intent with the package-archive type, the same one OpenFile
        // sets for apk files.
        assertEquals("application/vnd.android.package-archive", open.getType());
    }
}
