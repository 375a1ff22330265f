/*
 * Runs once at process start, before any activity, to set up the networking library and the
 * StartApp ad SDK.
 */
package com.renvavio.javavpn.application;

import android.app.Application;

import com.renvavio.javavpn.router.AdsRouter;
import com.androidnetworking.AndroidNetworking;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class RenvavioApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AndroidNetworking.initialize(this);

        // Test ads and user consent are set before init so the SDK starts with them in place.
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.setUserConsent (getApplicationContext(),"pas", System.currentTimeMillis(), true);
        StartAppSDK.init(getApplicationContext(), AdsRouter.APPID_STARTAPP, true);
        StartAppAd.disableSplash();

    }

}
