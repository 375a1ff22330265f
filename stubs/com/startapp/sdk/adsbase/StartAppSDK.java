/*
 * Stand-in for the Start.io (StartApp) ad SDK, served nowhere here; ad services are not rebuilt:
 * the set-up calls that the app makes do nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
