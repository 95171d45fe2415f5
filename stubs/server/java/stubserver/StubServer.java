/*
 * Stand-in for the app's API server (HttpUrl.BASE): a small working backend on plain HTTP.
 * It takes the form POSTs the app sends, knows the user by the "token" header and answers
 * {code, msg, data}: "200" for success, "202" when a valid token is needed and missing, "201"
 * for any other refusal. Its data starts from the JSON files in stubs/server/data and changes
 * with what the app does; reset() reloads them. Each area of the API registers its endpoints
 * from its own class.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: returns the reply's data (any JSON-able value) or throws a Reply. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    final Store store;

    private StubServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Accounts.register(this);
        Files.register(this);
        Catalog.register(this);
        Cart.register(this);
        Orders.register(this);
        Mine.register(this);
        Trends.register(this);
        http.start();
    }

    /** Starts a server on the given port (0 picks a free one) with the data in dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** The data folder beside this source tree: stubs/server/data from the project root. */
    public static File defaultDataDir() {
        return new File(System.getProperty("fox.stub.data", "stubs/server/data"));
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The endpoint that serves path, or null. */
    public Endpoint endpoint(String path) {
        return routes.get(path);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's HttpUrl.BASE must be set to (system property fox.api) to reach this server. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the data back to what the files hold. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(Files.PREFIX)) {
                Files.serve(this, exchange);
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, exchange, readAll(exchange.getRequestBody()));
            JSONObject reply = new JSONObject(true);
            synchronized (store) {
                try {
                    Object data = endpoint.handle(call);
                    reply.put("code", "200");
                    reply.put("msg", call.message);
                    reply.put("data", data == null ? "" : Files.absolute(JSON.parse(JSON.toJSONString(data)), exchange.getRequestHeaders().getFirst("Host")));
                } catch (Reply refusal) {
                    reply.put("code", refusal.code);
                    reply.put("msg", refusal.getMessage());
                    reply.put("data", "");
                }
            }
            String body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
            System.out.println("[stub-server] " + path + " " + call.params + " -> " + abbreviate(body));
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String abbreviate(String body) {
        return body.length() > 300 ? body.substring(0, 300) + "…" : body;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** java stubserver.StubServer [port] — serves until killed; prints the base URL to give the app. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, defaultDataDir());
        System.out.println("[stub-server] listening on " + server.base() + " (start the app with -Dfox.api=" + server.base() + ")");
    }
}
