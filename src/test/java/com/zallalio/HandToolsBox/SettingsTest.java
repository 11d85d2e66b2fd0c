/*
 * Drives the settings screens reached from menu item 8 and checks what they save and show again.
 * Each test starts from a reset database with storage granted. settings() walks from the menu
 * through the start screen to the screen under test, and saved() reads the stored preference back
 * through spUitls. After a change, screens are often rebuilt with Robolectric.buildActivity so
 * they read the saved state afresh. Tests that rename or lock the settings table rely on tearDown
 * to rename it back.
 */
package com.zallalio.HandToolsBox;

import static com.zallalio.HandToolsBox.AppRun.app;
import static com.zallalio.HandToolsBox.AppRun.next;
import static com.zallalio.HandToolsBox.AppRun.row;
import static com.zallalio.HandToolsBox.AppRun.settle;
import static com.zallalio.HandToolsBox.AppRun.sql;
import static com.zallalio.HandToolsBox.AppRun.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.zallalio.HandToolsBox.FirstStartPage.FirstPage;
import com.zallalio.HandToolsBox.FitstStartChoose.FirstChoosePage;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyFour;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyOne;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyThree;
import com.zallalio.HandToolsBox.GetMoney.GetMoneyTwo;
import com.zallalio.HandToolsBox.Settings.AppSettings;
import com.zallalio.HandToolsBox.Settings.FuncationSettings;
import com.zallalio.HandToolsBox.Settings.PublicTip;
import com.zallalio.HandToolsBox.ToolUitls.spUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.sql.Connection;
import java.sql.Statement;

