// Stand-in for Google Mobile Ads' interstitial ad: see StandInAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignores the unit id; the SDK's InterstitialAd keeps it and refuses loadAd until one is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always completes with onAdLoaded, whereas the SDK's load can report a failure instead.
     */
    public void loadAd(AdRequest request) {
        load(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
