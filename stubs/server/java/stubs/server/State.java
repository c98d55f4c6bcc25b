package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's in-memory state: stubs/server/seed.json (one JSON object, a key per kind of record, each an
 * array of objects), changed by what the app posts, plus what the backend keeps between calls. Callers hold the
 * lock on State.class.
 */
final class State {
    static JsonObject db;
    /** phone -> last verification code "sent" by SMS */
    static final Map<String, String> sms = new HashMap<>();
    /** phones whose code was checked, until the step that needed it (reset, register) */
    static final Set<String> verified = new HashSet<>();
    /** one-time WeChat OAuth code -> openid */
    static final Map<String, String> wxCodes = new HashMap<>();
    /** WeChat access_token -> openid */
    static final Map<String, String> wxTokens = new HashMap<>();
    /** login tokenId -> yongHuId */
    static final Map<String, String> tokens = new HashMap<>();
    /**
     * yongHuId of the account of the last successful login on this device (password or WeChat sign-in), until it
     * logs out (SettingsHandlers), or null: some /app/ calls name no user or token, they act for this account
     */
    static String session;
    static final SecureRandom RANDOM = new SecureRandom();

    private State() {
    }

    static void load() throws Exception {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static JsonArray list(String kind) {
        if (!db.has(kind)) {
            db.add(kind, new JsonArray());
        }
        return db.getAsJsonArray(kind);
    }

    /** The account signed in on this device (see session), or null. */
    static JsonObject signedIn() {
        return session == null ? null : find("accounts", "yongHuId", session);
    }

    /** The account logged in with this tokenId, or null. */
    static JsonObject byToken(String tokenId) {
        String yongHuId = tokenId == null ? null : tokens.get(tokenId);
        return yongHuId == null ? null : find("accounts", "yongHuId", yongHuId);
    }

    /** Turns the seed's "dayOffset" (+ "time" HH:mm, default 09:00) of each record of a kind into a date-time field. */
    static void dates(String kind, String field, DateTimeFormatter format) {
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("dayOffset")) {
                LocalTime time = o.has("time") ? LocalTime.parse(str(o, "time")) : LocalTime.of(9, 0);
                o.addProperty(field, LocalDate.now().plusDays(num(o, "dayOffset", 0)).atTime(time).format(format));
            }
        }
    }

    /** The first record of a kind whose field has this value, or null. */
    static JsonObject find(String kind, String field, String value) {
        return first(list(kind), field, value);
    }

    /** The first of these records whose field has this value, or null. */
    static JsonObject first(Iterable<? extends JsonElement> records, String field, String value) {
        for (JsonElement e : records) {
            if (same(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The records of a kind whose field has this value, in their order. */
    static List<JsonObject> all(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(kind)) {
            if (same(e.getAsJsonObject(), field, value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The teacher accounts (isTeacher 1) of an organisation, by user id. */
    static List<JsonObject> teachers(String orgId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "isTeacher", 0) == 1 && a.has("orgIds") && a.getAsJsonArray("orgIds").contains(new JsonPrimitive(String.valueOf(orgId)))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "yongHuId")));
        return out;
    }

    /** Page pageNo (from 1, default 1) of pageSize (default 10) records. */
    static List<JsonObject> page(List<JsonObject> all, String pageNo, String pageSize) {
        int size = Math.max(1, num(pageSize, 10));
        int from = (Math.max(1, num(pageNo, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The next free numeric id of a kind, above `floor`. */
    static String nextId(String kind, String field, int floor) {
        int max = floor;
        for (JsonElement e : list(kind)) {
            String s = str(e.getAsJsonObject(), field);
            if (s != null && s.matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(s));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A new unguessable token. */
    static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new 6-digit verification code. */
    static String smsCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** Blank, or the text "null" that the app sends for an unset value. */
    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(str(o, field));
    }

    static int num(String s, int dflt) {
        try {
            return empty(s) ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static int num(JsonObject o, String field, int dflt) {
        return num(str(o, field), dflt);
    }

    /** The ids of a comma-joined list. */
    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (!empty(joined)) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }
}
