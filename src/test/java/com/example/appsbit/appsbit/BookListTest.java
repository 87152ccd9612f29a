/*
 * Drives the topic list activity with Robolectric: row contents, the page each tap opens, back
 * navigation and when an interstitial is used.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookListTest {
    private BookList list;
    private ListView listView;

    @Before
    public void open() {
        // A fresh, fully set-up activity is built for every test, so finishing in one test does
        // not carry over.
        list = Robolectric.buildActivity(BookList.class).setup().get();
        listView = list.findViewById(R.id.listView);
    }

    /**
     * Clicks with no row view and an id equal to the position, then pops the next started intent,
     * so each call sees only its own launch.
     */
    private Intent tap(int position) {
        listView.performItemClick(null, position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    private void assertRow(int position, String number, String title) {
        // A null convertView makes the adapter inflate a fresh row.
        View row = listView.getAdapter().getView(position, null, listView);
        assertEquals(number, ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void showsTheNumberedTitles() {
        assertEquals(29, listView.getAdapter().getCount());
        assertRow(0, "1", "بسم اللہ الرحمٰن الرحیم");
        assertRow(28, "29", "متفرق مسائل");
    }

    @Test
    public void tapOpensReaderAtItsPage() {
        Intent first = tap(0);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(0, first.getIntExtra("fpage", -1));
        // The last of the 29 rows opens page 172, not its own index.
        assertEquals(172, tap(28).getIntExtra("fpage", -1));
        // A tap also finishes the list activity.
        assertTrue(list.isFinishing());
    }

    @Test
    public void backOpensMainMenu() {
        list.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void interstitialShowsOnlyOnTheTitlesThatOfferIt() {
        InterstitialAd loaded = list.mInterstitialAd;
        assertNotNull(loaded);
        // Row index 1 offers no interstitial, so the loaded ad is untouched.
        tap(1);
        assertSame(loaded, list.mInterstitialAd);
        // Row index 3 does offer it; FullScreenAd.show reports dismissal within the call, so the
        // replacement is in place when tap returns.
        tap(3);
        // Shown, dismissed, and the next one loaded.
        assertNotSame(loaded, list.mInterstitialAd);
        assertNotNull(list.mInterstitialAd);
    }
}
