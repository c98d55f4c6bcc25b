package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;

/**
 * Timetable area: the month and day timetables of a teacher and of a classroom (TimeTableFragment, MonthFragment,
 * KetangShijingActivity), the 学段/年级/学科 lists, the classroom's lesson detail (KeCiDetailActivity(2),
 * TuoguanKeciDetailActivity(2)), the classroom's attendance sign-in (QianDaoDialog) and the unit price
 * (DanjiaActivity). Seed: "lessons" (one lesson session each), "lessonStudents" (a student on a lesson, with the
 * student's own keCiId and attendance), "students", "xueDuanNianJi", "xueKe". A lesson's date "riQi" is set when the
 * backend starts, from "dayOffset" (days from today, mirrored back when that leaves this month) or from "monthOffset"
 * and "dayOfMonth", so the timetable of this month is filled on any date. Gateway answers are code 1 on success.
 */
final class TimetableHandlers {
    private static final String GATEWAY = "/onehour_gateway/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** keCiZhuangTai -> the status text of the classroom's lesson detail */
    private static final String[] STATE = {"待确认", "待家长确认", "已请假", "已旷课", "已出勤", "待调课", "已调课", "已出勤", "已旷课", "已请假"};

    private TimetableHandlers() {
    }

    static void register() {
        dateLessons(LocalDate.now());
        route(GATEWAY + "huoQuLaoShiYueKeBiao", r -> month(r, State.all("lessons", "laoShiYongHuId", r.param("yongHuId"))));
        route(GATEWAY + "huoQuKeTangYueKeBiao", r -> month(r, classroomLessons(r)));
        route(GATEWAY + "huoQuLaoShiRiKeBiao", r -> day(r, State.all("lessons", "laoShiYongHuId", r.param("yongHuId"))));
        route(GATEWAY + "huoQuKeTangRiKeBiao", r -> day(r, classroomLessons(r)));
        route(GATEWAY + "xueDuanNianJiXueKeList", r -> {
            JsonObject o = answer(1, "");
            o.add("xueDuanNianJiList", State.list("xueDuanNianJi").deepCopy());
            o.add("xueKeList", State.list("xueKe").deepCopy());
            return o;
        });
        route(GATEWAY + "huoQuKeTangKeCiXiangQing", r -> {
            JsonObject lesson = lesson(r.param("keCiId"), r.param("erpDuuId"));
            return lesson == null ? gateway(0, "课次不存在") : detail(lesson);
        });
        route(GATEWAY + "keTangQueRenKeBiaoChuQin", TimetableHandlers::signIn);
        route("/app/tiaoKeService/changeUnitPrice", r -> {
            JsonObject lesson = State.find("lessons", "keCiId", r.param("keCiId"));
            if (lesson == null) {
                return answer(1, "课次不存在");
            }
            if (lesson.get("allowChangeMoney").getAsInt() != 1) {
                return answer(1, "该课次不能修改单价");
            }
            BigDecimal price;
            try {
                price = new BigDecimal(String.valueOf(r.param("unitPrice")).trim());
            } catch (NumberFormatException e) {
                return answer(1, "请输入正确的课时单价");
            }
            if (price.signum() < 0) {
                return answer(1, "请输入正确的课时单价");
            }
            lesson.addProperty("keShiDanJia", price.stripTrailingZeros().toPlainString());
            return answer(0, "调价成功");
        });
    }

    /** Gives each lesson its date "riQi" relative to today. */
    static void dateLessons(LocalDate today) {
        for (JsonElement e : State.list("lessons")) {
            JsonObject l = e.getAsJsonObject();
            LocalDate day;
            if (l.has("monthOffset")) {
                LocalDate month = today.withDayOfMonth(1).plusMonths(l.get("monthOffset").getAsInt());
                day = month.withDayOfMonth(Math.min(l.get("dayOfMonth").getAsInt(), month.lengthOfMonth()));
            } else if (l.has("dayOffset")) {
                int d = l.get("dayOffset").getAsInt();
                day = today.plusDays(d);
                if (day.getMonthValue() != today.getMonthValue()) {
                    day = today.minusDays(d);
                }
            } else {
                continue;
            }
            l.addProperty("riQi", day.toString());
        }
    }

    /** The lesson with this ERP uuid, else with this keCiId, else the lesson of the student's keCiId. */
    static JsonObject lesson(String keCiId, String erpUuid) {
        JsonObject l = empty(erpUuid) ? null : State.find("lessons", "erpDaKeBiaoKeCiUuid", erpUuid);
        if (l == null) {
            l = State.find("lessons", "keCiId", keCiId);
        }
        if (l == null) {
            JsonObject ls = State.find("lessonStudents", "keCiId", keCiId);
            l = ls == null ? null : State.find("lessons", "keCiId", State.str(ls, "lessonId"));
        }
        return l;
    }

    /** The students on a lesson (lessonStudents records). */
    static List<JsonObject> studentsOf(JsonObject lesson) {
        return State.all("lessonStudents", "lessonId", State.str(lesson, "keCiId"));
    }

