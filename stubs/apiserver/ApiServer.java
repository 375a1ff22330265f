/*
 * Replacement of the two outside servers that the app talks to, which can't be had here: the app's
 * API (the sync POST of ConstantRouter.ACCESS_LIST_SERVER, answered from servers.json beside this
 * file) and the public-IP service (GET /json/, answered with the caller's own address). It runs on
 * a free loopback port; the app is pointed at it by ConstantRouter.ACCESS_LIST_SERVER and by the
 * JVM's http.proxyHost / http.proxyPort for the fixed URL http://ip-api.com/json/.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {
    public static final String SYNC_PATH = "/java_vpn/api/control/user/syncServer";

    private final HttpServer server;
    private final Path dataFile;
    private final String accessKey;
    private final String accessValue;

    /** Serves dataFile to a sync POST whose form field accessKey holds accessValue. */
    public ApiServer(Path dataFile, String accessKey, String accessValue) throws IOException {
        this.dataFile = dataFile;
        this.accessKey = accessKey;
        this.accessValue = accessValue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(SYNC_PATH, this::sync);
        server.createContext("/json/", this::publicIp);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String syncUrl() {
        return "http://127.0.0.1:" + port() + SYNC_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void sync(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            reply(exchange, 405, "{\"success\": false}");
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean granted = false;
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals(accessKey)
                    && URLDecoder.decode(field[1], StandardCharsets.UTF_8).equals(accessValue)) {
                granted = true;
            }
        }
        if (granted) {
            String servers = Files.readString(dataFile, StandardCharsets.UTF_8).trim();
            reply(exchange, 200, "{\"success\": true, \"message\": " + servers + "}");
        } else {
            reply(exchange, 200, "{\"success\": false}");
        }
    }

    private void publicIp(HttpExchange exchange) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        // This stub replies with only status and query, whereas ip-api.com's JSON reply also
        // carries location fields such as country and city.
        reply(exchange, 200, "{\"status\": \"success\", \"query\": \"" + caller + "\"}");
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
