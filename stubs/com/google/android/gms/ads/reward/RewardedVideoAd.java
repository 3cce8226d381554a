// Stand-in for Google Mobile Ads' rewarded video ad: see StandInAd.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public class RewardedVideoAd extends StandInAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the unit id and request and never calls onRewardedVideoAdFailedToLoad, unlike the
     * SDK.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        load(() -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    /**
     * Only drops the listener, so a later loadAd still marks the ad loaded but calls no one back.
     */
    public void destroy() {
        listener = null;
    }
}
