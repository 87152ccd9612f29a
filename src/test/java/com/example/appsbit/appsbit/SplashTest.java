/*
 * Covers both splash paths, keyed on the firstTime flag in the MyPref preferences.
 */
package com.example.appsbit.appsbit;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstLaunchStoresFlagAndOpensMenuAfterDelay() throws InterruptedException {
        long start = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Polls real time in 20 ms steps, giving up after 10 s, until the splash finishes; the
        // next check needs at least 1.5 s to have passed.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(20);
        }
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertEquals(MainMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The default true is returned when the flag is absent, so reading false proves the first
        // launch stored it.
        assertFalse(splash.getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("firstTime", true));
    }

    @Test
    public void laterLaunchOpensMenuAtOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", MODE_PRIVATE)
                .edit().putBoolean("firstTime", false).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(MainMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
