/*
 * Replacement of com.androidnetworking.common.ANRequest (library not served here): a GET or a form
 * POST over HttpURLConnection, run off the main thread and answered on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "android-networking");
        thread.setDaemon(true);
        return thread;
    });

    private final String method;
    private final String url;
    private final Map<String, String> bodyParameters;

    private ANRequest(Builder builder) {
        method = builder.method;
        url = builder.url;
        bodyParameters = new LinkedHashMap<>(builder.bodyParameters);
    }

    public void getAsString(StringRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String response = execute();
                mainThread.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                mainThread.post(() -> listener.onError(error));
            }
        });
    }

    private String execute() throws ANError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (method.equals("POST")) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A reply outside 2xx fails with only this message, and its body is not read; the
            // library's ANError also carries the status code and the error body.
            if (code < 200 || code > 299) {
                throw new ANError("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new ANError(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /** Tags name requests for cancelling, which the app never does. */
        public Builder setTag(Object tag) {
            return this;
        }

        /** Every request gets its own thread at once, so no queue order is kept. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