/** Function settings, app settings with the notice, and the upgrade steps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by settings() to the menu screen it passes through.
     */
    private Activity menu;

    @Before
    public void setUp() throws Exception {
        AppRun.grantStorage();
        AppRun.resetDb();
    }

    /**
     * Puts the settings table back after a test that left it as settings_off; the IF EXISTS form
     * lets this run after every test.
     */
    @After
    public void tearDown() throws Exception {
        sql("RENAME TABLE IF EXISTS HandToolsBoxSettings.settings_off TO HandToolsBoxSettings.settings");
    }

    /**
     * Opens menu item 8, presses button on the screen that opens, and returns the screen that the
     * press starts.
     */
    private Activity settings(int button) throws Exception {
        menu = toMenu(true);
        row(menu, R.id.FirstPageRecyclerView_functionslist, 8).performClick();
        Activity start = next(menu);
        start.findViewById(button).performClick();
        return next(start);
    }

    /**
     * The default also sets the type looked up. Tests pass a default that differs from the
     * expected value, so a key that was never saved fails the assertion; for example,
     * saved("musicisloop", true) must return false.
     */
    private static Object saved(String key, Object otherwise) {
        return new spUitls().getValue(app(), key, otherwise);
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so the listener is called by hand to
     * run what the screen does when a drag ends, which is where these tests expect the value to be
     * saved.
     */
    private static void drag(Activity screen, int id, int progress) {
        SeekBar bar = screen.findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static boolean checked(Activity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void everyFunctionSettingIsSavedAndShownAgain() throws Exception {
        Activity screen = settings(R.id.funcationsettingsbutton);
        assertTrue(screen instanceof FuncationSettings);
        ((Switch) screen.findViewById(R.id.mmusicisloopswitch)).setChecked(false);
        screen.findViewById(R.id.button_green).performClick();
        assertEquals("设置绿色成功", AppRun.toast());
        // Progress 65 is saved as webmusicnum 4: 65 / 20 is 3 in integer division, plus one.
        drag(screen, R.id.sreachnumseekbar, 65);
        drag(screen, R.id.textsizeseekBar, 60);
        TextView preview = screen.findViewById(R.id.showtextsetting);
        // The preview follows the size bar at once: progress 60 gives a text size of 20, in the
        // pixels that getTextSize reports.
        assertEquals(20f, preview.getTextSize(), 0.01f);
        drag(screen, R.id.textseekBar_R, 100);
        // Only red was moved, to 100, and the preview's other two text channels read 255.
        assertEquals(Color.rgb(100, 255, 255), preview.getCurrentTextColor());
        drag(screen, R.id.bgseekBar_B, 200);
        ((Switch) screen.findViewById(R.id.PCswitch)).setChecked(true);
        screen.findViewById(R.id.baidu).performClick();

        // Each value is read from storage rather than from the views, so this checks what was
        // persisted.
        assertEquals(false, saved("musicisloop", true));
        assertEquals("green", saved("musicbgcolor", ""));
        assertEquals(4, saved("webmusicnum", 0));
        assertEquals(60, saved("textsize", 0));
        assertEquals(100, saved("text_R", 0));
        assertEquals(200, saved("bg_B", 0));
        assertEquals(true, saved("isPC", false));
        assertEquals("baidu", saved("engine", ""));

        Activity again = Robolectric.buildActivity(FuncationSettings.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.mmusicisloopswitch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.PCswitch)).isChecked());
        assertTrue(checked(again, R.id.baidu));
        assertEquals(60, ((SeekBar) again.findViewById(R.id.textsizeseekBar)).getProgress());
        // Only bg_B was set, to 200, and red and green read 0, giving rgb(0, 0, 200).
        assertEquals(Color.rgb(0, 0, 200), ((android.graphics.drawable.ColorDrawable) again.findViewById(R.id.showtextsetting).getBackground()).getColor());
        // Pressing the URL option replaces the saved engine baidu with url.
        again.findViewById(R.id.inputurl).performClick();
        assertEquals("url", saved("engine", ""));
    }

    @Test
    public void theSearchCountIsOneMoreThanProgressOverTwentyAndKeptWhenTouched() throws Exception {
        Activity screen = settings(R.id.funcationsettingsbutton);
        // Worked values of progress / 20 + 1 in integer division: 0 gives 1, 19 gives 1 and 99
        // gives 4 + 1 = 5.
        drag(screen, R.id.sreachnumseekbar, 0);
        assertEquals(1, saved("webmusicnum", 0));
        drag(screen, R.id.sreachnumseekbar, 19);
        assertEquals(1, saved("webmusicnum", 0));
        drag(screen, R.id.sreachnumseekbar, 99);
        assertEquals(5, saved("webmusicnum", 0));

        // 25 saves 2. The rebuilt screen restores its bar, and a drag to that same progress must
        // save 2 again, so the restored progress maps back to the saved count.
        drag(screen, R.id.sreachnumseekbar, 25);
        Activity again = Robolectric.buildActivity(FuncationSettings.class).setup().get();
        drag(again, R.id.sreachnumseekbar, ((SeekBar) again.findViewById(R.id.sreachnumseekbar)).getProgress());
        assertEquals(2, saved("webmusicnum", 0));
    }

    @Test
    public void nineModeIsRefusedWithoutVipAndSavedWithIt() throws Exception {
        Activity screen = settings(R.id.funcationsettingsbutton);
        ((RadioButton) screen.findViewById(R.id.nine_radioButton)).performClick();
        assertEquals("此功能为高级版专有", AppRun.toast());
        // The refused click leaves the one-picture button checked, and pictureloadmode stays
        // false.
        assertTrue(checked(screen, R.id.one_radioButton));
        assertEquals(false, saved("pictureloadmode", false));

        // changeisvip turns on paid mode for the running app; the same click is then accepted and
        // saved.
        app().changeisvip();
        ((RadioButton) screen.findViewById(R.id.nine_radioButton)).performClick();
        assertEquals(true, saved("pictureloadmode", false));
        assertTrue(checked(Robolectric.buildActivity(FuncationSettings.class).setup().get(), R.id.nine_radioButton));
    }

    @Test
    public void theNoticeShowsThePublicText() throws Exception {
        // The notice text is written into the settings table before the screens open, so the
        // notice screen has to load it from there.
        sql("UPDATE HandToolsBoxSettings.settings SET public='周末维护'");
        Activity screen = settings(R.id.appsettigsbutton);
        assertTrue(screen instanceof AppSettings);
        screen.findViewById(R.id.publictipbutton).performClick();
        Activity tip = next(screen);
        assertTrue(tip instanceof PublicTip);
        settle();
        assertEquals("周末维护", ((TextView) tip.findViewById(R.id.showpublic)).getText().toString());
        assertEquals(View.GONE, tip.findViewById(R.id.publicprogressBar).getVisibility());
    }

    @Test
    public void theNoticeSaysSoWhenTheDatabaseFails() throws Exception {
        Activity screen = settings(R.id.appsettigsbutton);
        // The rename happens after AppSettings is open and before the notice is requested, so the
        // notice's own load meets the missing table.
        sql("RENAME TABLE HandToolsBoxSettings.settings TO HandToolsBoxSettings.settings_off");
        screen.findViewById(R.id.publictipbutton).performClick();
        Activity tip = next(screen);
        settle();
        assertEquals("公告加载失败", AppRun.toast());
        // After the failure the progress bar stays visible.
        assertEquals(View.VISIBLE, tip.findViewById(R.id.publicprogressBar).getVisibility());
    }

    @Test
    public void theShapeIsChosenAgain() throws Exception {
        Activity screen = settings(R.id.appsettigsbutton);
        screen.findViewById(R.id.screenchoosesetting).performClick();
        Activity choose = next(screen);
        assertTrue(choose instanceof FirstChoosePage);
        choose.findViewById(R.id.FirstChoosePageCir_button).performClick();
        // The round button stores issqu as false, and the chooser then moves on to FirstPage.
        assertEquals(false, saved("issqu", true));
        assertTrue(next(choose) instanceof FirstPage);
    }

    @Test
    public void developerAndUpgradeButtonsFollowStoresAndVip() throws Exception {
        Activity screen = settings(R.id.appsettigsbutton);
        // In the reset state the developer button is hidden and the upgrade button leads to
        // GetMoneyOne.
        assertEquals(View.GONE, screen.findViewById(R.id.developmentupload).getVisibility());
        screen.findViewById(R.id.getmoney).performClick();
        assertTrue(next(screen) instanceof GetMoneyOne);

        // With putout(true) and paid mode both set, a rebuilt AppSettings hides the upgrade
        // button, and its developer button opens a showing dialog.
        app().putout(true);
        app().changeisvip();
        Activity out = Robolectric.buildActivity(AppSettings.class).setup().get();
        assertEquals(View.GONE, out.findViewById(R.id.getmoney).getVisibility());
        out.findViewById(R.id.developmentupload).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private Activity stepOne() throws Exception {
        Activity screen = settings(R.id.appsettigsbutton);
        screen.findViewById(R.id.getmoney).performClick();
        return next(screen);
    }

    @Test
    public void theUpgradeStepsShowTheDeviceIdAndTheGroup() throws Exception {
        Activity one = stepOne();
        // find22 is hidden in the reset state; the next test shows it visible once putout(true) is
        // set.
        assertEquals(View.GONE, one.findViewById(R.id.find22).getVisibility());
        assertTrue(((TextView) one.findViewById(R.id.find24)).getText().toString().startsWith("【视频播放】"));
        one.findViewById(R.id.one_next).performClick();
        Activity two = next(one);
        assertTrue(two instanceof GetMoneyTwo);
        two.findViewById(R.id.getmoneytwobutton).performClick();
        Activity three = next(two);
        assertTrue(three instanceof GetMoneyThree);
        // Step three shows the same id that the app returns from getIEME().
        assertEquals(app().getIEME(), ((TextView) three.findViewById(R.id.IEME)).getText().toString());
        three.findViewById(R.id.next_three).performClick();
        Activity four = next(three);
        assertTrue(four instanceof GetMoneyFour);
        settle();
        // With the reset database, step four reports no group, and its button returns to
        // FirstPage.
        assertEquals("暂无群组", ((TextView) four.findViewById(R.id.four_show)).getText().toString());
        four.findViewById(R.id.four_button).performClick();
        assertTrue(next(four) instanceof FirstPage);
    }

    @Test
    public void stepOneShowsTheStoresWhenOutAndStepFourFailsWithADialog() throws Exception {
        Activity one = stepOne();
        app().putout(true);
        // GetMoneyOne is built again after putout(true) so the new state is read when the screen
        // is created.
        one = Robolectric.buildActivity(GetMoneyOne.class).setup().get();
        assertEquals(View.VISIBLE, one.findViewById(R.id.find22).getVisibility());

        // The latest dialog before the fetch, kept to prove that the abandoned fetch below adds
        // none.
        Dialog shown = ShadowDialog.getLatestDialog();
        try (Connection hold = AppRun.db(); Statement statement = hold.createStatement()) {
            // The fetch waits on the table until the screen is left, then fails
            statement.execute("LOCK TABLES HandToolsBoxSettings.settings WRITE");
            Robolectric.buildActivity(GetMoneyFour.class).setup().get().findViewById(R.id.GetMonFourBack).performClick();
            // The rename runs on the connection that holds the lock and before the unlock, so the
            // waiting query fails only after the screen was left.
            statement.execute("ALTER TABLE HandToolsBoxSettings.settings RENAME TO HandToolsBoxSettings.settings_off");
            statement.execute("UNLOCK TABLES");
        }
        settle();
        // No new dialog appeared for the fetch that failed after its screen was left.
        assertSame(shown, ShadowDialog.getLatestDialog());
        // A second GetMoneyFour, opened while the table is still renamed, fails while it is
        // showing: it shows a dialog and hides its button.
        Activity four = Robolectric.buildActivity(GetMoneyFour.class).setup().get();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, four.findViewById(R.id.four_button).getVisibility());
    }
}
