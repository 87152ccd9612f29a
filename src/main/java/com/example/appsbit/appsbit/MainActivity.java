/*
 * Shows one page at a time from a fixed list of drawable images in a gesture image view, starting
 * at the index passed in the launching intent's "fpage" extra, and steps backward or forward
 * through the list with wraparound. A banner ad is loaded at creation, and an interstitial is
 * loaded once the ads SDK finishes initializing. The interstitial is shared state: it stays null
 * until a load succeeds and is cleared when shown. The Prev and Next handlers try to show it on
 * every fourth page turn, and the Topic handler tries when it leaves for the menu. After the ad is
 * dismissed, another one is requested.
 */
package com.example.appsbit.appsbit;

import GestureView.GestureImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Index into Images of the page on screen; the Prev and Next handlers keep it within 0 to
     * Images.length - 1.
     */
    private int myKey;
    private Button Topic;
    private Button Prev;
    private Button Next;
    private Button button;
    private Button pageButton;
    private Button NextChap;
    private Button revChap;
    private final int baseKey = 0;
    FrameLayout mainLay;
    Animation animationSlideDown, animationSlideOutRight;

    Bitmap myBitmap;
    Bitmap saveBitmap;
    /**
     * Counts Prev and Next taps together since the last interstitial attempt; it returns to 0 at 4
     * whether or not an ad was ready.
     */
    int pageTurns=0;
    /**
     * Null until a load succeeds; set back to null once the ad is shown or a load fails, so each
     * show() call is guarded by a null check.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Page order for the viewer: 177 entries, indices 0 to 176, and entry i is displayed when
     * myKey equals i.
     */
    int Images[] = {R.drawable.aba001,R.drawable.aba002,R.drawable.aba003,R.drawable.aba004,R.drawable.aba005,R.drawable.aba006,R.drawable.aba007,R.drawable.aba008,R.drawable.aba009,R.drawable.aba010,
            R.drawable.aba011,R.drawable.aba012,R.drawable.aba013,R.drawable.aba014,R.drawable.aba015,R.drawable.aba0016,R.drawable.aba017,R.drawable.aba018,R.drawable.aba019,R.drawable.aba020,
            R.drawable.aba021,R.drawable.aba022,R.drawable.aba023,R.drawable.aba024,R.drawable.aba025,R.drawable.aba026,R.drawable.aba027,R.drawable.aba028,R.drawable.aba029,R.drawable.aba030,
            R.drawable.aba0031,R.drawable.aba032,R.drawable.aba033,R.drawable.aba034,R.drawable.aba035,R.drawable.aba036,R.drawable.aba037,R.drawable.aba038,R.drawable.aba039,R.drawable.aba040,
            R.drawable.aba041,R.drawable.aba042,R.drawable.aba043,R.drawable.aba044,R.drawable.aba045,R.drawable.aba046,R.drawable.aba0047,R.drawable.aba048,R.drawable.aba049,R.drawable.aba050,
            R.drawable.aba051,R.drawable.aba052,R.drawable.aba053,R.drawable.aba054,R.drawable.aba055,R.drawable.aba056,R.drawable.aba057,R.drawable.aba058,R.drawable.aba059,R.drawable.aba060,
            R.drawable.aba061,R.drawable.aba0062,R.drawable.aba063,R.drawable.aba064,R.drawable.aba065,R.drawable.aba066,R.drawable.aba067,R.drawable.aba068,R.drawable.aba069,R.drawable.aba070,
            R.drawable.aba071,R.drawable.aba072,R.drawable.aba073,R.drawable.aba074,R.drawable.aba075,R.drawable.aba076,R.drawable.aba077,R.drawable.aba078,R.drawable.aba079,R.drawable.aba080,
            R.drawable.aba081,R.drawable.aba082,R.drawable.aba083,R.drawable.aba084,R.drawable.aba085,R.drawable.aba086,R.drawable.aba087,R.drawable.aba088,R.drawable.aba089,R.drawable.aba090,
            R.drawable.aba091,R.drawable.aba092,R.drawable.aba093,R.drawable.aba094,R.drawable.aba095,R.drawable.aba096,R.drawable.aba097,R.drawable.aba098,R.drawable.aba099,R.drawable.aba100,
            R.drawable.aba101,R.drawable.aba102,R.drawable.aba103,R.drawable.aba104,R.drawable.aba105,R.drawable.aba106,R.drawable.aba107,R.drawable.aba108,R.drawable.aba109,R.drawable.aba110,
            R.drawable.aba111,R.drawable.aba112,R.drawable.aba113,R.drawable.aba114,R.drawable.aba115,R.drawable.aba116,R.drawable.aba117,R.drawable.aba118,R.drawable.aba119,R.drawable.aba120,
            R.drawable.aba121,R.drawable.aba122,R.drawable.aba123,R.drawable.aba124,R.drawable.aba125,R.drawable.aba126,R.drawable.aba127,R.drawable.aba128,R.drawable.aba129,R.drawable.aba130,
            R.drawable.aba131,R.drawable.aba132,R.drawable.aba133,R.drawable.aba134,R.drawable.aba135,R.drawable.aba136,R.drawable.aba137,R.drawable.aba138,R.drawable.aba139,R.drawable.aba140,
            R.drawable.aba0141, R.drawable.aba142, R.drawable.aba143, R.drawable.aba144, R.drawable.aba145, R.drawable.aba146, R.drawable.aba147, R.drawable.aba148, R.drawable.aba149, R.drawable.aba150,
            R.drawable.aba151,R.drawable.aba152, R.drawable.aba153, R.drawable.aba154, R.drawable.aba155, R.drawable.aba156, R.drawable.aba157, R.drawable.aba158, R.drawable.aba159, R.drawable.aba160,
            R.drawable.aba161,R.drawable.aba162, R.drawable.aba163, R.drawable.aba164, R.drawable.aba165, R.drawable.aba166, R.drawable.aba167, R.drawable.aba168, R.drawable.aba169, R.drawable.aba170,
            R.drawable.aba171,R.drawable.aba172, R.drawable.aba173, R.drawable.aba174, R.drawable.aba175, R.drawable.aba176, R.drawable.aba177
    };
    GestureImageView image;
    int flagForButton = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial request waits for SDK initialization, while the banner below is
        // requested at once without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestAds();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Precondition: the launching intent must carry extras, and "fpage" must lie in 0 to 176,
        // or the Images lookup below throws.
        myKey = getIntent().getExtras().getInt("fpage");
        Toast.makeText(getApplicationContext(), "Pinch To Zoom", Toast.LENGTH_LONG).show();
        image = findViewById(R.id.image);
        image.setImageResource(Images[myKey]);
        Prev = findViewById(R.id.prev);
        Next = findViewById(R.id.next);
        Topic = findViewById(R.id.topic);

        animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animationSlideOutRight = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        // Both animations are forced to 500 ms after loading, whatever durations their resources
        // define.
        animationSlideDown.setDuration(500);
        animationSlideOutRight.setDuration(500);

        Topic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves for the main menu and finishes this activity before trying the
                // interstitial, with this activity as the host passed to show().
                Intent i = new Intent(MainActivity.this,
                        MainMenu.class);
                startActivity(i);
                finish();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The slide-out plays on the same view that receives the new page at the end of
                // this handler.
                image.startAnimation(animationSlideOutRight);
                myKey--;
                // Adding the length before the modulo keeps the index non-negative, because Java's
                // % keeps the sign: from page 0, myKey becomes -1, and (177 + -1) % 177 = 176, the
                // last page.
                myKey = (Images.length + myKey) % Images.length;
                pageTurns++;
                // Show an interstitial every fourth page turn
                if(pageTurns==4){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    }
                    // The counter resets even when no ad was loaded, so a turn without a ready ad
                    // is skipped rather than carried over to the next tap.
                    pageTurns=0;
                }
                image.setImageResource(Images[myKey]);

            }
        });
        Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                image.startAnimation(animationSlideDown);
                myKey++;
                // Wraps forward: from index 176, 177 % 177 = 0, back to the first page.
                myKey = myKey % Images.length;
                pageTurns++;
                // Shares pageTurns with the Prev handler, so any mix of four taps in either
                // direction reaches this branch.
                if(pageTurns==4){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    }
                    pageTurns=0;
                }
                image.setImageResource(Images[myKey]);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Runs after SDK initialization and again after each interstitial is dismissed, each time with
     * a freshly built request.
     */
    void requestAds() {
        // use request builder to build adRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }

    void createInterstitialAd(AdRequest adRequest) {
        // Loads asynchronously; mInterstitialAd is only assigned in the callback, so show() calls
        // made before then find null and do nothing.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // From here the page-turn and Topic handlers see a non-null ad and can
                        // show it.
                        mInterstitialAd = interstitialAd;
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Starts loading the next interstitial; the reference was already
                                // nulled in onAdShowedFullScreenContent, so a dismissed ad is
                                // never shown again.
                                requestAds();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // requestAds is not called from this branch, so after a failed load no
                    // interstitial is shown again for the life of this activity.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Opens BookList on back instead of only returning to the previous screen; finish() below
        // makes sure this activity is closed.
        super.onBackPressed();
        startActivity(new Intent(MainActivity.this, BookList.class));
        finish();
    }
}
