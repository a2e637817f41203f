/*
 * Stand-in for the app's own backend server (the "<name>.php" endpoints under AppConstants.baseURL,
 * plus the Google Places/Geocoding calls, the payment gateway and the hiring page at the paths of
 * their outside addresses), which can't be had here. It does the
 * real work on an in-memory store (Store) loaded from the seed file standin/seed.json, using only
 * the JDK's com.sun.net.httpserver and Gson. Every image URL it hands out is served the one
 * placeholder PNG. OTPs are printed to System.out instead of being sent.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One request's parameters: query string, then JSON body, form or multipart fields; files maps a part name to its file name. */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** An answer: a JSON object, or other content (the hiring page, the placeholder image). */
    static class Answer {
        final int status;
        final String type;
        final byte[] body;
        /** Extra response headers, e.g. Location for a redirect. */
        final Map<String, String> headers = new HashMap<>();

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(JsonObject o) {
            return new Answer(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final Api api;
    private byte[] placeholder;

    private StandInServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(store, this);
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Base URL of every image the answers name. */
    String imageUrl() {
        return baseUrl() + "images/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("[standin] serving " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("images/")) {
                answer = new Answer(200, "image/png", placeholder);
            } else {
                Req req = new Req(path);
                readQuery(ex.getRequestURI().getRawQuery(), req);
                readBody(ex, req);
                synchronized (store) {
                    answer = api.answer(req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("RESULT", "FAILED");
            o.addProperty("DATA", "Server error: " + e);
            answer = new Answer(500, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", answer.type);
        answer.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static void readQuery(String raw, Req req) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.params.put(k, v);
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req.params, req.files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), req);
        } else {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                    JsonElement v = m.getValue();
                    req.params.put(m.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }
}
