package com.zallalio.HandToolsBox;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the launcher activity from the manifest, the
 * shape given by -Dshape (square or round; square when unset), then prints each screen it
 * reaches. Not part of the test run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.grantStorage();
        Activity first = AppRun.launch();
        print(first);
        Activity menu = AppRun.toMenu(first, !"round".equals(System.getProperty("shape")));
        print(menu);
        System.out.println("menu: " + AppRun.rowTexts(menu, R.id.FirstPageRecyclerView_functionslist));
        for (Activity shown = AppRun.next(menu); shown != null; shown = AppRun.next(shown)) {
            print(shown);
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + AppRun.texts(activity.getWindow().getDecorView()));
    }
}
