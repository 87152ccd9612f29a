/*
 * Shows a fixed list of 29 numbered titles. When a row is tapped, it opens MainActivity with an
 * integer "fpage" extra for that row and then closes itself. A banner ad loads as soon as the
 * layout exists, but an interstitial is requested only after MobileAds initialization completes.
 * The single mInterstitialAd field is shared: the load callbacks fill or clear it, and the tap and
 * back handlers show it only when it is non-null. Showing an ad clears the field and dismissing
 * one starts the next load, so the activity holds at most one loaded interstitial at a time.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;

/**
 * Every exit path here, whether a tap on rows 0 to 28 or a back press, starts the next activity
 * and then calls finish, so this screen does not stay underneath it.
 */
public class BookList extends AppCompatActivity {
    /**
     * Looked up once in rhymes_list_main and used only to start a single banner load in onCreate.
     */
    private AdView mAdView;
    /**
     * Null until a load succeeds. onAdLoaded sets it, and it is reset to null when the ad is shown
     * or a load fails. Each show call first checks it for null, because taps can arrive before any
     * load has finished.
     */
    InterstitialAd mInterstitialAd;

    /**
     * The layout must be set before any findViewById call, since both adView and listView are
     * looked up in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhymes_list_main);

        // The interstitial load waits for this callback. Until initialization has finished and a
        // load has then succeeded, the null checks below skip the ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestAds();
            }
        });
        // The banner load is not tied to the initialization callback. It starts right away with a
        // default request that has no extra settings.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create a list of words
        ArrayList<Word> words = new ArrayList<>();
        // Each Word pairs a displayed number with a title. The click handler receives the list
        // index, not the number string, so entry "1" arrives as position 0 and entry "29" as
        // position 28. Adding or reordering entries here shifts every position, and the branches
        // in onItemClick must be changed to match.
        words.add(new Word("1", "بسم اللہ الرحمٰن الرحیم"));
        words.add(new Word("2", "موت کو یاد کرنا مستحب ہے"));
        words.add(new Word("3", "موت کی تمنا کرنا منع ہے"));
        words.add(new Word("4", "موت کی سختیاں"));
        words.add(new Word("5", "مرتے وقت مومن کے اعزازات"));
        words.add(new Word("6", "مرتے وقت کافر کی سزائیں"));
        words.add(new Word("7", "میت کا کلام کرنا اور سننا"));
        words.add(new Word("8", "قبر کا مفہوم"));
        words.add(new Word("9", "قبر کی تعمتیں حق ہیں"));
        words.add(new Word("10", "عزاب قبر حق ہے"));
        words.add(new Word("11", "عزاب قبر، قرآن مجید کی روشنی میں"));
        words.add(new Word("12", "عزاب قبر کی سختی"));
        words.add(new Word("13", "کبیرہ گناہوں پر عزاب قبر ہوتا ہے"));
        words.add(new Word("14", "\u0642\u0628\u0631 \u06a9\u06d2 \u062f\u0648 \u0641\u0631\u0634\u062a\u06d2\u06d4\u06d4\u06d4 \u0645\u0646\u06a9\u0631\u0627\u0648\u0631\u0646\u06a9\u06cc\u0631"));
        words.add(new Word("15", "قبر میں سوال و جواب کے وقت میت کی کیفیت"));
        words.add(new Word("16", "قبر میں تعمتوں کی اقسام"));
        words.add(new Word("17", "قبر میں عزابوں کی اقسام"));
        words.add(new Word("18", "عزاب قبر اور سلف صالحین"));
        words.add(new Word("19", "اے میرے رب! معاف فرما اور رحم فرما"));
        words.add(new Word("20", "قبر کا مومن میت کو دبانا"));
        words.add(new Word("21", "عقیدہ توحید اور منکرنکیرکےسوال"));
        words.add(new Word("22", "نیک اعمال عزاب قبر سے ڈھال ہیں"));
        words.add(new Word("23", "فتنہ قبرسےمحفوظ رہنے والے لوگ"));
        words.add(new Word("24", "قبروں میں اجسام کی حالت"));
        words.add(new Word("25", "جسم سے نکلنے کے بعد روح کہاں قیام کرتی ہے؟"));
        words.add(new Word("26", "کیا روح کا دنیا میں واپس آنا ممکن ہے؟"));
        words.add(new Word("27", "عزاب قبر سے پناہ مانگنے کی دعائیں"));
        words.add(new Word("28", "اہل قبور کے لئے استغفار"));
        words.add(new Word("29", "متفرق مسائل"));

        // WordAdapter receives the whole list, and nothing here changes the list afterwards, so
        // the 29 rows stay fixed while the activity lives.
        final WordAdapter adapter = new WordAdapter(this, words);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // Each branch builds an explicit MainActivity intent, puts one int under the key fpage and
        // starts it with the slide_down/slide_up transition. It then finishes this activity, and
        // for some positions shows the interstitial if one is loaded. The if statements are
        // separate rather than chained, but a tap has one position, so at most one branch runs; a
        // position above 28 matches none, and the tap does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, titled "1", sends fpage 0 and may show an interstitial. The values
                // rise with the position: position 1 sends 72 and position 2 sends 75.
                if (position == 0) {
                    Intent chapterIntent1 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent1.putExtra("fpage", 0);
                    startActivity(chapterIntent1);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    // The ad is shown only after the next activity has started and this one has
                    // finished. The null check covers taps that arrive before a load succeeds, or
                    // right after an earlier ad was shown and the field was cleared.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                // Position 1 has no ad call, so tapping it never shows an interstitial even when
                // one is loaded. The loaded ad stays in the field for a later tap or a back press.
                if (position == 1) {
                    Intent chapterIntent2 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent2.putExtra("fpage", 72);
                    startActivity(chapterIntent2);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 2) {
                    Intent chapterIntent3 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent3.putExtra("fpage", 75);
                    startActivity(chapterIntent3);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                // The rows that show an ad are every third position (0, 3, 6, 9, 12, 15, 18, 21
                // and 24) and then 26 and 28. For example, position 3 sends fpage 77 and may show
                // the ad, while positions 4 and 5 send 79 and 89 without it.
                if (position == 3) {
                    Intent chapterIntent4 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent4.putExtra("fpage", 77);
                    startActivity(chapterIntent4);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 4) {
                    Intent chapterIntent5 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent5.putExtra("fpage", 79);
                    startActivity(chapterIntent5);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 5) {
                    Intent chapterIntent6 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent6.putExtra("fpage", 89);
                    startActivity(chapterIntent6);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 6) {
                    Intent chapterIntent7 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent7.putExtra("fpage", 96);
                    startActivity(chapterIntent7);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 7) {
                    Intent chapterIntent8 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent8.putExtra("fpage", 98);
                    startActivity(chapterIntent8);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 8) {
                    Intent chapterIntent9 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent9.putExtra("fpage", 99);
                    startActivity(chapterIntent9);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 9) {
                    Intent chapterIntent10 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent10.putExtra("fpage", 101);
                    startActivity(chapterIntent10);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 10) {
                    Intent chapterIntent11 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent11.putExtra("fpage", 104);
                    startActivity(chapterIntent11);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 11) {
                    Intent chapterIntent12 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent12.putExtra("fpage", 106);
                    startActivity(chapterIntent12);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 12) {
                    Intent chapterIntent13 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent13.putExtra("fpage", 109);
                    startActivity(chapterIntent13);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 13) {
                    Intent chapterIntent14 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent14.putExtra("fpage", 110);
                    startActivity(chapterIntent14);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 14) {
                    Intent chapterIntent15 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent15.putExtra("fpage", 113);
                    startActivity(chapterIntent15);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 15) {
                    Intent chapterIntent16 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent16.putExtra("fpage", 115);
                    startActivity(chapterIntent16);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                // Position 16 jumps from 115 to 128, the largest step after the 0-to-72 step. Each
                // row's value is written out by hand; nothing computes it from the row before.
                if (position == 16) {
                    Intent chapterIntent17 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent17.putExtra("fpage", 128);
                    startActivity(chapterIntent17);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 17) {
                    Intent chapterIntent18 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent18.putExtra("fpage", 139);
                    startActivity(chapterIntent18);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 18) {
                    Intent chapterIntent19 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent19.putExtra("fpage", 146);
                    startActivity(chapterIntent19);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 19) {
                    Intent chapterIntent20 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent20.putExtra("fpage", 150);
                    startActivity(chapterIntent20);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 20) {
                    Intent chapterIntent21 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent21.putExtra("fpage", 152);
                    startActivity(chapterIntent21);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 21) {
                    Intent chapterIntent22 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent22.putExtra("fpage", 155);
                    startActivity(chapterIntent22);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 22) {
                    Intent chapterIntent23 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent23.putExtra("fpage", 157);
                    startActivity(chapterIntent23);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 23) {
                    Intent chapterIntent24 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent24.putExtra("fpage", 160);
                    startActivity(chapterIntent24);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 24) {
                    Intent chapterIntent25 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent25.putExtra("fpage", 163);
                    startActivity(chapterIntent25);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                // Here the every-third pattern ends: position 25 (fpage 166) shows no ad, 26 (168)
                // does, 27 (170) does not, and 28 (172) does.
                if (position == 25) {
                    Intent chapterIntent26 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent26.putExtra("fpage", 166);
                    startActivity(chapterIntent26);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                if (position == 26) {
                    Intent chapterIntent27 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent27.putExtra("fpage", 168);
                    startActivity(chapterIntent27);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
                if (position == 27) {
                    Intent chapterIntent28 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent28.putExtra("fpage", 170);
                    startActivity(chapterIntent28);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                }
                // Position 28 is the last row and matches title "29". A row added after it needs
                // its own branch here, or tapping it will do nothing.
                if (position == 28) {
                    Intent chapterIntent29 = new Intent(BookList.this, MainActivity.class);
                    chapterIntent29.putExtra("fpage", 172);
                    startActivity(chapterIntent29);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(BookList.this);
                    }
                }
            }
        });
    }

    /**
     * Builds a new empty request and starts an interstitial load with it. This runs once
     * initialization completes and after each dismissed interstitial.
     */
    void requestAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }

    /**
     * Starts an asynchronous load and returns before the ad arrives. The result reaches this
     * activity only through the callback, which writes mInterstitialAd.
     */
    void createInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Storing the ad makes it available to the next tap or back press. The
                        // content callback is attached here, before any show can happen, since
                        // show is only called when the field is non-null.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // A dismissal is the only point that starts a reload after
                                        // an ad has been shown, so each ad the user closes is
                                        // replaced by a new load.
                                        requestAds();
                                    }

                                    // A failure to show leaves the field as it was and starts no
                                    // new load.
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field when the ad is shown stops a later
                                        // tap from showing this same InterstitialAd object again,
                                        // whether it is still on screen or already closed.
                                        mInterstitialAd = null;
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    // A failed load leaves the field null, and nothing here tries again; only
                    // initialization and a dismissal call requestAds.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The default back handling runs first. MainMenu is then started and finish is called, after
     * which the interstitial is shown if one is loaded, in the same order as the tap branches.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(BookList.this, MainMenu.class));
        finish();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(BookList.this);
        }
    }
}
