// Stand-in for the ads SDK (com.google.android.gms.ads), which is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. Loading reaches no server: like the real SDK it completes later, on the main
 * thread, and then tells the listener. Showing draws nothing; it logs the ad unit instead.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and always succeeds, unlike the SDK, which can report a load failure.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs even when nothing has loaded, unlike the SDK.
     */
    public void show() {
        Log.i("InterstitialAd", "Showing interstitial of ad unit " + adUnitId);
        loaded = false;
    }
}
