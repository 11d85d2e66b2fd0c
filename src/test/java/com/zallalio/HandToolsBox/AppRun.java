/*
 * Helpers that every test here shares: they reach the app, move between screens, wait for
 * background work, read views and files, and talk to the cloud database. A test first calls
 * grantStorage and resetDb, then launch or toMenu, and follows each started screen with next. next
 * pops intents from the shadow queue, so a screen's started intent can be read only once, either
 * by next or by the test. settle must follow any action that starts the app's worker threads,
 * because their results reach the views only when the main looper is run. sql and query each open
 * their own connection per call.
 */
package com.zallalio.HandToolsBox;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.HandToolsBox.ToolUitls.GetOnlyData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: starts the launcher activity found in the
 * manifest, follows the screens it starts, taps rows and waits for the app's worker threads.
 */
public class AppRun {

    /**
     * Throws ClassCastException if the manifest names an application class other than GetOnlyData.
     */
    public static GetOnlyData app() {
        return (GetOnlyData) RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        // Granting on the shadow application makes permission checks pass without showing a
        // prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Restricting the query to the app's own package keeps other launchers out; the first
        // match is used, and get(0) throws when none is declared.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so everything
        // onCreate starts has begun when this returns.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** Opens the screen that from started last, or null when it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The intent must name an explicit component. The new screen is built with that same
        // intent, so the extras it was started with reach it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app; on the shape screen chooses square or round. Returns the main menu. */
    public static Activity toMenu(boolean square) throws ClassNotFoundException {
        return toMenu(launch(), square);
    }

    public static Activity toMenu(Activity first, boolean square) throws ClassNotFoundException {
        View choice = first.findViewById(square ? R.id.FirstChoosePageSqu_button : R.id.FirstChoosePageCir_button);
        // When a shape was chosen earlier, the shape screen finishes at once and has already
        // started the menu, so no click is made and next picks up that menu.
        if (choice != null && !first.isFinishing()) {
            choice.performClick();
        }
        Activity menu = next(first);
        settle();
        return menu;
    }

    /** Runs the main looper until the app's worker threads have ended. */
    public static void settle() {
        waitFor(() -> workers().isEmpty());
    }

    public static void waitFor(BooleanSupplier done) {
        // Wall-clock deadline of 15 seconds across all polls.
        long end = System.currentTimeMillis() + 15000;
        do {
            // Idling first lets tasks that workers posted to the main thread run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                // The second idle drains tasks that a worker posted just before it ended.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // The short sleep gives real background threads time to run, since idling moves only
            // the paused main looper.
            sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out; threads " + workers());
    }

    private static Set<Thread> workers() {
        // Default-named threads ("Thread-" plus a number) and OkHttp call threads named after
        // their http or https URL are waited for; threads with any other name are not.
        return threads("Thread-\\d+|OkHttp https?:.*");
    }

    /** The timer threads alive now. */
    public static Set<Thread> timers() {
        return threads("Timer-\\d+");
    }

    private static Set<Thread> threads(String names) {
        Set<Thread> alive = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // matches needs the whole name to fit, so "Thread-12" counts and "Thread-12x" does
            // not.
            if (t.isAlive() && t.getName().matches(names)) {
                alive.add(t);
            }
        }
        return alive;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lays the list out and returns it. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView view = activity.findViewById(id);
        // An exact 480 by 20000 pixel measure lays out every row of a normal-sized list, because
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
        return view;
    }

    public static View row(Activity activity, int listId, int position) {
        // Throws NullPointerException when the position is past the end or was not laid out.
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> rowTexts(Activity activity, int listId) {
        RecyclerView view = list(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            // A row's visible texts are joined with single spaces, so a row with one label yields
            // just that label, which is what tests search for by name.
            texts.add(String.join(" ", texts(view.findViewHolderForAdapterPosition(i).itemView)));
        }
        return texts;
    }

    /** The texts of the visible text views and buttons under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Nested lists are not walked into; their rows are read through rowTexts instead.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A field of a screen that it keeps to itself. */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the owner's own class, not its superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    public static File storage(String path) {
        // Paths are relative to the external storage root; storage("") is the root itself.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static File write(String path, String text) throws IOException {
        File file = storage(path);
        // Missing folders are made first; an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    /** The cloud database, as its operator: root on the same server the app uses. */
    public static Connection db() throws SQLException {
        try {
            Class.forName("com.mysql.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        // No default schema is chosen, so every statement names its schema, as in
        // HandToolsBoxSettings.settings.
        return DriverManager.getConnection("jdbc:mysql://db.handtools.example:20200/?useUnicode=true&characterEncoding=utf8", "root", "");
    }

    public static int sql(String statement, Object... values) throws SQLException {
        try (Connection connection = db(); PreparedStatement s = connection.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                // Values bind to the question marks in order, starting at JDBC index 1.
                s.setObject(i + 1, values[i]);
            }
            return s.executeUpdate();
        }
    }

    public static List<List<String>> query(String statement, Object... values) throws SQLException {
        try (Connection connection = db(); PreparedStatement s = connection.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            List<List<String>> rows = new ArrayList<>();
            try (ResultSet r = s.executeQuery()) {
                while (r.next()) {
                    List<String> row = new ArrayList<>();
                    // Every column is read as a string, and SQL NULL becomes null.
                    for (int c = 1; c <= r.getMetaData().getColumnCount(); c++) {
                        row.add(r.getString(c));
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }

    /** Puts the settings row back as the schema ships it and forgets all users. */
    public static void resetDb() throws SQLException {
        // Restores settings row 1: a version ending in an underscore opens no update notice, and
        // isout '0' keeps the store rows off the menu.
        sql("UPDATE HandToolsBoxSettings.settings SET version='3.0_', isplain='0', updateurl='', public='暂无公告', "
                + "groupfind='暂无群组', isout='0', denyies='' WHERE id=1");
        // With every user row gone, the next start registers the device afresh.
        sql("DELETE FROM HandToolsBoxUsers.users");
    }
}
