// Replacement of the app's backend for local runs and tests: an HTTP server on loopback that answers the
// server lists, one server's credentials, the ad config and the ad positions from backend.json beside it,
// in the {code, message, result} envelope, and keeps the bodies posted to the counts collector.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    private static final String API = "/app/api/v1/";
    private final HttpServer server;
    private final JsonObject data;
    private final List<String> posted = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given loopback port; 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app.backend.url and app.collector.url system properties. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The bodies posted to the counts collector, oldest first. */
    public List<String> posted() {
        return posted;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonElement result = null;
        if (path.equals("/v1/user/count")) {
            posted.add(new String(body, StandardCharsets.UTF_8));
            result = new JsonObject();
        } else if (path.equals(API + "c03/c0001")) {
            result = data.get("free");
        } else if (path.equals(API + "c03/vip")) {
            result = data.get("vip");
        } else if (path.startsWith(API + "c03/c0001/")) {
            result = data.getAsJsonObject("credentials").get(path.substring((API + "c03/c0001/").length()));
        } else if (path.equals(API + "ad/config")) {
            result = data.get("adConfig");
        } else if (path.equals(API + "ad/holder")) {
            result = data.get("adHolder");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", result == null ? 404 : 0);
        answer.addProperty("message", result == null ? "not found: " + path : "ok");
        answer.add("result", result);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(result == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
