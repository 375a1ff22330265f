/*
 * Replacement of com.androidnetworking.error.ANError (library not served here): a failed request,
 * either no connection or a reply outside 2xx.
 */
package com.androidnetworking.error;

/**
 * Keeps only a message or a cause; the library's ANError also holds an error code, body and
 * detail.
 */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
