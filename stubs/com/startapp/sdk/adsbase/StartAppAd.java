/*
 * Stand-in for the Start.io (StartApp) ad SDK, served nowhere here: there is no splash ad to turn
 * off.
 */
package com.startapp.sdk.adsbase;

public class StartAppAd {

    public static void disableSplash() {
    }
}
