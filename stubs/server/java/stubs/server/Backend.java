package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (v.platform.example/app, gateway.platform.example,
 * api.platform.example/platform-api, :8080/marketGateway) and for WeChat's OAuth (api.weixin.qq.com/sns).
 * stubs/hosts points those names at 127.0.0.1; this listens there on ports 443 and 8080 (HTTPS, key from
 * stubs/server/wechat.p12) and 80 (HTTP: the pictures, and Baidu's web service for the SDK stand-ins). State is
 * seeded from stubs/server/seed.json (see State); each area's endpoints are in their own handler file
 * (LoginHandlers, ...), routed here by path. Uploaded files are served back
 * as they are; any other picture (the seed's records name them) answers with the placeholder stubs/server/picture.png.
 */
public final class Backend {

    /** One endpoint: computes the JSON answer from the request and the state (a JSON string is served as a page). */
    interface Handler {
        JsonElement handle(Req r);
    }

    /**
     * A request: its path variables, query and form fields (multipart text parts too), the files of a
     * multipart/form-data body (field name -> bytes, in order; a repeated name gets "#2", "#3", ...; params holds
     * each file's name under the same key), its headers, and the JSON body if it sent one.
     */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Headers headers;
        JsonObject json;

        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        /** A field from the JSON body, else from the path, query or form. */
        String param(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }

        /** A field as param() reads it, or "" when it is blank or the text "null". */
        String text(String name) {
            return State.empty(param(name)) ? "" : param(name);
        }
    }

    static final Gson GSON = new Gson();
    /** Files the app uploaded, served back as they are: request path (e.g. /upload/x.jpg) -> bytes. */
    static final Map<String, byte[]> FILES = new HashMap<>();
    /** The scheme ("http" or "https") that the last request for each path came over. */
    private static final Map<String, String> SCHEMES = new HashMap<>();
    /** The placeholder that answers for the pictures the seed's records name (read once, in start). */
    private static byte[] placeholder;
    private static final List<String[]> PATTERNS = new ArrayList<>();
    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static boolean started;

    /**
     * Robolectric loads this class again in each sandbox; the copy in the system class loader owns the ports and
     * the state, and a sandbox's copy hands every call on to it.
     */
    private static final Class<?> HOME = home();

    private Backend() {
    }

    private static Class<?> home() {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        if (Backend.class.getClassLoader() == sys) {
            return null;
        }
        try {
            return Class.forName(Backend.class.getName(), true, sys);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object there(String method, String... args) {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            return HOME.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the seed and starts the servers; later calls do nothing. */
    public static synchronized void start() {
        if (HOME != null) {
            there("start");
            return;
        }
        if (started) {
            return;
        }
        try {
            State.load();
            placeholder = Files.readAllBytes(Paths.get("stubs/server/picture.png"));
            SettingsHandlers.register(); // before LoginHandlers: its code for a new phone answers first
            LoginHandlers.register();
            WalletHandlers.register();
            StatisticsHandlers.register();
            ResourceHandlers.register();
            PaperHandlers.register();
            CustomerHandlers.register();
            CourseHandlers.register();
            TransferHandlers.register();
            ClassroomHandlers.register();
            ChatHandlers.register();
            OrderHandlers.register();
            CommentHandlers.register();
            TimetableHandlers.register();
            EvaluationHandlers.register();
            LessonHandlers.register();
            PhotoHandlers.register();
            CampusHandlers.register();
            // listens on the address that stubs/hosts gives the backend's names
            InetAddress here = InetAddress.getByName("v.platform.example");
            final List<HttpServer> servers = new ArrayList<>();
            servers.add(HttpServer.create(new InetSocketAddress(here, 80), 0));
            HttpsConfigurator tls = new HttpsConfigurator(tls());
            for (int port : new int[]{443, 8080}) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(here, port), 0);
                https.setHttpsConfigurator(tls);
                servers.add(https);
            }
            for (HttpServer s : servers) {
                s.createContext("/", Backend::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // the servers' dispatcher threads take their daemon flag from the thread that starts them
            Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static SSLContext tls() throws Exception {
        char[] pass = "stand-in".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/wechat.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** The last verification code "sent" to this phone (the stand-in's SMS), or null. */
    public static String smsCode(String phone) {
        if (HOME != null) {
            return (String) there("smsCode", phone);
        }
        synchronized (State.class) {
            return State.sms.get(phone);
        }
    }

    /** The scheme ("http" or "https") that the last request for this path (e.g. /app/x) came over, or null. */
    public static String schemeOf(String path) {
        if (HOME != null) {
            return (String) there("schemeOf", path);
        }
        synchronized (State.class) {
            return SCHEMES.get(path);
        }
    }

    /**
     * The seeded WeChat user with this openid authorizes the app on this device: returns the one-time OAuth code
     * that WeChat hands to the app (null for an unknown openid).
     */
    public static String wechatAuthCode(String openid) {
        if (HOME != null) {
            return (String) there("wechatAuthCode", openid);
        }
        synchronized (State.class) {
            if (State.find("wechatUsers", "openid", openid) == null) {
                return null;
            }
            String code = State.fresh();
            State.wxCodes.put(code, openid);
            return code;
        }
    }

    /** The stored password of the account with this phone, or null. */
    public static String passwordOf(String phone) {
        if (HOME != null) {
            return (String) there("passwordOf", phone);
        }
        synchronized (State.class) {
            JsonObject a = State.find("accounts", "phone", phone);
            return a == null ? null : State.str(a, "password");
        }
    }

    /** The JSON of the first stored record of a kind (a seed key) whose field has this value, or null. */
    public static String record(String kind, String field, String value) {
        if (HOME != null) {
            return (String) there("record", kind, field, value);
        }
        synchronized (State.class) {
            JsonObject o = State.find(kind, field, value);
            return o == null ? null : o.toString();
        }
    }

    /** Keeps an uploaded file under upload/ (served back as it is) and returns its name there, e.g. upload/x.jpg. */
    static String store(byte[] bytes, String original) {
        String ext = original == null || original.lastIndexOf('.') < 0 ? ".jpg" : original.substring(original.lastIndexOf('.'));
        String name = "upload/" + State.fresh() + ext;
        FILES.put("/" + name, bytes);
        return name;
    }

    /** Keeps each file of the request under upload/ and returns the stored names, in order. */
    static List<String> store(Req r) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            names.add(store(f.getValue(), r.params.get(f.getKey())));
        }
        return names;
    }

    /** Adds an endpoint; a path segment written {name} matches any segment and is kept as a parameter. */
    static void route(String pattern, Handler h) {
        PATTERNS.add(pattern.split("/"));
        HANDLERS.add(h);
    }

    /** {code, msg, message}: the gateway's beans read "message", others "msg". */
    static JsonObject gateway(Object code, String message) {
        JsonObject o = answer(code, message);
        o.addProperty("message", message);
        return o;
    }

    /** gateway(code, message) with one more field: the answer's "list" or "data". */
    static JsonObject gateway(Object code, String message, String field, JsonElement value) {
        JsonObject o = gateway(code, message);
        o.add(field, value);
        return o;
    }

    /** answer(code, msg) with one more field: the answer's "data" or "list". */
    static JsonObject answer(Object code, String msg, String field, JsonElement value) {
        JsonObject o = answer(code, msg);
        o.add(field, value);
        return o;
    }

    /** {code, msg}: the frame of every answer of the app's backend. */
    static JsonObject answer(Object code, String msg) {
        JsonObject o = new JsonObject();
        if (code instanceof Number) {
            o.addProperty("code", (Number) code);
        } else {
            o.addProperty("code", String.valueOf(code));
        }
        o.addProperty("msg", msg);
        return o;
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Req r = new Req();
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            fields(ex.getRequestURI().getRawQuery(), r.params);
            r.headers = ex.getRequestHeaders();
            String type = String.valueOf(r.header("Content-Type"));
            byte[] stored;
            synchronized (State.class) {
                stored = FILES.get(path);
                SCHEMES.put(path, ex instanceof HttpsExchange ? "https" : "http");
            }
            if (stored == null && path.matches(".*\\.(png|jpe?g)$") && !path.startsWith("/upload/")) {
                stored = placeholder;
            }
            if (stored != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, stored.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(stored);
                }
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), r);
            } else if (text.startsWith("{")) {
                r.json = new JsonParser().parse(text).getAsJsonObject();
            } else {
                fields(text, r.params);
            }
            JsonElement out = null;
            synchronized (State.class) {
                for (int i = 0; i < PATTERNS.size() && out == null; i++) {
                    if (matches(PATTERNS.get(i), path.split("/"), r)) {
                        out = HANDLERS.get(i).handle(r);
                    }
                }
            }
            int status = 200;
            if (out == null) {
                System.err.println("backend stand-in: no endpoint for " + ex.getRequestMethod() + " " + path);
                status = 404;
                out = answer(404, "no endpoint " + path);
            }
            boolean page = out.isJsonPrimitive();
            byte[] bytes = (page ? out.getAsString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    private static boolean matches(String[] pattern, String[] path, Req r) {
        if (pattern.length != path.length) {
            return false;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            if (pattern[i].startsWith("{")) {
                vars.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            } else if (!pattern[i].equals(path[i])) {
                return false;
            }
        }
        r.params.putAll(vars);
        return true;
    }

    /** Splits a multipart/form-data body into text fields (params) and files (files). */
    private static void multipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 keeps one char per byte, so file bytes survive the split
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find() || name.start() > end) {
                continue;
            }
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
            if (file.find()) {
                String key = name.group(1);
                for (int n = 2; r.files.containsKey(key); n++) {
                    key = name.group(1) + "#" + n;
                }
                r.files.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                r.params.put(key, file.group(1));
            } else {
                r.params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void fields(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
