/*
 * Replacement of com.androidnetworking.interfaces.StringRequestListener (library not served here).
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
