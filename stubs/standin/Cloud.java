// Stand-in for the maker's cloud, which keeps the accounts and commands the cookers (not the
// original service): a small HTTP server on this machine that answers the paths the app's URL
// builders make, with state in memory. Tests start it in-process with Cloud.start(0); on its own
// it runs with main (port from args[0], default 8090). The app reaches it when the Java system
// property "dicooker.server" is its base address.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Cloud {

    /** One endpoint: the reply is written as JSON (a String as it is). */
    public interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    /** URL parameters use the first key, the avatar upload (util.UploadUtil) the second. */
    private static final String[] KEYS = {"com.melbetix.dicook", "DES_KEY_PLACEHOLDER"};
    static final Gson GSON = new Gson();
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final List<Runnable> RESETS = new ArrayList<>();
    /** Served under their path as they are (uploaded avatars). */
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, String> FILE_TYPES = new HashMap<>();
    /** phone → the token of its current session. */
    static final Map<String, String> TOKENS = new HashMap<>();
    private static HttpServer server;
    private static String base;

    /** "GROUP/name" for basePath + "GROUP/name.action", "app/name" for the older ones. */
    public static synchronized void register(String key, Endpoint endpoint) {
        ENDPOINTS.put(key, endpoint);
    }

    /** What a group clears on reset(). */
    public static synchronized void onReset(Runnable clear) {
        RESETS.add(clear);
    }

    public static synchronized void reset() {
        TOKENS.clear();
        FILES.clear();
        FILE_TYPES.clear();
        for (Runnable clear : RESETS) {
            clear.run();
        }
    }

    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return base;
        }
        loadGroups();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", Cloud::serve);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, the server's own thread is one too: it does not keep a
        // test JVM alive (main waits for ever instead).
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        server = s;
        base = "http://127.0.0.1:" + s.getAddress().getPort();
        return base;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("[cloud] listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
        Thread.currentThread().join();
    }

    public static synchronized void putFile(String path, byte[] bytes, String type) {
        FILES.put(path, bytes);
        FILE_TYPES.put(path, type);
    }

    /** A new token for this phone; the one before stops working. */
    static String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(phone, token);
        return token;
    }

    /** {"code":"200","message":"成功","data":{k1:v1,...}}. */
    public static JsonObject ok(String... keysAndValues) {
        JsonObject data = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            data.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return ok(data);
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "成功");
        reply.add("data", data);
        return reply;
    }

    /** Every class of this package registers its endpoints when it is loaded. */
    private static void loadGroups() throws IOException {
        URL here = Cloud.class.getResource("Cloud.class");
        List<String> names = new ArrayList<>();
        if ("jar".equals(here.getProtocol())) {
            Enumeration<JarEntry> entries = ((JarURLConnection) here.openConnection()).getJarFile().entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement().getName());
            }
        } else {
            for (String name : new File(URI.create(here.toString())).getParentFile().list()) {
                names.add("standin/" + name);
            }
        }
        for (String name : names) {
            if (name.matches("standin/[^/$]+\\.class")) {
                try {
                    Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        try {
            if (path.equals("/jy.txt")) {
                // The remote go/no-go flag of SplashActivity: always refused.
                body = "{\"isJy\":false}".getBytes(StandardCharsets.UTF_8);
            } else {
                Req r = new Req(exchange);
                synchronized (Cloud.class) {
                    if (FILES.containsKey(path)) {
                        body = FILES.get(path);
                        type = FILE_TYPES.get(path);
                    } else {
                        String[] parts = path.replaceAll("\\.action$", "").split("/");
                        String key = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
                        Endpoint endpoint = ENDPOINTS.get(key);
                        Object reply;
                        if (endpoint == null) {
                            System.out.println("[cloud] 404 " + exchange.getRequestMethod() + " " + path);
                            status = 404;
                            reply = "{\"code\":\"404\",\"message\":\"no such path\"}";
                        } else if (r.raw("data2") != null && !r.signedIn()) {
                            reply = "{\"code\":\"410\",\"message\":\"登录已过期，请重新登录\"}";
                        } else {
                            reply = endpoint.handle(r);
                        }
                        body = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("[cloud] 500 " + path + ": " + e);
            status = 500;
            body = ("{\"code\":\"500\",\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** DES/ECB/PKCS5Padding with the first 8 bytes of the key, from upper-case hex; null if it is not that. */
    static String decrypt(String hex) {
        if (!hex.matches("([0-9A-Fa-f]{16})+")) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                byte[] keyBytes = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)).getKey();
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
                return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(cipher.doFinal(bytes))).toString();
            } catch (Exception wrongKey) {
                // the next key, else not DES
            }
        }
        return null;
    }

    /** A request: its parameters (query and multipart form), decrypted where they are DES hex. */
    public static class Req {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        private final String host;
        private final String address;
        private JsonObject data;
        private JsonObject auth;

        Req(HttpExchange exchange) throws IOException {
            host = exchange.getRequestHeaders().getFirst("Host");
            address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        params.put(part.substring(0, eq), value(part.substring(eq + 1)));
                    }
                }
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
                if (m.find()) {
                    multipart(readAll(exchange.getRequestBody()), "--" + m.group(1));
                }
            }
            data = object(params.get("data"));
            auth = object(params.get("data2"));
        }

        /** A parameter as sent, decrypted or URL-decoded; null if absent. */
        public String raw(String name) {
            return params.get(name);
        }

        /** A key of the JSON in "data"; null if absent or "data" is not a JSON object. */
        public String data(String key) {
            return get(data, key);
        }

        /** A key of the JSON in "data2" ({phone, token}). */
        public String auth(String key) {
            return get(auth, key);
        }

        /** The signed-in phone (data2 phone, whose token was checked before the endpoint runs). */
        public String phone() {
            return auth("phone");
        }

        public byte[] file(String name) {
            return files.get(name);
        }

        /** "http://host:port" as the client addressed this server. */
        public String base() {
            return "http://" + host;
        }

        /** The address the request came from. */
        public String address() {
            return address;
        }

        boolean signedIn() {
            String token = auth("token");
            return token != null && !token.isEmpty() && token.equals(TOKENS.get(phone()));
        }

        private static String get(JsonObject json, String key) {
            JsonElement e = json == null ? null : json.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        private static JsonObject object(String text) {
            try {
                JsonElement e = text == null ? null : new JsonParser().parse(text);
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException notJson) {
                return null;
            }
        }

        private static String value(String sent) {
            String plain = decrypt(sent);
            if (plain != null) {
                return plain;
            }
            try {
                return URLDecoder.decode(sent, "UTF-8");
            } catch (IllegalArgumentException | IOException e) {
                return sent;
            }
        }

        private void multipart(byte[] body, String delimiter) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int at = text.indexOf(delimiter);
            while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
                int headStart = at + delimiter.length() + 2;
                int headEnd = text.indexOf("\r\n\r\n", headStart);
                int next = text.indexOf("\r\n" + delimiter, headStart);
                if (headEnd < 0 || next < 0) {
                    return;
                }
                String head = text.substring(headStart, headEnd);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (head.contains("filename=")) {
                        files.put(name.group(1), content);
                    } else {
                        params.put(name.group(1), value(new String(content, StandardCharsets.UTF_8)));
                    }
                }
                at = next + 2;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
