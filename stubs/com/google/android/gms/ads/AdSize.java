// Stand-in for the Google Mobile Ads (AdMob) SDK: the ad sizes the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
