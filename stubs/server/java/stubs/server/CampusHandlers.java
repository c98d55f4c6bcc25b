package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;

/**
 * Campus area: school bus routes (QueryBusLineActivity; seed "busRoutes"), the campus posts of the three channels
 * 园区公告 / 一周食谱 / 热点资讯 - listed by channel name, published with a cover and photos, deleted by id
 * (ZoneActivity, AddZoneActivity; seed "campusPosts", each with its channel's ruanKuId), a pickup scan's parent and
 * children with the children's lessons of the day, and the confirmed pickups (PengResultActivity; seed
 * "pickupCodes", stored "pickups"), and a student's safety record of a day (SafetyRecordDetailActivity; seed
 * "safetyRecords"). Dates are kept as day offsets in the seed and computed from today. The platform-api answers
 * are code 1 on success, the app/public2_1_0 ones 0, the marketGateway one 0.
 */
final class CampusHandlers {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** channel name (what ZoneActivity asks for) -> ruanKuId (what AddZoneActivity and the delete send) */
    private static final Map<String, String> CHANNELS = new LinkedHashMap<>();

    static {
        CHANNELS.put("园区公告", "10173844");
        CHANNELS.put("一周食谱", "10173842");
        CHANNELS.put("热点资讯", "10173703");
    }

    private CampusHandlers() {
    }

