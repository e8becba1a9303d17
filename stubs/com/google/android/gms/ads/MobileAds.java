package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK, which no registry here serves: it starts no ad service.
 */
public class MobileAds {
    /**
     * Empty body here, whereas the SDK's initialize starts its ad services.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
