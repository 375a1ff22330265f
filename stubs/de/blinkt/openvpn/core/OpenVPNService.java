/*
 * Stand-in for the OpenVPN library's OpenVPNService (de.blinkt.openvpn, served nowhere here). It
 * keeps the last tunnel state and sends it as a "connectionState" local broadcast, posted to the
 * main looper as a real tunnel answers later.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    private static String status = "DISCONNECTED";
    private static Context appContext;

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = "DISCONNECTED";
    }

    /** The stand-in's own hook for OpenVpnApi and OpenVPNThread: keeps and broadcasts a state. */
    public static void changeState(Context context, String state) {
        if (context != null) appContext = context.getApplicationContext();
        status = state;
        if (appContext == null) return;
        Context target = appContext;
        new Handler(Looper.getMainLooper()).post(() -> LocalBroadcastManager.getInstance(target)
                .sendBroadcast(new Intent("connectionState").putExtra("state", state)));
    }
}
