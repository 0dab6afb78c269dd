/*
 * Stand-in for the servers the app calls (its own backend under www.shop-backend.example,
 * www.dealsapp.example, www.shop-portal.example, www.shopcompare.example and api.catalog.example,
 * ip-api.com, the coupon feed, the games feed and the search-suggestion service), which can't be
 * had here. It listens on 127.0.0.1 only (HTTPS on 443, HTTP on 80); the JVM is pointed at it by
 * jdk.net.hosts.file and trusts its self-signed certificate through javax.net.ssl.trustStore
 * (both made at run time by prepare.sh, never committed).
 *
 * GET endpoints answer from stubs/backend/data/<endpoint>.json, <endpoint> being the path's
 * "*.php" segment without ".php" (or its last segment). Requests that carry input are worked out:
 * search suggestions and product suggestions are filtered by the typed text, ip-api answers the
 * caller's country from data/countries.json, other queries pick the matching entries of a data
 * file's list (see select), and POSTed user details and install sources are stored
 * (target/backend/store/) and acknowledged.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {
    private static BackendStandIn running;

    private final Path data;
    private final Path store;
    private HttpsServer https;
    private HttpServer http;

    private BackendStandIn(Path data, Path store) {
        this.data = data;
        this.store = store;
    }

    /** Starts the stand-in once per JVM; keystore and folders come from system properties set by the build. */
    public static synchronized BackendStandIn start() throws Exception {
        if (running != null) return running;
        Path base = Paths.get(System.getProperty("backend.dir", "target/backend"));
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        BackendStandIn b = new BackendStandIn(data, base.resolve("store"));
        Files.createDirectories(b.store);
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(base.resolve("server.p12").toFile())) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        try {
            b.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.https.port", 443)), 0);
            b.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            b.https.createContext("/", b::handle);
            b.https.setExecutor(Executors.newFixedThreadPool(4));
            b.https.start();
            b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.http.port", 80)), 0);
            b.http.createContext("/", b::handle);
            b.http.setExecutor(Executors.newFixedThreadPool(2));
            b.http.start();
        } catch (java.net.BindException alreadyServed) {
            // another class loader of this JVM (a fresh Robolectric sandbox) started it already
        }
        running = b;
        return b;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:443 and :80");
        Thread.currentThread().join();
    }

    /** What was POSTed to an endpoint, one JSON object a line. */
    public Path storeOf(String endpoint) {
        return store.resolve(endpoint + ".jsonl");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String endpoint = endpoint(path);
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "application/json", post(endpoint, body).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if ("json".equals(endpoint) && "ip-api.com".equals(host(ex))) {
                send(ex, 200, "application/json", country(ex).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sg/")) {
                send(ex, 200, "application/json", suggestions(query.getOrDefault("command", "")).getBytes(StandardCharsets.UTF_8));
            } else if ("getProductSuggesstion".equals(endpoint)) {
                send(ex, 200, "application/json", products(query.getOrDefault("product_code", "")).getBytes(StandardCharsets.UTF_8));
            } else {
                Path file = data.resolve(endpoint + ".json");
                if (Files.isRegularFile(file)) {
                    send(ex, 200, "application/json", select(Files.readString(file), query).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", ("no data for " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String endpoint(String path) {
        String last = "";
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (seg.endsWith(".php")) return seg.substring(0, seg.length() - 4);
            last = seg;
        }
        return last;
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? "" : h.replaceAll(":\\d+$", "");
    }

    /** insert_user_details: 1 for a new mobile number, 0 for one already registered; insert_app_source: 1 once per device. */
    private synchronized JSONObject post(String endpoint, Map<String, String> body) throws IOException, JSONException {
        String key = "insert_user_details".equals(endpoint) ? body.get("userMobileNo") : body.get("userDeviceId");
        Path file = storeOf(endpoint);
        boolean known = false;
        if (key != null && Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                JSONObject o = new JSONObject(line);
                if (key.equals(o.optString("userMobileNo", o.optString("userDeviceId")))) known = true;
            }
        }
        if (!known) {
            Files.writeString(file, new JSONObject(body) + "\n", StandardCharsets.UTF_8,
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        }
        return new JSONObject().put("success", known ? 0 : 1);
    }

    /** ip-api's answer for the caller's address, from the prefixes in data/countries.json. */
    private JSONObject country(HttpExchange ex) throws IOException, JSONException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        if (forwarded != null) ip = forwarded.split(",")[0].trim();
        JSONObject table = new JSONObject(Files.readString(data.resolve("countries.json")));
        String best = null;
        for (String prefix : table.keySet()) {
            if (ip.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        JSONObject answer = new JSONObject().put("query", ip);
        if (best == null) return answer.put("status", "fail").put("message", "reserved range");
        JSONObject c = table.getJSONObject(best);
        return answer.put("status", "success").put("country", c.getString("country")).put("countryCode", c.getString("countryCode"));
    }

    /** Search suggestions: the known queries that start with (or contain) the typed text, five at most. */
    private String suggestions(String typed) throws IOException, JSONException {
        JSONArray all = new JSONArray(Files.readString(data.resolve("suggestions.json")));
        JSONArray results = new JSONArray();
        String t = typed.toLowerCase().trim();
        for (int pass = 0; pass < 2 && results.length() < 5; pass++) {
            for (int i = 0; i < all.length() && results.length() < 5; i++) {
                String s = all.getString(i);
                boolean hit = pass == 0 ? s.toLowerCase().startsWith(t) : !s.toLowerCase().startsWith(t) && s.toLowerCase().contains(t);
                if (!t.isEmpty() && hit) results.put(new JSONObject().put("key", s));
            }
        }
        return new JSONObject().put("gossip", new JSONObject().put("qry", typed).put("results", results)).toString();
    }

    /**
     * A data file's answer to a query: of its one list, an entry with a field named like a query
     * parameter is kept only when that field equals the parameter's value (getNewsFeeds.php?section=
     * india&language=Hindi, getNewsItems.php?rss_url=..., getNewsWebsites.php?language=...). Files
     * whose entries have no such field are answered as they are.
     */
    static String select(String json, Map<String, String> query) throws JSONException {
        if (query.isEmpty()) return json;
        Object root = new JSONTokener(json).nextValue();
        JSONArray list = null;
        String member = null;
        if (root instanceof JSONArray) {
            list = (JSONArray) root;
        } else if (root instanceof JSONObject) {
            for (java.util.Iterator<String> it = ((JSONObject) root).keys(); it.hasNext(); ) {
                String k = it.next();
                if (((JSONObject) root).get(k) instanceof JSONArray) {
                    if (list != null) return json;
                    list = ((JSONObject) root).getJSONArray(k);
                    member = k;
                }
            }
        }
        if (list == null) return json;
        JSONArray kept = new JSONArray();
        boolean dropped = false;
        for (int i = 0; i < list.length(); i++) {
            Object e = list.get(i);
            boolean keep = true;
            if (e instanceof JSONObject) {
                for (Map.Entry<String, String> q : query.entrySet()) {
                    if (((JSONObject) e).has(q.getKey()) && !((JSONObject) e).optString(q.getKey()).equals(q.getValue())) keep = false;
                }
            }
            if (keep) kept.put(e); else dropped = true;
        }
        if (!dropped) return json;
        return member == null ? kept.toString() : ((JSONObject) root).put(member, kept).toString();
    }

    /** Product suggestions for the typed product code: every product whose name contains it. */
    private String products(String code) throws IOException, JSONException {
        JSONArray all = new JSONObject(Files.readString(data.resolve("products.json"))).getJSONArray("result");
        JSONArray hits = new JSONArray();
        String t = code.toLowerCase().trim();
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (!t.isEmpty() && p.optString("name").toLowerCase().contains(t)) hits.put(p);
        }
        return new JSONObject().put("result", hits).toString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        // Volley reads a body without a charset as ISO-8859-1; the data (news in Hindi, Tamil...) is UTF-8
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image/") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 one-colour PNG, its colour taken from the image's name, for every image URL the data names. */
    static byte[] png(String name) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(StandardCharsets.UTF_8));
        int rgb = (int) crc.getValue() & 0xFFFFFF;
        int w = 64;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0, p = 0; y < w; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        long v = c.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
