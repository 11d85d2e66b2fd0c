/*
 * Walks the notes and text-reader screens through the menu and checks the files and views they
 * produce. Notes are written, listed, opened, edited and deleted through the list, edit, check and
 * reader activities, with every result checked against the .txt files under HandToolsBox/Notes in
 * test storage. The reader lists text files found in storage and shows one with its character
 * count, size and the text size and colours kept in saved settings. Each test starts with storage
 * granted and the database reset.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.HandToolsBox.NewNote.NewNote;
import com.zallalio.HandToolsBox.NewNote.Note;
import com.zallalio.HandToolsBox.NewNote.NoteCheck;
import com.zallalio.HandToolsBox.StartText.StartText;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Arrays;

/** Notes and the text reader. */
@RunWith(RobolectricTestRunner.class)
public class NotesAndTextTest {
    /**
     * Id of the recycler view that lists note titles.
     */
    private static final int NOTES = R.id.note;

    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    private static Activity notes() throws Exception {
        Activity menu = toMenu(true);
        // The second function row (index 1) opens the note list.
        row(menu, R.id.FirstPageRecyclerView_functionslist, 1).performClick();
        return next(menu);
    }

    private static String read(String path) throws Exception {
        // Decodes with the platform default charset, the same one the comparisons with literal
        // Chinese text assume.
        return new String(Files.readAllBytes(storage(path).toPath()));
    }

