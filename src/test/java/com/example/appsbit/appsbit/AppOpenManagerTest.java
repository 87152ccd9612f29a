/*
 * Checks the app-open ad cycle through the process lifecycle, relying on AppOpenAd.load calling
 * onAdLoaded at once and on show reporting dismissal within the call.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void firstStartLoadsAndReturnToForegroundShowsIt() {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // No activity has started yet, so ON_START has not fired and nothing is loaded.
        assertNull(manager.appOpenAd);
        ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // Stopping the only started activity dispatches just ON_STOP, so the loaded ad is kept.
        menu.pause().stop();
        assertSame(loaded, manager.appOpenAd);
        menu.start();
        // Shown, dismissed, and the next one loaded.
        assertNotSame(loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }
}
