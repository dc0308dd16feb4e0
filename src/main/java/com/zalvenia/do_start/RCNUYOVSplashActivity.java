/*
 * Declares a splash screen whose behavior comes entirely from SplashActivity.
 */
package com.zalvenia.do_start;

import com.ad.splash.SplashActivity;

public class RCNUYOVSplashActivity extends SplashActivity {
}
