/*
 * Checks the menu's two exits and QuitDialog's buttons, feeding dialog results back to the menu by
 * hand through its shadow.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Builds a fully set-up QuitDialog with a default intent, outside any menu.
     */
    private QuitDialog openQuitDialog() {
        return Robolectric.buildActivity(QuitDialog.class).setup().get();
    }

    @Test
    public void menuButtonOpensTopicList() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.topics).performClick();
        assertEquals(BookList.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksQuitDialogWhoseOkClosesMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.onBackPressed();
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(QuitDialog.class.getName(), asked.intent.getComponent().getClassName());

        // A cancelled answer must leave the menu open.
        shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertFalse(menu.isFinishing());

        // The dialog is built from the very intent the menu sent, so its result code can be handed
        // back as if returned.
        QuitDialog dialog = Robolectric.buildActivity(QuitDialog.class, asked.intent).setup().get();
        dialog.findViewById(R.id.btn_already_rated).performClick();
        assertTrue(dialog.isFinishing());
        // The already-rated button's result code is passed on; the menu finishing shows it was
        // RESULT_OK.
        shadowOf(menu).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateOpensStoreListingAndSurvivesNoStore() {
        QuitDialog dialog = openQuitDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rate button opens the store listing by package name through the market scheme.
        assertEquals("market://details?id=com.AppsBit.qabar_ka_azab", market.getDataString());

        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so this click stands for a device without a store; the dialog
        // must stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void imageOpensDeveloperLinkOnce() {
        QuitDialog dialog = openQuitDialog();
        dialog.findViewById(R.id.dialog_image).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=AppsBit",
                shadowOf(dialog).getNextStartedActivity().getDataString());
        // getNextStartedActivity pops each intent, so null here means the click started exactly
        // one.
        assertNull(shadowOf(dialog).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same missing-handler case, for the developer link.
        dialog.findViewById(R.id.dialog_image).performClick();
        assertFalse(dialog.isFinishing());
    }
}
