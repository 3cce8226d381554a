/*
 * Shows full-size wallpapers in a ViewPager, opening at the page index passed as the intent extra
 * "id" and saving that index to private preferences. A rewarded video ad instance is created, and
 * its listener shows the ad as soon as it reports loaded. The instance is handed to the pager
 * adapter and destroyed with the activity. Pressing back finishes the activity and then requests
 * an interstitial that is shown once it loads.
 */
package com.hd.bhajan.krishna.wallpaper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hd.bhajan.krishna.R;

import java.util.ArrayList;

public class WallpaperFullImageActivity extends Activity {

    /**
     * Page index taken from the launching intent, or -1 when the intent carries no extras.
     */
    int position;
    Bitmap bitmap;
    String sdCard;
    InterstitialAd mInterstitialAd;
    public RewardedVideoAd mRewardedVideoAd;

    /**
     * Full-size resource ids in page order: page n shows mThumbIds[n]. There are 60 entries, so
     * valid pages are 0 to 59.
     */
    public Integer[] mThumbIds = {
            R.drawable.imn2, R.drawable.imn3,
            R.drawable.imn4,
            R.drawable.image5001, R.drawable.image5002, R.drawable.image5003,
            R.drawable.image5004, R.drawable.image5005, R.drawable.image5006,
            R.drawable.image5008, R.drawable.image5009, R.drawable.image50010,
            R.drawable.image50011, R.drawable.image50012, R.drawable.image50013,
            R.drawable.image50014, R.drawable.image50016,
            R.drawable.image50018, R.drawable.image50020, R.drawable.image50021,
            R.drawable.image50022, R.drawable.image50023, R.drawable.image50024,
            R.drawable.image50025, R.drawable.image50026, R.drawable.image50027,
            R.drawable.image50028, R.drawable.image50029, R.drawable.image50031,
            R.drawable.image50032, R.drawable.image50033, R.drawable.image50034,
            R.drawable.image50035, R.drawable.image50036, R.drawable.image50037,
            R.drawable.image50038, R.drawable.image50039, R.drawable.image50040,
            R.drawable.image50041, R.drawable.bigim41, R.drawable.bigim42, R.drawable.bigim43,
            R.drawable.bigim44, R.drawable.bigim45, R.drawable.bigim46,
            R.drawable.kr38, R.drawable.kr39,
            R.drawable.kr40, R.drawable.kr41,
            R.drawable.kr42, R.drawable.kr43,
            R.drawable.kr44, R.drawable.kr45,
            R.drawable.kr46, R.drawable.kr47,
            R.drawable.kr48, R.drawable.kr49,
            R.drawable.kr50, R.drawable.kr51, R.drawable.kr52
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidermainactivity);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Only the loaded callback acts, showing the ad at once; every other callback is empty.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A NullPointerException here is printed and swallowed, so the activity keeps
                // running without the ad.
                try {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        Intent intent = getIntent();
        // getExtras() returns null when the intent has no extras, and the resulting exception sets
        // position to -1. If extras exist but lack "id", Bundle.getInt returns 0, so the pager
        // opens on the first page.
        try {
            position = intent.getExtras().getInt("id");
        } catch (Exception e) {
            position = -1;
        }
        // With -1 the pager never gets an adapter and stays empty.
        if (position >= 0)
            init(position);


        // The position is saved even when it is -1, under the key "position" in "myPrefs". apply
        // writes it to disk asynchronously.
        SharedPreferences preferences = getSharedPreferences(
                "myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("position", position);
        editor.apply();

    }


    public void download(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private ArrayList<Integer> ImagesArray = new ArrayList<>();
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private ViewPager mPager;

    /**
     * Copies every id into ImagesArray on each call. onCreate is the only caller, so the list ends
     * up with 60 entries.
     */
    private void init(int position) {
        for (int i = 0; i < mThumbIds.length; i++)
            ImagesArray.add(mThumbIds[i]);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(this, ImagesArray, position,mRewardedVideoAd));
        // Called after setAdapter so the page count is known. ViewPager clamps the index to the
        // page range, so an id of 75 opens page 59.
        mPager.setCurrentItem(position);
    }

    @Override
    public void onDestroy() {
        // The rewarded ad is released before the activity is torn down.
        mRewardedVideoAd.destroy();
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The interstitial requested next is
        // shown from its load callback, not here.
        super.onBackPressed();
        adfullscreen();
    }

    public void adfullscreen() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is set right after loadAd on the same thread, so it is in place before the
        // load callback can arrive.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    private void showInterstitial() {
        // The isLoaded check keeps show from being called on an ad that has not finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    protected boolean shouldAskPermissions() {
        // True on API 22 and above, since the check is strictly greater than Lollipop (API 21).
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP);
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void askPermissions() {
        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        // Code 200 identifies this request in the permission result callback.
        int requestCode = 200;
        requestPermissions(permissions, requestCode);
    }

}
