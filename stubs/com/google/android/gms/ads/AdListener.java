// Stand-in for Google Mobile Ads' ad listener: see StandInAd.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the SDK's AdListener also has failure, open and close
     * callbacks.
     */
    public void onAdLoaded() {
    }
}
