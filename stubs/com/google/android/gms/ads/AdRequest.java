// Stand-in for the ads SDK (com.google.android.gms.ads), which is not rebuilt here.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since no ad server is reached. */
public class AdRequest {
    /**
     * The SDK's Builder also has setters such as addKeyword; this one has only build.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
