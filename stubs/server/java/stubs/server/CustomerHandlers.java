package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.num;
import static stubs.server.State.same;
import static stubs.server.State.str;

/**
 * Customers and enrolment: an organisation's customers with their per-agent details (KehuActivity,
 * KehuDetailActivity, RelifenbuActivity), its pre-registrations with filters, sort, courses, detail and follow-ups
 * (YbmManagementActivity, YbmDetailActivity, YesterdayYbmActivity), a parent's intention (appointment) with its
 * follow-up records and the assignment of a service teacher (YuYueMingXiActivity, HistoryRecordActivity,
 * FenpeiTeacherActivity). Seed: "customers", "registrations", "intentions", "followUps"; a registration's course
 * (name, image, saleMoney) is read from "courses" by courseId, the teachers from "accounts". Dates are kept in the
 * seed as "dayOffset" (days from today, 0 or less) and "time"; register() turns them into "createTime"
 * (yyyy-MM-dd HH:mm).
 */
final class CustomerHandlers {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String CUSTOMERS = "/platform-api/wdorganization/v1/";
    private static final String RECORDS = "/platform-api/course/v1/intention/records";

    private CustomerHandlers() {
    }

    static void register() {
        LocalDate today = LocalDate.now();
        for (String kind : new String[]{"registrations", "followUps"}) {
            for (JsonElement e : State.list(kind)) {
                date(e.getAsJsonObject(), today);
            }
        }
        for (JsonElement c : State.list("customers")) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("agents")) {
                for (JsonElement rec : a.getAsJsonObject().getAsJsonArray("records")) {
                    date(rec.getAsJsonObject(), today);
                }
            }
        }

        // 我的客户: GET .../customerlist/{oid}/{pageNo}/{pageSize}, code 1
        route(CUSTOMERS + "customerlist/{oid}/{pageNo}/{pageSize}", r -> {
            List<JsonObject> all = State.all("customers", "oid", r.param("oid"));
            JsonArray data = new JsonArray();
            for (JsonObject c : State.page(all, r.param("pageNo"), r.param("pageSize"))) {
                JsonObject o = new JsonObject();
                o.addProperty("parentId", str(c, "parentId"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("phone", str(c, "phone"));
                o.addProperty("district", str(c.getAsJsonObject("address"), "district"));
                data.add(o);
            }
            return answer(1, "", "data", data);
        });
        // 客户详情: one entry per agent who serves the customer
        route(CUSTOMERS + "customerdetail/{oid}/{id}", r -> {
            JsonObject c = State.find("customers", "parentId", r.param("id"));
            JsonArray data = new JsonArray();
            if (c != null && same(c, "oid", r.param("oid"))) {
                for (JsonElement e : c.getAsJsonArray("agents")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("agentName", str(a, "agentName"));
                    o.addProperty("avatar", str(c, "avatar"));
                    o.addProperty("parName", str(c, "name"));
                    o.addProperty("phone", str(c, "phone"));
                    o.addProperty("section", str(c, "section"));
                    o.addProperty("subject", str(c, "subject"));
                    o.addProperty("remarkName", str(a, "remarkName"));
                    o.addProperty("customerImpression", str(a, "customerImpression"));
                    o.add("address", c.get("address").deepCopy());
                    JsonArray record = new JsonArray();
                    for (JsonElement rec : a.getAsJsonArray("records")) {
                        JsonObject x = new JsonObject();
                        x.addProperty("createTime", str(rec.getAsJsonObject(), "createTime"));
                        x.addProperty("content", str(rec.getAsJsonObject(), "content"));
                        record.add(x);
                    }
                    o.add("record", record);
                    data.add(o);
                }
            }
            return answer(c == null ? 0 : 1, c == null ? "客户不存在" : "", "data", data);
        });

        route("/app/organization2_1_0/registrationList", CustomerHandlers::registrationList);
        route("/app/course2_1_0/regCourseList", r -> {
            Map<String, String> courses = new LinkedHashMap<>();
            for (JsonElement e : State.list("registrations")) {
                JsonObject reg = e.getAsJsonObject();
                if (same(reg, "oid", r.param("id"))) {
                    courses.putIfAbsent(str(reg, "courseId"), course(reg, "name"));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> c : courses.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.getKey());
                o.addProperty("name", c.getValue());
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return answer(0, "", "data", data);
        });
        route("/app/course2_1_0/studentDetail", r -> {
            JsonObject reg = State.find("registrations", "id", r.param("id"));
            if (reg == null) {
                return answer(1, "预报名不存在");
            }
            JsonObject vo = new JsonObject();
            for (String f : new String[]{"parentName", "phone", "studentName", "remark", "avatar"}) {
                vo.addProperty(f, str(reg, f));
            }
            vo.addProperty("courseName", course(reg, "name"));
            vo.addProperty("image", course(reg, "image"));
            vo.addProperty("saleMoney", num(course(reg, "saleMoney"), 0));
            vo.addProperty("paymoney", num(reg, "paymoney", 0));
            vo.addProperty("state", num(reg, "state", 0));
            JsonObject data = new JsonObject();
            data.add("regDetailVo", vo);
            return answer(0, "", "data", data);
        });
        // 预报名详情里保存跟进记录: the registration takes the chosen state
        route("/app/course2_1_0/saveFollowRecords", r -> {
            JsonObject reg = State.find("registrations", "id", r.param("registrationId"));
            int state = num(r.param("state"), -1);
            if (reg == null) {
                return answer(1, "预报名不存在");
            }
            if (state < 0 || state > 4) {
                return answer(1, "跟进状态不正确");
            }
            reg.addProperty("state", state);
            followUp(state, r.param("content"), "registrationId", str(reg, "id"));
            return answer(0, "保存成功");
        });
        // 昨日预报名: the organisation's registrations made yesterday, newest first
        route("/app/course2_1_0/yesterdayList", r -> {
            String yesterday = LocalDate.now().minusDays(1).format(DAY);
            List<JsonObject> regs = new ArrayList<>();
            for (JsonElement e : State.list("registrations")) {
                JsonObject reg = e.getAsJsonObject();
                if (same(reg, "oid", r.param("oid")) && str(reg, "createTime").startsWith(yesterday)) {
                    regs.add(reg);
                }
            }
            regs.sort(Comparator.comparing((JsonObject reg) -> str(reg, "createTime")).reversed());
            JsonArray regList = new JsonArray();
            for (JsonObject reg : State.page(regs, r.param("pageNo"), r.param("pageSize"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(reg, "id"));
                o.addProperty("avatar", str(reg, "avatar"));
                o.addProperty("name", str(reg, "parentName"));
                o.addProperty("cellphone", str(reg, "phone"));
                o.addProperty("courseName", course(reg, "name"));
                o.addProperty("paymoney", num(reg, "paymoney", 0));
                o.addProperty("createTime", str(reg, "createTime"));
                regList.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("regList", regList);
            return answer(0, "", "data", data);
        });

        // 分配服务老师: the organisation's teachers, then the choice is kept on the intention
        route("/app/teacher2_1_0/teaAndAngetList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : State.teachers(r.param("oid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("userName", str(t, "ruankoUserName"));
                o.addProperty("name", str(t, "niCheng"));
                o.addProperty("avatar", str(t, "image"));
                o.addProperty("state", 0);
                data.add(o);
            }
            return answer(0, "", "data", data);
        });
        route("/app/organization2_1_0/sureServiceTeacher", r -> {
            JsonObject intention = State.find("intentions", "yiXiangId", r.param("jiaZhangYiXiangId"));
            if (intention == null || !same(intention, "oid", r.param("oid"))) {
                return answer(1, "预约不存在");
            }
            JsonObject agent = null;
            for (JsonObject t : State.teachers(r.param("oid"))) {
                if (same(t, "ruankoUserName", r.param("agentUserName"))) {
                    agent = t;
                }
            }
            if (agent == null) {
                return answer(1, "该老师不属于本机构");
            }
            intention.addProperty("agentUserName", str(agent, "ruankoUserName"));
            intention.addProperty("agentName", str(agent, "niCheng"));
            intention.addProperty("agentTouXiangUrl", str(agent, "image"));
            intention.addProperty("daiJinQuanIds", r.text("daiJinQuanIds"));
            return answer(0, "分配成功");
        });

        // 预约明细 (家长意向详情), gateway code "1"
        route("/onehour_gateway/jiaZhangYiXiangXiangQing", r -> {
            JsonObject in = State.find("intentions", "yiXiangId", r.param("yiXiangId"));
            if (in == null) {
                return gateway("0", "预约不存在");
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"xueKeStr", "yongHuId", "xueKe", "xueDuan", "dianHua", "xueDuanStr", "jiaZhangXingMing"}) {
                o.addProperty(f, str(in, f));
            }
            if (in.has("agentUserName")) {
                JsonObject agent = new JsonObject();
                agent.addProperty("agentUserName", str(in, "agentUserName"));
                agent.addProperty("touXiangUrl", str(in, "agentTouXiangUrl"));
                o.add("agent", agent);
            }
            o.add("fjList", in.has("fjList") ? in.get("fjList").deepCopy() : new JsonArray());
            o.add("daiJinQuanList", in.has("daiJinQuanList") ? in.get("daiJinQuanList").deepCopy() : new JsonArray());
            JsonArray list = new JsonArray();
            list.add(o);
            return gateway("1", "", "list", list);
        });
        // 开课跟踪: POST (JSON) saves a record of an intention, GET .../records/{id} lists the records of an
        // intention or of a registration (预报名), newest first
        route(RECORDS, r -> {
            JsonObject in = State.find("intentions", "yiXiangId", r.param("intentionId"));
            int state = num(r.param("state"), -1);
            if (in == null) {
                return answer(0, "预约不存在");
            }
            if (state < 0 || state > 4) {
                return answer(0, "跟进状态不正确");
            }
            followUp(state, r.param("content"), "intentionId", str(in, "yiXiangId"));
            return answer(1, "保存成功");
        });
        route(RECORDS + "/{id}", r -> {
            List<JsonObject> found = State.all("followUps", "intentionId", r.param("id"));
            found.addAll(State.all("followUps", "registrationId", r.param("id")));
            // newest first (of one minute, the one saved last first)
            Collections.reverse(found);
            found.sort(Comparator.comparing((JsonObject f) -> str(f, "createTime")).reversed());
            JsonArray frlist = new JsonArray();
            for (JsonObject f : found) {
                JsonObject o = new JsonObject();
                o.addProperty("createTime", str(f, "createTime"));
                o.addProperty("content", str(f, "content"));
                o.addProperty("state", num(f, "state", 0));
                frlist.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("frlist", frlist);
            return answer(1, "", "data", data);
        });
    }

    /**
     * 预报名列表: the organisation's registrations filtered by course, state (-1 all), day ("time"), date range
     * (startTime..endTime), payment (-1 all, 1 deposit paid, 0 none), sorted by "order" (1 newest first, 2 oldest
     * first, 3 deposit high to low, 4 deposit low to high), paged, then grouped by day in that order.
     */
    private static JsonElement registrationList(Backend.Req r) {
        String courseId = r.param("courseId");
        int state = num(r.param("state"), -1);
        int payState = num(r.param("payState"), -1);
        String time = r.param("time");
        String start = r.param("startTime");
        String end = r.param("endTime");
        List<JsonObject> regs = new ArrayList<>();
        for (JsonElement e : State.list("registrations")) {
            JsonObject reg = e.getAsJsonObject();
            String day = str(reg, "createTime").substring(0, 10);
            int paid = num(reg, "paymoney", 0);
            if (!same(reg, "oid", r.param("oid"))
                    || (!empty(courseId) && !same(reg, "courseId", courseId))
                    || (state != -1 && num(reg, "state", 0) != state)
                    || (payState == 1 && paid <= 0) || (payState == 0 && paid > 0)
                    || (!empty(time) && !day.equals(time))
                    || (!empty(start) && day.compareTo(start) < 0)
                    || (!empty(end) && day.compareTo(end) > 0)) {
                continue;
            }
            regs.add(reg);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject reg) -> str(reg, "createTime")).reversed();
        Comparator<JsonObject> money = Comparator.comparingInt(reg -> num(reg, "paymoney", 0));
        switch (num(r.param("order"), 1)) {
            case 2:
                regs.sort(newest.reversed());
                break;
            case 3:
                regs.sort(money.reversed().thenComparing(newest));
                break;
            case 4:
                regs.sort(money.thenComparing(newest));
                break;
            default:
                regs.sort(newest);
                break;
        }
        JsonArray data = new JsonArray();
        JsonObject group = null;
        for (JsonObject reg : State.page(regs, r.param("pageNo"), r.param("pageSize"))) {
            String day = str(reg, "createTime").substring(0, 10);
            if (group == null || !same(group, "ymd", day)) {
                group = new JsonObject();
                group.addProperty("ymd", day);
                group.add("ymdList", new JsonArray());
                data.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(reg, "id"));
            o.addProperty("avatar", str(reg, "avatar"));
            o.addProperty("name", str(reg, "parentName"));
            o.addProperty("courseName", course(reg, "name"));
            o.addProperty("paymoney", num(reg, "paymoney", 0));
            o.addProperty("state", num(reg, "state", 0));
            o.addProperty("leixing", num(reg, "leixing", 0));
            group.getAsJsonArray("ymdList").add(o);
        }
        return answer(0, "", "data", data);
    }

    /** A field of the course (seed "courses") that a registration is for, or "" when there is no such course. */
    private static String course(JsonObject reg, String field) {
        JsonObject c = State.find("courses", "id", str(reg, "courseId"));
        String v = c == null ? null : str(c, field);
        return v == null ? "" : v;
    }

    /** Keeps a follow-up record, made now, of the registration or intention linkId (linkField names which). */
    private static void followUp(int state, String content, String linkField, String linkId) {
        JsonObject f = new JsonObject();
        f.addProperty("state", state);
        f.addProperty("content", content == null ? "" : content.trim());
        f.addProperty("createTime", LocalDateTime.now().format(MINUTE));
        f.addProperty(linkField, linkId);
        State.list("followUps").add(f);
    }

    /** createTime from the seed's dayOffset and time. */
    private static void date(JsonObject o, LocalDate today) {
        if (o.has("dayOffset")) {
            String t = o.has("time") ? str(o, "time") : "09:00";
            o.addProperty("createTime", today.plusDays(o.get("dayOffset").getAsInt()).format(DAY) + " " + t);
        }
    }
}
