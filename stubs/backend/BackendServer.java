// Stand-in for the app's back-end server, which cannot be had: it serves what the
// app's jobs call, computing every answer from the request and from in-memory state
// loaded from stubs/backend/state.json (which the calls change).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final String[] USER_FIELDS = {"id", "nickname", "avatar", "onetoone_money", "haoma", "sex"};

    private final JsonObject state;
    private final Path avatar;
    private final HttpServer server;
    private final ExecutorService pool;

    /** One answer: status, content type, body. */
    private static class Reply {
        final int code; final String type; final byte[] body;
        Reply(int code, String type, String body) { this(code, type, body.getBytes(StandardCharsets.UTF_8)); }
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private BackendServer(JsonObject state, Path avatar) throws IOException {
        this.state = state;
        this.avatar = avatar;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Loads the state file (relative to the working directory) and starts on a free port. */
    public static BackendServer start(String stateFile) throws IOException {
        Path file = Paths.get(stateFile).toAbsolutePath();
        JsonObject st;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            st = new Gson().fromJson(r, JsonObject.class);
        }
        BackendServer s = new BackendServer(st, file.resolveSibling("avatar.png"));
        // the JDK's dispatcher thread inherits daemon status: start it from a daemon thread
        Thread t = new Thread(s.server::start);
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Reply r;
            try {
                String path = ex.getRequestURI().getPath();
                Map<String, String> form = parseForm(ex);
                synchronized (state) { r = route(path, form); }
            } catch (RuntimeException e) {
                r = new Reply(500, TEXT, "server error: " + e);
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) { OutputStream os = ex.getResponseBody(); os.write(r.body); os.close(); }
        } finally {
            ex.close();
        }
    }

    private Reply route(String path, Map<String, String> f) throws IOException {
        if (path.startsWith("/users/detail/")) {
            JsonObject u = user(path.substring("/users/detail/".length()));
            return u == null ? noUser() : rr("200", "ok", userJson(u));
        }
        if (path.equals("/apis/avatar.php")) return new Reply(200, "image/png", Files.readAllBytes(avatar));
        if (path.equals("/iumobile/apis/index.php")) {
            if (!"get_room_info".equals(f.get("action"))) return new Reply(400, TEXT, "unknown action");
            JsonElement room = state.getAsJsonObject("rooms").get(String.valueOf(f.get("roomnumber")));
            return room == null ? new Reply(404, TEXT, "no such room") : new Reply(200, JSON, room.toString());
        }
        if (!path.startsWith("/lianmai/")) return new Reply(404, TEXT, "not found");
        JsonObject me = user(f.get("userid"));
        if (me == null) return noUser();
        String myId = me.get("id").getAsString();

        if (path.equals("/lianmai/flipPay")) {
            long fee = state.get("flip_fee").getAsLong(), bal = me.get("balance").getAsLong();
            if (bal < fee) return rr("500", "balance is not enough", null);
            me.addProperty("balance", bal - fee);
            JsonObject d = new JsonObject();
            d.addProperty("balance", String.valueOf(bal - fee));
            return rr("200", "ok", d);
        }
        if (path.equals("/lianmai/history")) {
            JsonArray out = new JsonArray();
            for (JsonElement id : history(myId)) {
                JsonObject u = user(id.getAsString());
                if (u == null) continue;
                JsonObject e = new JsonObject();
                e.add("user", userJson(u));
                out.add(e);
            }
            return rr("200", "ok", out);
        }
        if (path.equals("/lianmai/historyDel")) {
            JsonArray h = history(myId), kept = without(h, f.get("touserid"));
            if (kept.size() == h.size()) return rr("500", "no such history", null);
            state.getAsJsonObject("history").add(myId, kept);
            return rr("200", "deleted", null);
        }
        if (path.equals("/lianmai/getRoom")) {
            String filter = f.containsKey("filter") ? f.get("filter") : "";
            for (JsonElement e : state.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                String id = u.get("id").getAsString();
                if (id.equals(myId) || !(filter.isEmpty() || filter.equals(u.get("sex").getAsString()))) continue;
                // the match goes to the front of the caller's history
                JsonArray h = new JsonArray();
                h.add(id);
                h.addAll(without(history(myId), id));
                state.getAsJsonObject("history").add(myId, h);
                return rr("200", "ok", userJson(u));
            }
            return rr("500", "no one to match", null);
        }
        return new Reply(404, TEXT, "not found");
    }

    // ---- state helpers ----

    private JsonObject user(String id) {
        for (JsonElement e : state.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonArray history(String id) {
        JsonObject all = state.getAsJsonObject("history");
        return all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
    }

    private static JsonArray without(JsonArray a, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (!e.getAsString().equals(id)) out.add(e);
        return out;
    }

    /** The user as sent to the app (no balance). */
    private static JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : USER_FIELDS) if (u.has(k)) o.add(k, u.get(k));
        return o;
    }

    // ---- replies and requests ----

    private static Reply noUser() { return rr("404", "user not found", null); }

    /** A ResponseResult: {"api_code", "api_msg", "data"}. */
    private static Reply rr(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("api_code", code);
        o.addProperty("api_msg", msg);
        if (data != null) o.add("data", data);
        return new Reply(200, JSON, o.toString());
    }

    /** Form fields from the query string and the url-encoded body. */
    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        addPairs(m, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(b)) > 0; ) buf.write(b, 0, n);
        addPairs(m, new String(buf.toByteArray(), StandardCharsets.UTF_8));
        return m;
    }

    private static void addPairs(Map<String, String> m, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }
}