    static void register() {
        // a seeded post's "daysAgo" and "at" become its time
        for (JsonElement e : State.list("campusPosts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("daysAgo")) {
                LocalDate day = LocalDate.now().minusDays(p.remove("daysAgo").getAsInt());
                p.addProperty("time", day + " " + State.str(p, "at"));
                p.remove("at");
            }
        }
        route("/platform-api/route/v1/busroute/{organizationId}", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : State.list("busRoutes")) {
                JsonObject route = e.getAsJsonObject();
                if (State.same(route, "orgId", r.param("organizationId"))) {
                    JsonObject o = new JsonObject();
                    o.add("busNo", route.get("busNo"));
                    o.add("collectionName", route.get("collectionName"));
                    o.addProperty("departDate", LocalDate.now().toString());
                    o.add("stationList", route.get("stationList").deepCopy());
                    data.add(o);
                }
            }
            JsonObject o = answer(1, "");
            o.add("data", data);
            return o;
        });
        route("/platform-api/directory/v1/superVIPMessageForKeTang/{orgId}/{superVipName}", CampusHandlers::posts);
        route("/platform-api/directory/v1/messageHTML5/{id}/{laiYuan}", CampusHandlers::page);
        route("/marketGateway/centerMessage/sendMessage", CampusHandlers::publish);
        route("/platform-api/superVip/v1/delete", r -> {
            for (Iterator<JsonElement> it = State.list("campusPosts").iterator(); it.hasNext(); ) {
                JsonObject p = it.next().getAsJsonObject();
                if (State.same(p, "id", r.param("id")) && State.same(p, "ruanKuId", r.param("superVipId"))) {
                    it.remove();
                    return answer(1, "删除成功");
                }
            }
            return answer(0, "内容不存在");
        });
        // the cover of a post: data is the stored picture's name under the image host
        route("/app/public/uploadPic", r -> {
            List<String> names = Backend.store(r);
            if (names.isEmpty()) {
                return answer("1", "没有收到图片");
            }
            JsonObject o = answer("0", "上传成功");
            o.addProperty("data", String.join(",", names));
            return o;
        });
        route("/app/public2_1_0/sweepPageV2", r -> scan(r, null));
        route("/app/public2_1_0/studentSweep2", r -> scan(r, r.param("studentId")));
        route("/app/public2_1_0/sweep2", r -> {
            List<String> picked = new ArrayList<>();
            for (String id : State.ids(r.param("studentId"))) {
                if (student(id, r.param("orgId")) != null) {
                    picked.add(id);
                }
            }
            if (picked.isEmpty()) {
                return answer(1, "请至少选择一个孩子");
            }
            for (String id : picked) {
                pickUp(id, r);
            }
            return answer(0, "接送成功");
        });
        route("/app/public2_1_0/studentSafeRecord2", r -> {
            JsonObject rec = State.find("safetyRecords", "id", r.param("id"));
            JsonObject kid = rec == null ? null : student(State.str(rec, "haiZiId"), r.param("orgId"));
            if (kid == null) {
                return answer(1, "没有这条安全记录");
            }
            JsonObject org = State.find("organizations", "id", r.param("orgId"));
            LocalDate day = LocalDate.now().plusDays(State.num(rec, "dayOffset", 0));
            JsonObject data = new JsonObject();
            data.add("stuName", kid.get("haiZiXingMing"));
            data.add("parName", kid.get("jiaZhangXingMing"));
            data.add("orgName", org.get("name"));
            data.addProperty("now", day.toString());
            data.add("keCi", lessonsOf(State.str(kid, "haiZiId"), day));
            data.add("jiLu", rec.get("jiLu").deepCopy());
            JsonObject o = answer(0, "");
            o.add("data", data);
            return o;
        });
    }

    /** One page of a channel's posts of the organisation, the top ones first, then the newest. */
    private static JsonElement posts(Backend.Req r) {
        String ruanKuId = CHANNELS.get(r.param("superVipName"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : State.list("campusPosts")) {
            JsonObject p = e.getAsJsonObject();
            if (ruanKuId != null && State.same(p, "ruanKuId", ruanKuId) && State.same(p, "orgId", r.param("orgId"))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> {
            int top = State.num(b, "isTop", 0) - State.num(a, "isTop", 0);
            return top != 0 ? top : State.str(b, "time").compareTo(State.str(a, "time"));
        });
        JsonObject org = State.find("organizations", "id", r.param("orgId"));
        int size = State.num(r.param("pageSize"), 10);
        int from = (State.num(r.param("pageNo"), 1) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) {
            JsonObject p = found.get(i);
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("biaoTi", p.get("title"));
            o.add("sendStr", org == null ? null : org.get("jianCheng"));
            o.add("timeStr", p.get("time"));
            o.addProperty("readNum", State.num(p, "readNum", 0));
            o.addProperty("image", empty(State.str(p, "picture")) ? "" : PhotoHandlers.IMAGE_HOST + State.str(p, "picture"));
            o.addProperty("laiYuan", State.num(p, "channel", 0));
            data.add(o);
        }
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    /**
     * A post's page (Activity_ShowAdvertis), served as HTML: its title, text and pictures, and a link for each
     * resource it carries ("resources": id, type) that calls the page's app interface, koclashop.toWoDeZiYuan.
     */
    private static JsonElement page(Backend.Req r) {
        JsonObject p = State.find("campusPosts", "id", r.param("id"));
        if (p == null) {
            return new JsonPrimitive("<html><body><p>内容不存在</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><h3>")
                .append(escape(State.str(p, "title"))).append("</h3><p>").append(escape(State.str(p, "content"))).append("</p>");
        List<String> pictures = new ArrayList<>();
        if (!empty(State.str(p, "picture"))) {
            pictures.add(State.str(p, "picture"));
        }
        for (JsonElement image : p.getAsJsonArray("images")) {
            pictures.add(image.getAsString());
        }
        for (String picture : pictures) {
            html.append("<img width=\"100%\" src=\"").append(PhotoHandlers.IMAGE_HOST).append(escape(picture)).append("\">");
        }
        for (JsonElement e : p.has("resources") ? p.getAsJsonArray("resources") : new JsonArray()) {
            String id = State.str(e.getAsJsonObject(), "id");
            JsonObject res = State.find("myResources", "woDeZiYuanId", id);
            JsonObject paper = State.find("paperResources", "woDeZiYuanId", id);
            if (res == null && paper != null) {
                res = State.find("papers", "shiJuanId", State.str(paper, "shiJuanId"));
            }
            html.append("<p><a href=\"javascript:koclashop.toWoDeZiYuan('").append(escape(id)).append("','")
                    .append(State.str(e.getAsJsonObject(), "type")).append("')\">").append(escape(res == null ? id : State.str(res, "biaoTi"))).append("</a></p>");
        }
        return new JsonPrimitive(html.append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Stores a post that AddZoneActivity publishes: title, text, cover and the photos' names. */
    private static JsonElement publish(Backend.Req r) {
        String ruanKuId = r.param("ruanKuId");
        if (!CHANNELS.containsValue(ruanKuId)) {
            return gateway(1, "栏目不存在");
        }
        if (empty(r.param("title")) || empty(r.param("contant")) || empty(r.param("picture"))) {
            return gateway(1, "请输入完整的信息后发布");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", State.fresh());
        p.addProperty("orgId", r.param("orgIdWd"));
        p.addProperty("ruanKuId", ruanKuId);
        p.addProperty("channel", State.num(r.param("channel"), 0));
        p.addProperty("title", r.param("title"));
        p.addProperty("content", r.param("contant"));
        p.addProperty("picture", r.param("picture"));
        JsonArray images = new JsonArray();
        for (String name : State.ids(r.param("images"))) {
            images.add(name);
        }
        p.add("images", images);
        p.addProperty("isTop", State.num(r.param("isTop"), 0));
        p.addProperty("readNum", 0);
        p.addProperty("time", LocalDateTime.now().format(MINUTE));
        State.list("campusPosts").add(p);
        return gateway(0, "发布成功");
    }

    /**
     * A scanned pickup code: its parent and the children of the organisation (only this one when studentId is
     * given) with their lessons of today. When there is just one child there is nothing to choose, so the scan
     * itself is the pickup.
     */
    private static JsonElement scan(Backend.Req r, String studentId) {
        JsonObject code = State.find("pickupCodes", "parentId", r.param("parentId"));
        if (code == null) {
            return answer(1, "无效的二维码");
        }
        JsonArray kids = new JsonArray();
        for (JsonElement e : code.getAsJsonArray("studentIds")) {
            JsonObject kid = student(e.getAsString(), r.param("orgId"));
            if (kid == null || (studentId != null && !studentId.equals(e.getAsString()))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("studentId", kid.get("haiZiId"));
            o.add("stuName", kid.get("haiZiXingMing"));
            o.add("stuImage", kid.get("touXiangUrl"));
            o.add("keCi", lessonsOf(State.str(kid, "haiZiId"), LocalDate.now()));
            kids.add(o);
        }
        if (studentId != null && kids.size() == 0) {
            return answer(1, "该孩子不在接送名单中");
        }
        if (kids.size() == 1) {
            pickUp(State.str(kids.get(0).getAsJsonObject(), "studentId"), r);
        }
        JsonObject data = new JsonObject();
        data.add("parentName", code.get("parentName"));
        data.add("phone", code.get("phone"));
        data.add("parentImage", code.get("parentImage"));
        data.add("relationship", code.get("relationship"));
        data.add("student", kids);
        JsonObject o = answer(0, "");
        o.add("data", data);
        return o;
    }

    private static void pickUp(String studentId, Backend.Req r) {
        JsonObject p = new JsonObject();
        p.addProperty("studentId", studentId);
        p.addProperty("orgId", r.param("orgId"));
        p.addProperty("type", State.num(r.param("type"), 0));
        p.addProperty("operator", r.param("ruankuUserName"));
        p.addProperty("time", LocalDateTime.now().format(MINUTE));
        State.list("pickups").add(p);
    }

    /** The student of the organisation, or null. */
    private static JsonObject student(String haiZiId, String orgId) {
        JsonObject kid = State.find("students", "haiZiId", haiZiId);
        return kid != null && State.same(kid, "keTangId", orgId) ? kid : null;
    }

    /** The student's lessons on that day, by start time: {startTime, endTime, banJiMingCheng}. */
    private static JsonArray lessonsOf(String haiZiId, LocalDate day) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement e : State.list("lessonStudents")) {
            JsonObject ls = e.getAsJsonObject();
            // 6: the student was moved to another lesson (已调课)
            boolean on = State.same(ls, "haiZiId", haiZiId) && State.num(ls, "keCiZhuangTai", 0) != 6;
            JsonObject l = on ? State.find("lessons", "keCiId", State.str(ls, "lessonId")) : null;
            if (l != null && State.same(l, "riQi", day.toString())) {
                lessons.add(l);
            }
        }
        lessons.sort((a, b) -> State.str(a, "qiShiShiJian").compareTo(State.str(b, "qiShiShiJian")));
        JsonArray out = new JsonArray();
        for (JsonObject l : lessons) {
            JsonObject o = new JsonObject();
            o.add("startTime", l.get("qiShiShiJian"));
            o.add("endTime", l.get("jieZhiShiJian"));
            o.add("banJiMingCheng", l.get("keChengMingCheng"));
            out.add(o);
        }
        return out;
    }
}
