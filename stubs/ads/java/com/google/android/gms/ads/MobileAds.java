// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (play-services-ads, an ad
// service, not served by Maven Central): there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