    /** The lessons of the classroom asked for, or of the user's classrooms when none is given. */
    private static List<JsonObject> classroomLessons(Backend.Req r) {
        List<String> rooms = new ArrayList<>();
        if (!empty(r.param("keTangId"))) {
            rooms.add(r.param("keTangId"));
        } else {
            JsonObject a = State.find("accounts", "yongHuId", r.param("yongHuId"));
            if (a != null) {
                for (JsonElement id : a.getAsJsonArray("orgIds")) {
                    rooms.add(id.getAsString());
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.list("lessons")) {
            if (rooms.contains(State.str(e.getAsJsonObject(), "keTangId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Month timetable: one entry per day with lessons between qiShiRiQi and jieZhiRiQi, placed in the Monday-first
     * month grid (dayOfWeek 0 = Monday, weekOfMonth from 1), with the day's count and its first lesson. nearType 1
     * puts the day nearest to today first.
     */
    private static JsonObject month(Backend.Req r, List<JsonObject> lessons) {
        LocalDate from = date(r.param("qiShiRiQi"));
        LocalDate to = date(r.param("jieZhiRiQi"));
        if (from == null || to == null) {
            return gateway(0, "请选择日期");
        }
        Map<LocalDate, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject l : sorted(lessons)) {
            LocalDate d = LocalDate.parse(State.str(l, "riQi"));
            if (!d.isBefore(from) && !d.isAfter(to)) {
                days.computeIfAbsent(d, k -> new ArrayList<>()).add(l);
            }
        }
        List<LocalDate> order = new ArrayList<>(days.keySet());
        if ("1".equals(r.param("nearType"))) {
            LocalDate today = LocalDate.now();
            order.sort(Comparator.comparingLong(d -> Math.abs(ChronoUnit.DAYS.between(today, d))));
        }
        JsonArray list = new JsonArray();
        for (LocalDate d : order) {
            JsonObject first = days.get(d).get(0);
            int blanks = d.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
            int cell = d.getDayOfMonth() - 1 + blanks;
            JsonObject o = new JsonObject();
            o.addProperty("riQi", d.toString());
            o.addProperty("dayOfMonth", d.getDayOfMonth());
            o.addProperty("dayOfWeek", cell % 7);
            o.addProperty("weekOfMonth", cell / 7 + 1);
            o.addProperty("keCiZongShu", days.get(d).size());
            o.addProperty("qiShiRiQi", d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            for (String f : new String[]{"keCiId", "erpDaKeBiaoKeCiUuid", "keTangId", "yeWuLeiXing", "keCiZhuangTai",
                    "dingDanLaiYuan", "xueDuan", "nianJi", "xueKe"}) {
                o.add(f, first.get(f));
            }
            list.add(o);
        }
        JsonObject o = gateway(1, "");
        o.add("list", list);
        return o;
    }

    /** Day timetable: the lessons of dangQianRiQi in order of their start. */
    private static JsonObject day(Backend.Req r, List<JsonObject> lessons) {
        LocalDate d = date(r.param("dangQianRiQi"));
        if (d == null) {
            return gateway(0, "请选择日期");
        }
        JsonArray list = new JsonArray();
        for (JsonObject l : sorted(lessons)) {
            if (d.toString().equals(State.str(l, "riQi"))) {
                list.add(dayEntry(l));
            }
        }
        JsonObject o = gateway(1, "");
        o.add("list", list);
        return o;
    }

    private static JsonObject dayEntry(JsonObject l) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"keCiId", "erpDaKeBiaoKeCiUuid", "qiShiShiJian", "jieZhiShiJian", "shiJianDuan",
                "yeWuLeiXing", "yeWuLeiXingV2", "xueDuan", "nianJi", "xueKe", "keChengMingCheng", "keCiZhuangTai",
                "dingDanLaiYuan", "dingDanZhuangTai", "shangKeBiaoZhi", "newKeCiId", "newErpDaKeBiaoKeCiUuid"}) {
            if (l.has(f)) {
                o.add(f, l.get(f));
            }
        }
        o.addProperty("erpXiaoKeBiaoKeCiUuid", "erpx-" + State.str(l, "keCiId"));
        o.addProperty("xueShengShu", studentsOf(l).size());
        o.addProperty("keCiZhuangTaiQuanXianBiaoZhi", 1);
        JsonObject teacher = State.find("accounts", "yongHuId", State.str(l, "laoShiYongHuId"));
        o.addProperty("zhenShiXingMing", teacher == null ? "" : State.str(teacher, "niCheng"));
        JsonObject org = State.find("organizations", "id", State.str(l, "keTangId"));
        o.addProperty("jiGouMingCheng", org == null ? "" : State.str(org, "name"));
        return o;
    }

    /** The classroom's lesson detail: the lesson with its teacher, and each student with parent and attendance. */
    private static JsonObject detail(JsonObject l) {
        LocalDate d = LocalDate.parse(State.str(l, "riQi"));
        JsonObject teacher = State.find("accounts", "yongHuId", State.str(l, "laoShiYongHuId"));
        JsonObject item = new JsonObject();
        for (String f : new String[]{"keCiId", "erpDaKeBiaoKeCiUuid", "newKeCiId", "newErpDaKeBiaoKeCiUuid", "jiGouId",
                "erpBanJiId", "xueDuan", "nianJi", "xueKe", "yeWuLeiXing", "shiJianChangDu", "shouKeLeiXing",
                "shouKeLeiXingStr", "diDian", "keShiDanJia", "allowChangeMoney", "keCiZhuangTai", "dingDanLaiYuan",
                "dingDanZhuangTai", "shangKeBiaoZhi"}) {
            if (l.has(f)) {
                item.add(f, l.get(f));
            }
        }
        item.addProperty("erpXiaoKeBiaoKeCiUuid", "erpx-" + State.str(l, "keCiId"));
        item.addProperty("nianYueRi", d.toString());
        item.addProperty("xingQiJi", d.getDayOfWeek().getValue() - 1);
        item.addProperty("shiJian", State.str(l, "qiShiShiJian") + "-" + State.str(l, "jieZhiShiJian"));
        item.addProperty("jiaoShiMingChengStr", State.str(l, "jiaoShiMingCheng"));
        item.addProperty("keCiZhuangTaiQuanXianBiaoZhi", 1);
        item.addProperty("zhuJiaoBiaoZhi", 0);
        if (teacher != null) {
            item.addProperty("yongHuId", State.str(teacher, "yongHuId"));
            item.addProperty("zhenShiXingMing", State.str(teacher, "niCheng"));
            item.addProperty("touXiangUrl", State.str(teacher, "image"));
            item.addProperty("dianHua", State.str(teacher, "phone"));
            item.addProperty("huanXinZhangHao", State.str(teacher, "ruankoUserName"));
        }
        JsonArray list = new JsonArray();
        list.add(item);
        JsonArray parents = new JsonArray();
        for (JsonObject ls : studentsOf(l)) {
            JsonObject s = State.find("students", "haiZiId", State.str(ls, "haiZiId"));
            int state = ls.get("keCiZhuangTai").getAsInt();
            JsonObject p = new JsonObject();
            p.addProperty("keCiId", State.str(ls, "keCiId"));
            p.addProperty("keCiZhuangTai", state);
            p.addProperty("keCiZhuangTaiStr", STATE[state]);
            p.addProperty("keCiZhuangTaiQuanXianBiaoZhi", 1);
            p.add("yeWuLeiXing", l.get("yeWuLeiXing"));
            p.addProperty("haiZiId", State.str(s, "haiZiId"));
            p.addProperty("haiZiXingMing", State.str(s, "haiZiXingMing"));
            p.add("haiZiXingBie", s.get("haiZiXingBie"));
            p.addProperty("yongHuId", State.str(s, "jiaZhangYongHuId"));
            p.addProperty("zhenShiXingMing", State.str(s, "jiaZhangXingMing"));
            p.addProperty("dianHua", State.str(s, "dianHua"));
            p.addProperty("touXiangUrl", State.str(s, "touXiangUrl"));
            p.addProperty("huanXinZhangHao", State.str(s, "huanXinZhangHao"));
            parents.add(p);
        }
        JsonObject o = gateway(1, "");
        o.add("qianDaoZhuangTai", l.get("qianDaoZhuangTai"));
        o.add("list", list);
        o.add("jiaZhangList", parents);
        return o;
    }

    /**
     * The classroom signs a lesson in: type 1 marks the listed students (their own keCiIds) present, type 2 signs in
     * with none present. The lessons of the listed students count as signed in.
     */
    private static JsonObject signIn(Backend.Req r) {
        String type = r.param("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return gateway(0, "签到类型错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (String id : String.valueOf(r.param("keCiId")).split(",")) {
            JsonObject ls = State.find("lessonStudents", "keCiId", id.trim());
            if (ls != null) {
                found.add(ls);
            }
        }
        if (found.isEmpty()) {
            return gateway(0, "课次不存在");
        }
        for (JsonObject ls : found) {
            if ("1".equals(type)) {
                ls.addProperty("keCiZhuangTai", 4);
            }
            JsonObject lesson = State.find("lessons", "keCiId", State.str(ls, "lessonId"));
            if (lesson != null) {
                lesson.addProperty("qianDaoZhuangTai", "1");
            }
        }
        return gateway(1, "签到成功");
    }

    private static List<JsonObject> sorted(List<JsonObject> lessons) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lessons) {
            if (l.has("riQi")) {
                out.add(l);
            }
        }
        out.sort(Comparator.comparing((JsonObject l) -> State.str(l, "riQi"))
                .thenComparing(l -> State.str(l, "qiShiShiJian")));
        return out;
    }

    /** A day written "yyyy-MM-dd" or "yyyy-M-d", or null. */
    private static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
