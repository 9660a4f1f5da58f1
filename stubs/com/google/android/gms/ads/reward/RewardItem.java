// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.reward;

/**
 * Only the amount here; the SDK's item also has a type.
 */
public interface RewardItem {
    int getAmount();
}
