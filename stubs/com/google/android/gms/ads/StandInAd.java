// Stand-in for Google Mobile Ads (not served, and an ad service): no ad is fetched. A load completes
// later on the main looper, as a real one would, and show() only logs.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd {
    private boolean loaded;

    /** Marks the ad loaded on the main looper, then runs onLoaded. */
    protected void load(Runnable onLoaded) {
        // Never fails: loaded always becomes true, unlike the SDK, where a load can end in a
        // failure callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            onLoaded.run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs and clears loaded even when nothing was loaded; the SDK's show displays the ad full
     * screen and shows nothing when it is not loaded.
     */
    public void show() {
        Log.i("Ads", getClass().getSimpleName() + " shown");
        loaded = false;
    }
}
