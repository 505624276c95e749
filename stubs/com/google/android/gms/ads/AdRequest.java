// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that can't be had here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
