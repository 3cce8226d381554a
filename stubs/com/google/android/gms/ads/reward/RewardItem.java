// Stand-in for Google Mobile Ads' reward item, of which nothing is read: see StandInAd.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's RewardItem gives the reward's type and amount.
 */
public interface RewardItem {
}
