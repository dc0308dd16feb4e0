// Stand-in for the Facebook Audience Network ad size (the SDK is not served): the constant only.
package com.facebook.ads;

public class AdSize {
    /**
     * Holds no size in this stub, unlike Facebook's BANNER_320_50, which is 320 by 50.
     */
    public static final AdSize BANNER_320_50 = new AdSize();
}
