/*
 * The app's sync URL is a static field of ConstantRouter, and the proxy settings are JVM-wide
 * system properties. before() resets both at the start of every test, so a test that redirects
 * them through answering() or setProperty leaves nothing behind for the next one. The helpers are
 * static so tests can call them without the rule instance.
 */
package com.renvavio.javavpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;
import com.renvavio.javavpn.router.ConstantRouter;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Rule: runs the API server of stubs/ around each test, with the sync URL and the http proxy
 * pointed at it; also a server with a fixed reply, and waiting on the main looper.
 */
final class LocalServers extends ExternalResource {
    static final String DATA_FILE = "stubs/apiserver/servers.json";
    private ApiServer api;

    @Override
    protected void before() throws IOException {
        // Passing the app's own access key and value means the form the app sends is granted and
        // answered from the data file.
        api = new ApiServer(Paths.get(DATA_FILE), ConstantRouter.ACCESS_KEY, ConstantRouter.ACCESS_VAL);
        ConstantRouter.ACCESS_LIST_SERVER = api.syncUrl();
        // Through the proxy properties, the app's fixed public-IP URL reaches this server's /json/
        // context. A test can point proxyPort elsewhere to make that lookup fail.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
    }

    @Override
    protected void after() {
        api.stop();
    }

    /** A server that answers every request with body; the sync URL points at it. */
    static HttpServer answering(String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Overwrites the URL that before() set, for the rest of the current test. A server that is
        // then stopped leaves a URL nobody answers.
        ConstantRouter.ACCESS_LIST_SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/sync";
        return server;
    }

    /** Runs the main looper, as the app's background replies need, until condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 ticks of 50 ms, about 10 s in all. The sleep gives worker threads real time,
        // and idleFor runs what they posted to the main looper.
        for (int tick = 0; tick < 200 && !condition.getAsBoolean(); tick++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // instead of passing silently.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
