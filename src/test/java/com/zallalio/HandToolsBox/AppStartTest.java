/*
 * Checks the first start and the main menu. Choosing square or round gives a menu whose root
 * padding is 4 or 20, with nine rows. A second launch skips the shape screen. Each menu row starts
 * its own screen in a fixed order, and the back button finishes the menu. Storage is granted and
 * the database is reset before each test.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.launch;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.zallalio.HandToolsBox.FileMangerment.FileMangermentModeChoose;
import com.zallalio.HandToolsBox.FirstStartPage.FirstPage;
import com.zallalio.HandToolsBox.NewNote.Note;
import com.zallalio.HandToolsBox.Settings.StartSettings;
import com.zallalio.HandToolsBox.StartMusic.MusicChoose;
import com.zallalio.HandToolsBox.StartPicture.PictureChoose;
import com.zallalio.HandToolsBox.StartText.TextChoose;
import com.zallalio.HandToolsBox.StartVideo.VideoChoose;
import com.zallalio.HandToolsBox.WebBrowser.WebBrowser;
import com.zallalio.HandToolsBox.WebMusic.SearchMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The shape chosen once, and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    private static int padding(Activity activity) {
        // The first child of the content view is the inflated layout's root, and its left padding
        // tells the square layouts (4) from the round ones (20).
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getPaddingLeft();
    }

    @Test
    public void squareIsChosenOnceThenTheMenuOpensStraightAway() throws Exception {
        Activity menu = toMenu(true);
        assertTrue(menu instanceof FirstPage);
        assertEquals(4, padding(menu));
        assertEquals(9, AppRun.list(menu, R.id.FirstPageRecyclerView_functionslist).getAdapter().getItemCount());

        // The saved shape makes the launcher finish at once and start the menu directly.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertTrue(next(again) instanceof FirstPage);
    }

    @Test
    public void roundUsesTheRoundLayouts() throws Exception {
        assertEquals(20, padding(toMenu(false)));
    }

    @Test
    public void eachMenuItemOpensItsScreenAndBackExits() throws Exception {
        Activity menu = toMenu(true);
        List<Class<?>> screens = Arrays.asList(FileMangermentModeChoose.class, Note.class, MusicChoose.class, VideoChoose.class,
                PictureChoose.class, SearchMusic.class, TextChoose.class, WebBrowser.class, StartSettings.class);
        // Row i must start screens[i], and each click's intent is popped right away, so every pass
        // of the loop reads only its own start.
        for (int i = 0; i < screens.size(); i++) {
            row(menu, R.id.FirstPageRecyclerView_functionslist, i).performClick();
            assertEquals(screens.get(i).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The back control finishes the menu rather than starting another screen.
        menu.findViewById(R.id.FirstPageBack).performClick();
        assertTrue(menu.isFinishing());
    }
}
