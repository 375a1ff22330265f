/*
 * Replacement of the Fast Android Networking library (com.androidnetworking), which no registry
 * here serves: the entry points that the app calls, over the JDK's HttpURLConnection.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /** Each request opens its own connection, so there is no shared client to set up. */
    public static void initialize(Context context) {
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    /**
     * The library returns a separate PostRequestBuilder for POST, but here GET and POST share one
     * Builder.
     */
    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }
}
