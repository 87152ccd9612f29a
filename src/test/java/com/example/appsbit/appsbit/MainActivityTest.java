/*
 * Exercises the reader opened at fpage 176: page turns and their wrap-around, the
 * every-fourth-turn interstitial, the topic and back exits, and pinch zoom on its
 * GestureImageView.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import GestureView.GestureImageView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity reader;

    @Before
    public void open() {
        // Page 176 is the last index of Images, as the wrap test shows: next from it lands on
        // index 0.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("fpage", 176);
        reader = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private int shownPage() {
        // Reads back the drawable's resource id through Robolectric's shadow, for comparison with
        // entries of Images.
        return shadowOf(reader.image.getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        reader.findViewById(id).performClick();
    }

    @Test
    public void turnsWrapAtBothEnds() {
        assertEquals(reader.Images[176], shownPage());
        click(R.id.next);
        assertEquals(reader.Images[0], shownPage());
        click(R.id.prev);
        assertEquals(reader.Images[176], shownPage());
        click(R.id.prev);
        assertEquals(reader.Images[175], shownPage());
        // Called directly on a throwaway PopupMenu's menu, only to check it returns true.
        assertTrue(reader.onCreateOptionsMenu(new PopupMenu(reader, reader.image).getMenu()));
    }

    @Test
    public void everyFourthTurnShowsInterstitial() {
        InterstitialAd loaded = reader.mInterstitialAd;
        assertNotNull(loaded);
        click(R.id.next);
        click(R.id.prev);
        click(R.id.next);
        assertSame(loaded, reader.mInterstitialAd);
        // Turns in both directions count toward the four.
        click(R.id.prev);
        // Shown, dismissed, and the next one loaded.
        assertNotSame(loaded, reader.mInterstitialAd);
        assertNotNull(reader.mInterstitialAd);
    }

    @Test
    public void topicOpensMenuWithInterstitial() {
        InterstitialAd loaded = reader.mInterstitialAd;
        click(R.id.topic);
        assertEquals(MainMenu.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());
        assertNotSame(loaded, reader.mInterstitialAd);
    }

    @Test
    public void backOpensTopicList() {
        reader.onBackPressed();
        assertEquals(BookList.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());
    }

    /**
     * Synthesises a horizontal two-finger pinch centred on the view, moving the finger span from
     * fromSpan to toSpan over ten moves 20 ms apart, and returns the resulting matrix scale.
     */
    private float pinch(GestureImageView view, float fromSpan, float toSpan) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            // For 200 to 400 at step 5, half is (200 + 200 * 5 / 10) / 2 = 150, putting the
            // fingers at cx - 150 and cx + 150.
            float half = (fromSpan + (toSpan - fromSpan) * step / 10f) / 2f;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = cx - half;
            at[1].x = cx + half;
            at[0].y = at[1].y = cy;
            // The first event carries pointer index 1 in the action's index bits, so it reads as
            // the second finger going down.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // A single-pointer ACTION_DOWN comes first, using only ids[0] and at[0] since
                // pointerCount is 1.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        return scale(view);
    }

    private static float scale(GestureImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // MSCALE_X stands for the whole scale because both fitting and pinching scale x and y
        // equally.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pinchZoomsButNeverBelowFittedSize() {
        GestureImageView page = reader.image;
        float fitted = scale(page);
        assertTrue(fitted > 0);
        float zoomed = pinch(page, 200, 400);
        assertTrue(zoomed > fitted * 1.5f);
        // Going from 400 to 180 multiplies the zoom by about 0.45, so zoom times factor reaches at
        // most 1 and fit() restores the fitted matrix exactly instead of scaling below it.
        assertEquals(fitted, pinch(page, 400, 180), 0.001f);
    }
}
