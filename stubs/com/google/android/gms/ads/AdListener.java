// Stand-in for the ads SDK (com.google.android.gms.ads), which is not rebuilt here.
package com.google.android.gms.ads;

/** Hears an InterstitialAd's events; override what you need. */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has failure and close callbacks; this stub offers only this one.
     */
    public void onAdLoaded() {
    }
}
