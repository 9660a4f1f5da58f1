// Stand-in for the Google Mobile Ads SDK: loads end on the main looper; show closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // No listener callback here; the SDK tells the listener about load success or failure.
        new Handler(Looper.getMainLooper()).post(() -> loaded = !MobileAds.offline);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; the SDK calls onAdClosed only when the user dismisses the ad.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