    @Test
    public void aNoteIsWrittenListedEditedAndDeleted() throws Exception {
        Activity list = notes();
        assertTrue(list instanceof Note);
        assertEquals(0, rowTexts(list, NOTES).size());
        list.findViewById(R.id.tonewnote).performClick();
        Activity edit = next(list);
        assertTrue(edit instanceof NewNote);
        ((EditText) edit.findViewById(R.id.title)).setText(" 购物 ");
        ((EditText) edit.findViewById(R.id.text)).setText("牛奶  ");
        edit.findViewById(R.id.nextline).performClick();
        // nextline drops the trailing spaces and adds a line break: "牛奶  " becomes "牛奶\n".
        assertEquals("牛奶\n", ((EditText) edit.findViewById(R.id.text)).getText().toString());
        ((EditText) edit.findViewById(R.id.text)).append("面包");
        edit.findViewById(R.id.save).performClick();
        // The title " 购物 " is trimmed to form the file name, and the body is stored exactly as it
        // stands in the field.
        assertEquals("牛奶\n面包", read("HandToolsBox/Notes/购物.txt"));

        list = next(edit);
        // Saving opens a fresh list, which shows the title without the .txt extension.
        assertEquals(Arrays.asList("购物"), rowTexts(list, NOTES));
        row(list, NOTES, 0).performClick();
        Activity shown = next(list);
        assertTrue(shown instanceof StartText);

        // A long click opens the check screen with its change and delete actions, while a plain
        // click opens the text reader.
        row(list, NOTES, 0).performLongClick();
        Activity check = next(list);
        assertTrue(check instanceof NoteCheck);
        check.findViewById(R.id.change).performClick();
        edit = next(check);
        assertEquals("购物", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        // Editing loads the file with a line break after every line, so "牛奶\n面包" comes back as
        // "牛奶\n面包\n".
        assertEquals("牛奶\n面包\n", ((EditText) edit.findViewById(R.id.text)).getText().toString());
        ((EditText) edit.findViewById(R.id.text)).setText("鸡蛋");
        edit.findViewById(R.id.save).performClick();
        // Saving an edited note overwrites its file; the folder still holds only one file.
        assertEquals(Arrays.asList("购物.txt"), Arrays.asList(storage("HandToolsBox/Notes").list()));
        assertEquals("鸡蛋", read("HandToolsBox/Notes/购物.txt"));

        check.findViewById(R.id.delete).performClick();
        assertFalse(storage("HandToolsBox/Notes/购物.txt").exists());
        // Deleting starts a new list, which is now empty.
        assertEquals(0, rowTexts(next(check), NOTES).size());
    }

    @Test
    public void aNoteWithoutTitleIsRefused() throws Exception {
        Activity list = notes();
        list.findViewById(R.id.tonewnote).performClick();
        Activity edit = next(list);
        ((EditText) edit.findViewById(R.id.title)).setText("  ");
        ((EditText) edit.findViewById(R.id.text)).setText("内容");
        edit.findViewById(R.id.save).performClick();
        assertEquals("标题不能为空", AppRun.toast());
        // A title of only spaces counts as empty, so nothing is written; the folder exists but
        // holds no files.
        assertEquals(0, storage("HandToolsBox/Notes").list().length);
    }

    @Test
    public void aNoteWhoseFileIsGoneOpensEmptyAndIsNotSavedWithoutItsFolder() throws Exception {
        write("HandToolsBox/Notes/旧.txt", "内容");
        Activity list = notes();
        row(list, NOTES, 0).performLongClick();
        Activity check = next(list);
        // The file and then its folder are removed after the check screen has opened; the && runs
        // the folder delete only once the file is gone, because a folder must be empty to be
        // deleted.
        assertTrue(storage("HandToolsBox/Notes/旧.txt").delete() && storage("HandToolsBox/Notes").delete());
        check.findViewById(R.id.change).performClick();
        Activity edit = next(check);
        assertEquals("旧", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        // A missing file opens with the title kept and an empty body.
        assertEquals("", ((EditText) edit.findViewById(R.id.text)).getText().toString());
        ((EditText) edit.findViewById(R.id.text)).setText("新");
        edit.findViewById(R.id.save).performClick();
        assertEquals("保存失败", AppRun.toast());
        // Saving fails because the folder is gone, and no other screen is started after the
        // failure toast.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    private static Activity reader() throws Exception {
        Activity menu = toMenu(true);
        // The seventh function row (index 6) opens the text chooser, which needs a settle before
        // its list is filled.
        row(menu, R.id.FirstPageRecyclerView_functionslist, 6).performClick();
        Activity choose = next(menu);
        settle();
        return choose;
    }

    @Test
    public void textsWithChineseNamesAreListedAndShownWithTheirCountAndSize() throws Exception {
        write("books/西游记.txt", "ab\ncd");
        write("books/english.txt", "x");
        // Of these three files only the Chinese-named one outside Android/data is expected in the
        // list.
        write("Android/data/pkg/隐藏.txt", "x");
        Activity choose = reader();
        assertEquals(Arrays.asList("西游记"), rowTexts(choose, R.id.textchooserecyclerview));
        row(choose, R.id.textchooserecyclerview, 0).performClick();
        Activity text = next(choose);
        settle();
        // Each line is shown followed by a line break: "ab\ncd" becomes "ab\ncd\n".
        assertEquals("ab\ncd\n", ((TextView) text.findViewById(R.id.word)).getText().toString());
        assertEquals("西游记", ((TextView) text.findViewById(R.id.filenametext)).getText().toString());
        // The count is 5: a, b, the line break, c and d.
        assertEquals("5字", ((TextView) text.findViewById(R.id.wordnum)).getText().toString());
        // The file is 5 bytes, and 5 / 1000 gives 0.005KB.
        assertEquals("0.005KB", ((TextView) text.findViewById(R.id.filesize)).getText().toString());
        TextView word = text.findViewById(R.id.word);
        assertEquals(Color.WHITE, word.getCurrentTextColor());
        // With no saved settings the text is white at 15 px.
        assertEquals(15f, word.getTextSize(), 0.01f);

        word.performClick();
        settle();
        // Tapping the text hides the action bar, and tapping again shows it.
        assertFalse(((AppCompatActivity) text).getSupportActionBar().isShowing());
        word.performClick();
        settle();
        assertTrue(((AppCompatActivity) text).getSupportActionBar().isShowing());
    }

    @Test
    public void theReaderUsesTheSavedSizeAndColours() throws Exception {
        write("books/红楼梦.txt", "text");
        Activity choose = reader();
        spUitls sp = new spUitls();
        // These values are saved after the chooser opens but before a file is chosen, so the
        // reader reads them when it starts.
        sp.putValue(choose, "textsize", 60);
        sp.putValue(choose, "text_R", 10);
        sp.putValue(choose, "text_G", 20);
        sp.putValue(choose, "text_B", 30);
        row(choose, R.id.textchooserecyclerview, 0).performClick();
        TextView word = next(choose).findViewById(R.id.word);
        assertEquals(Color.rgb(10, 20, 30), word.getCurrentTextColor());
        // A saved size of 60 shows as 20 px, so the saved number is not used as the size itself.
        assertEquals(20f, word.getTextSize(), 0.01f);
    }
}
