package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;

/**
 * Statistics area: the reports menu's attendance (ChuqinActivity, from the lessons of the day and their students'
 * states), content publishing (NeirongActivity), the teachers' performance ranking and detail (JixiaoActivity,
 * JixiaoDetailActivity), liveness (HuoyueduActivity, TeacherJihuoActivity), the conversion of visitors
 * (ZhuanhuaFragment1-3), the teaching points (ChangeTeachingPointwindow2) and the classroom's vouchers with their
 * monthly bound / received / used details (DaiJinQuanTabBaseFragment, Bangdingshu/Lingqushu/XiaohaoshuActivity).
 * <p>
 * Seed keys: "statActions" (per user and month: logins and published content, by kind), "statAppUsage" (the days,
 * as offsets from today, on which a parent or teacher used the app), "statVisitors" (visitors of an organisation,
 * dayOffset from today, pre-registered or not, prepaid amount), "vouchers" and "voucherRecords" (type 1 bound by a
 * teacher, 2 received by a student's parent, 3 used; monthOffset/dayOfMonth from this month). Attendance reuses
 * "lessons", "lessonStudents" and "students"; people come from "accounts" and "students". Reports are computed on
 * each request from these records, for the day, month or period asked.
 * platform-api answers code 1, /app/ ones 0, the gateway "1".
 */
final class StatisticsHandlers {
    private static final String API = "/platform-api/";
    private static final String APP = "/app/organization2_1_0/";
    private static final String GATEWAY = "/onehour_gateway/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** performance points per login and per published item, by kind (JixiaoGuizeActivity shows the same rule) */
    private static final Map<String, Integer> POINTS = new LinkedHashMap<>();
    /** lessonStudents.keCiZhuangTai that count as present */
    private static final Set<Integer> PRESENT = Set.of(4, 7);

    static {
        POINTS.put("login", 1);
        POINTS.put("timeScene", 2);
        POINTS.put("classAnnouncement", 2);
        POINTS.put("classWork", 3);
        POINTS.put("teacherEvaluate", 3);
    }

    private StatisticsHandlers() {
    }

    static void register() {
        route(API + "attendance/v1/statistics/school/{oid}/date/{date}/{pageNo}/{pageSize}", StatisticsHandlers::attendance);
        route(API + "superVip/v1/statistics/organization/{oid}/date/{month}", StatisticsHandlers::content);
        route(API + "teacher/performance/v1/rank/organization/{oid}/date/{month}/{pageNo}/{pageSize}", StatisticsHandlers::ranking);
        route(API + "teacher/performance/v1/performance/organization/{oid}/user/{userName}/date/{month}", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("loginCount", count(r.param("oid"), r.param("userName"), "login", r.param("month")));
            data.addProperty("timeSceneCount", count(r.param("oid"), r.param("userName"), "timeScene", r.param("month")));
            data.addProperty("announcementCount", count(r.param("oid"), r.param("userName"), "classAnnouncement", r.param("month")));
            data.addProperty("classWorkCount", count(r.param("oid"), r.param("userName"), "classWork", r.param("month")));
            data.addProperty("teacherEvaluateCount", count(r.param("oid"), r.param("userName"), "teacherEvaluate", r.param("month")));
            JsonObject o = answer(1, "获取成功");
            o.add("data", data);
            return o;
        });
        route(API + "wdorganization/v1/liveness/organization/{oid}", StatisticsHandlers::liveness);
        route(API + "wdorganization/v1/liveness/organization/{oid}/parents", r -> livenessList(parents(r.param("oid"), r.param("classId"))));
        route(API + "wdorganization/v1/liveness/organization/{oid}/teachers", r -> livenessList(teachers(r.param("oid"))));
        route(APP + "myOrganizationList", r -> {
            // the app sends no token to /app/: the account signed in on this device
            JsonObject a = State.signedIn();
            if (a == null) {
                return answer(-999, "请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : a.getAsJsonArray("orgIds")) {
                JsonObject org = State.find("organizations", "id", id.getAsString());
                if (org != null) {
                    JsonObject p = new JsonObject();
                    p.add("id", org.get("id"));
                    p.add("name", org.get("name"));
                    p.addProperty("state", list.size() == 0 ? 1 : 0);
                    list.add(p);
                }
            }
            JsonObject data = new JsonObject();
            data.add("oList", list);
            JsonObject o = answer(0, "");
            o.add("data", data);
            return o;
        });
        route(APP + "conversionWeek", r -> conversion(r.param("orgId"), 7));
        route(APP + "conversionMonth", r -> conversion(r.param("orgId"), 30));
        route(APP + "conversionTotal", r -> conversion(r.param("orgId"), 0));
        route(GATEWAY + "keTangDaiJinQuanTongJiLieBiao", StatisticsHandlers::vouchers);
        route(GATEWAY + "daiJinQuanTongJiDetails", StatisticsHandlers::voucherDetails);
    }

