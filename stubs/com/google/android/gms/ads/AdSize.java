// Stand-in for the Google Mobile Ads ad size (the SDK is not served): the constant only.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no size in this stub, unlike Google's BANNER, which is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