    // ---------------------------------------------------------------- attendance

    /**
     * The lessons of the organisation on that day: a student is expected once a day and present if one of the day's
     * lessons has him 出勤; a teacher is expected if he teaches that day and present if one of his lessons was signed
     * in. classAttendenList: one row per lesson, paged.
     */
    private static JsonObject attendance(Backend.Req r) {
        LocalDate day = day(r.param("date"));
        if (day == null) {
            return answer(0, "日期有误");
        }
        Set<String> students = new LinkedHashSet<>();
        Set<String> presentStudents = new HashSet<>();
        Set<String> teachers = new LinkedHashSet<>();
        Set<String> presentTeachers = new HashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : objects("lessons")) {
            if (!State.same(l, "keTangId", r.param("oid")) || !day.equals(day(State.str(l, "riQi")))) {
                continue;
            }
            String teacher = State.str(l, "laoShiYongHuId");
            teachers.add(teacher);
            if ("1".equals(State.str(l, "qianDaoZhuangTai"))) {
                presentTeachers.add(teacher);
            }
            int all = 0;
            int present = 0;
            for (JsonObject s : TimetableHandlers.studentsOf(l)) {
                all++;
                students.add(State.str(s, "haiZiId"));
                if (PRESENT.contains(State.num(s, "keCiZhuangTai", 0))) {
                    present++;
                    presentStudents.add(State.str(s, "haiZiId"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("className", State.str(l, "keChengMingCheng") + " " + State.str(l, "qiShiShiJian"));
            row.addProperty("allStudentNumber", all);
            row.addProperty("attendenceStudentNumber", present);
            row.addProperty("rateSort", all == 0 ? 0 : present * 100.0 / all);
            row.addProperty("classAttendenceRate", rate(present, all));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allStudentNumber", students.size());
        data.addProperty("attendenceStudentNumber", presentStudents.size());
        data.addProperty("unAttendenceStudentNumber", students.size() - presentStudents.size());
        data.addProperty("studentAttendenceRate", rate(presentStudents.size(), students.size()));
        data.addProperty("allTeacherNumber", teachers.size());
        data.addProperty("attendenceTeacherNumber", presentTeachers.size());
        data.addProperty("unAttendenceTeacherNumber", teachers.size() - presentTeachers.size());
        data.addProperty("teacherAttendenceRate", rate(presentTeachers.size(), teachers.size()));
        data.add("classAttendenList", page(rows, r.param("pageNo"), r.param("pageSize")));
        JsonObject o = answer(1, "获取成功");
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- content and performance

    /** What the organisation's people published in the month, by kind. */
    private static JsonObject content(Backend.Req r) {
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"oneWeekDiet", "hotInformation", "announcement", "timeScene", "classWork", "teacherEvaluate"}) {
            data.addProperty(kind + "Count", count(r.param("oid"), null, kind, r.param("month")));
        }
        JsonObject o = answer(1, "获取成功");
        o.add("data", data);
        return o;
    }

    /** The organisation's teachers by their performance value in the month (POINTS), highest first, paged. */
    private static JsonObject ranking(Backend.Req r) {
        String oid = r.param("oid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teachers(oid)) {
            int value = 0;
            for (Map.Entry<String, Integer> p : POINTS.entrySet()) {
                value += p.getValue() * count(oid, State.str(t, "ruankoUserName"), p.getKey(), r.param("month"));
            }
            JsonObject row = new JsonObject();
            row.add("teacherName", t.get("niCheng"));
            row.add("userName", t.get("ruankoUserName"));
            row.add("avatar", t.get("image"));
            row.addProperty("performanceValue", value);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("performanceValue").getAsInt()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        JsonObject o = answer(1, "获取成功");
        o.add("data", page(rows, r.param("pageNo"), r.param("pageSize")));
        return o;
    }

    /** The sum of statActions of a kind in the organisation for the month ("yyyy-M"), of one user or of all. */
    private static int count(String oid, String userName, String kind, String month) {
        LocalDate first = day(month + "-1");
        int n = 0;
        for (JsonObject a : objects("statActions")) {
            if (State.same(a, "orgId", oid) && State.same(a, "kind", kind)
                    && (userName == null || State.same(a, "userName", userName))
                    && thisMonth().plusMonths(State.num(a, "monthOffset", 0)).equals(first)) {
                n += State.num(a, "count", 1);
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- liveness

    /** Activated (used the app at least once) and active today, of the organisation's parents and teachers. */
    private static JsonObject liveness(Backend.Req r) {
        JsonObject data = new JsonObject();
        List<JsonObject> parents = parents(r.param("oid"), null);
        List<JsonObject> teachers = teachers(r.param("oid"));
        data.add("parentLivenessMap", livenessMap(parents, false));
        data.add("parentLivenessTodayMap", livenessMap(parents, true));
        data.add("teacherLivenessMap", livenessMap(teachers, false));
        data.add("teacherLivenessTodayMap", livenessMap(teachers, true));
        JsonObject o = answer(1, "获取成功");
        o.add("data", data);
        return o;
    }

    /** Overall: activated of all; today: active today of the activated. */
    private static JsonObject livenessMap(List<JsonObject> people, boolean today) {
        int activated = 0;
        int active = 0;
        for (JsonObject p : people) {
            List<Integer> days = usage(State.str(p, "yongHuId"));
            if (!days.isEmpty()) {
                activated++;
                if (days.contains(0)) {
                    active++;
                }
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("allNumber", today ? activated : people.size());
        m.addProperty("livenessNumber", today ? active : activated);
        m.addProperty("livenessRate", today ? rate(active, activated) : rate(activated, people.size()));
        return m;
    }

    /** One row per person: name, info (class or phone), jiHuo 1/0, lastActive. */
    private static JsonObject livenessList(List<JsonObject> people) {
        JsonArray list = new JsonArray();
        int activated = 0;
        for (JsonObject p : people) {
            List<Integer> days = usage(State.str(p, "yongHuId"));
            JsonObject row = new JsonObject();
            row.add("name", p.get("name"));
            row.add("info", p.get("info"));
            row.addProperty("jiHuo", days.isEmpty() ? 0 : 1);
            row.addProperty("lastActive", days.isEmpty() ? "" : LocalDate.now().plusDays(days.stream().max(Integer::compare).get()).toString());
            list.add(row);
            activated += days.isEmpty() ? 0 : 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("allNumber", people.size());
        data.addProperty("livenessNumber", activated);
        data.add("list", list);
        JsonObject o = answer(1, "获取成功");
        o.add("data", data);
        return o;
    }

    /** The days (offsets from today) on which the user used the app. */
    private static List<Integer> usage(String yongHuId) {
        List<Integer> days = new ArrayList<>();
        JsonObject u = State.find("statAppUsage", "yongHuId", yongHuId);
        if (u != null) {
            for (JsonElement d : u.getAsJsonArray("activeDays")) {
                days.add(d.getAsInt());
            }
        }
        return days;
    }

    /** The parents of the organisation's students (of one class, i.e. lesson, if classId is given): yongHuId, name, info. */
    private static List<JsonObject> parents(String oid, String classId) {
        Set<String> inClass = null;
        if (!State.empty(classId)) {
            inClass = new HashSet<>();
            JsonObject l = State.find("lessons", "keCiId", classId);
            for (JsonObject s : l == null ? new ArrayList<JsonObject>() : TimetableHandlers.studentsOf(l)) {
                inClass.add(State.str(s, "haiZiId"));
            }
        }
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject s : objects("students")) {
            String parent = State.str(s, "jiaZhangYongHuId");
            if (!State.same(s, "keTangId", oid) || (inClass != null && !inClass.contains(State.str(s, "haiZiId")))) {
                continue;
            }
            JsonObject p = out.get(parent);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("yongHuId", parent);
                p.add("name", s.get("jiaZhangXingMing"));
                p.addProperty("info", State.str(s, "haiZiXingMing") + "的家长");
                out.put(parent, p);
            } else {
                p.addProperty("info", State.str(p, "info").replace("的家长", "、" + State.str(s, "haiZiXingMing") + "的家长"));
            }
        }
        return new ArrayList<>(out.values());
    }

    /** The organisation's teacher accounts, with name and info (phone) for the liveness list. */
    private static List<JsonObject> teachers(String oid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : State.teachers(oid)) {
            JsonObject t = a.deepCopy();
            t.add("name", a.get("niCheng"));
            t.add("info", a.get("phone"));
            out.add(t);
        }
        return out;
    }

    // ---------------------------------------------------------------- conversion

    /** Visitors of the last `days` days (0: all), those who pre-registered, the rate and their prepaid total. */
    private static JsonObject conversion(String orgId, int days) {
        int visitors = 0;
        int registered = 0;
        double money = 0;
        for (JsonObject v : objects("statVisitors")) {
            int offset = State.num(v, "dayOffset", 0);
            if (!State.same(v, "orgId", orgId) || (days > 0 && offset <= -days)) {
                continue;
            }
            visitors++;
            if (State.num(v, "registered", 0) == 1) {
                registered++;
                money += Double.parseDouble(State.str(v, "prepay"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("visitorNms", visitors);
        data.addProperty("registrationNms", registered);
        data.addProperty("conversion", rate(registered, visitors));
        data.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
        JsonObject o = answer(0, "");
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- vouchers

    /** The classroom's vouchers of a state (0 in use, 1 withdrawn), paged, with their all-time counts. */
    private static JsonObject vouchers(Backend.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : objects("vouchers")) {
            if (!State.same(v, "keTangId", r.param("keTangId"))
                    || State.num(v, "shiYongZhuangTai", 0) != State.num(r.param("shiYongZhuangTai"), 0)) {
                continue;
            }
            String id = State.str(v, "daiJinQuanId");
            JsonObject row = new JsonObject();
            row.addProperty("daiJinQuanId", id);
            row.add("biaoTi", v.get("biaoTi"));
            if (v.has("qiShiDayOffset")) {
                row.addProperty("qiShiShiJian", LocalDate.now().plusDays(State.num(v, "qiShiDayOffset", 0)).toString());
                row.addProperty("jieZhiShiJian", LocalDate.now().plusDays(State.num(v, "jieZhiDayOffset", 0)).toString());
            }
            row.addProperty("youXiaoYueShu", State.num(v, "youXiaoYueShu", 0));
            int bound = 0;
            for (JsonObject rec : records(id, 1, null)) {
                bound += State.num(rec, "count", 1);
            }
            row.addProperty("bangDingShu", bound);
            row.addProperty("lingQuShu", records(id, 2, null).size());
            row.addProperty("xiaoHaoShu", records(id, 3, null).size());
            row.addProperty("nowDate", month(thisMonth()));
            rows.add(row);
        }
        JsonObject o = gateway("1", "");
        o.add("list", page(rows, r.param("dangQianYeMa"), r.param("meiYeShuLiang")));
        return o;
    }

    /** The month's records of a voucher: type 1 bound per teacher, 2 received, 3 used (with the total). */
    private static JsonObject voucherDetails(Backend.Req r) {
        LocalDate first = day(r.param("date") + "-1");
        String id = r.param("daiJinQuanId");
        int type = State.num(r.param("type"), 0);
        if (first == null || State.find("vouchers", "daiJinQuanId", id) == null || type < 1 || type > 3) {
            return gateway("0", "参数有误");
        }
        JsonObject month = new JsonObject();
        month.addProperty("date", month(first));
        List<JsonObject> recs = records(id, type, first);
        if (type == 1) {
            Map<String, Integer> perTeacher = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject rec : recs) {
                perTeacher.merge(State.str(rec, "agentYongHuId"), State.num(rec, "count", 1), Integer::sum);
                total += State.num(rec, "count", 1);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : perTeacher.entrySet()) {
                JsonObject t = State.find("accounts", "yongHuId", e.getKey());
                JsonObject row = new JsonObject();
                row.add("agentName", t.get("niCheng"));
                row.addProperty("bangDingShu", e.getValue());
                row.add("touXiangUrl", t.get("image"));
                list.add(row);
            }
            month.addProperty("zongBangDingShu", total);
            month.add("bangdingList", list);
        } else {
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonObject rec : recs) {
                JsonObject s = State.find("students", "haiZiId", State.str(rec, "haiZiId"));
                JsonObject t = State.find("accounts", "yongHuId", State.str(rec, "laoShiYongHuId"));
                JsonObject row = new JsonObject();
                row.add("jiaZhangXingMing", s.get("jiaZhangXingMing"));
                row.add("dianHua", s.get("dianHua"));
                row.add("yingShou", rec.get("yingShou"));
                row.addProperty(type == 2 ? "lingQuShiJian" : "jiHuoShiJian", recordDay(rec).toString() + " " + State.str(rec, "time"));
                if (t != null) {
                    row.add("laoShiXingMing", t.get("niCheng"));
                    row.add("laoShiUserName", t.get("ruankoUserName"));
                    row.add("touXiangUrl", t.get("image"));
                }
                list.add(row);
                total += Double.parseDouble(State.str(rec, "yingShou"));
            }
            if (type == 2) {
                month.add("lingQuList", list);
            } else {
                month.addProperty("zongYingShou", total);
                month.add("xiaoHaoList", list);
            }
        }
        JsonObject o = gateway("1", "");
        JsonArray list = new JsonArray();
        list.add(month);
        o.add("list", list);
        return o;
    }

    /** voucherRecords of a voucher and type, in one month (first day) or all. */
    private static List<JsonObject> records(String daiJinQuanId, int type, LocalDate month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : objects("voucherRecords")) {
            if (State.same(rec, "daiJinQuanId", daiJinQuanId) && State.num(rec, "type", 0) == type
                    && (month == null || recordDay(rec).withDayOfMonth(1).equals(month))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** Day dayOfMonth of the month monthOffset months from now; this month's days never lie after today. */
    private static LocalDate recordDay(JsonObject rec) {
        LocalDate month = thisMonth().plusMonths(State.num(rec, "monthOffset", 0));
        LocalDate d = month.withDayOfMonth(Math.min(State.num(rec, "dayOfMonth", 1), month.lengthOfMonth()));
        return d.isAfter(LocalDate.now()) ? LocalDate.now() : d;
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> objects(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.list(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static LocalDate thisMonth() {
        return LocalDate.now().withDayOfMonth(1);
    }

    /** "yyyy-M" */
    private static String month(LocalDate d) {
        return d.getYear() + "-" + d.getMonthValue();
    }

    /** A day written yyyy-M-d or yyyy-MM-dd, or null. */
    private static LocalDate day(String s) {
        try {
            return s == null ? null : LocalDate.parse(s, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "62.50%"; "0.00%" of nobody. */
    private static String rate(int part, int all) {
        return String.format(Locale.ROOT, "%.2f%%", all == 0 ? 0.0 : part * 100.0 / all);
    }

    /** Page pageNo (from 1) of size pageSize; all rows without a page size. */
    private static JsonArray page(List<JsonObject> rows, String pageNo, String pageSize) {
        int size = State.num(pageSize, rows.size());
        int from = Math.max(0, (State.num(pageNo, 1) - 1) * size);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
