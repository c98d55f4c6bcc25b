/*
 * Registers in-memory HTTP routes that serve a lesson's student rows, attendance marking,
 * chat-user lookup, a teacher's lessons on a day, free-room searches and rescheduling, all by
 * reading and changing the shared State lists "lessons", "lessonStudents", "rooms", "students" and
 * "accounts". Conflicts are found by comparing the start and end times built from each lesson's
 * riQi, qiShiShiJian and jieZhiShiJian. When rescheduling, the lesson itself moves only if
 * checkAll is "1" and every student still active on it is moving. Otherwise each moving student
 * row is set to state 6, and a new row is added on the chosen lesson or on a copy of the old one.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.ids;
import static stubs.server.State.num;
import static stubs.server.State.same;
import static stubs.server.TimetableHandlers.studentsOf;

/**
 * Teacher's lesson detail and rescheduling (LaoshiKeCiDetailsActivity, TiaoKeActivity, TiaoKeTimeAdjustPlanActivity,
 * TiaoKePlaceActivity): the lesson's students with their attendance, the teacher marking them present / on leave /
 * absent, the teacher's lessons on a day, free rooms at a time, and moving students or the whole lesson to a new time
 * and room. Lessons, their students and the students are the timetable's seed ("lessons", "lessonStudents",
 * "students"); the rooms are the classroom's rooms ("rooms": id, oid, roomName), whose ERP id is "erp-" + id. A lesson
 * is in the room of its "jiaoShiId", else the one named by its jiaoShiMingCheng. The gateway endpoints answer code 1
 * on success, tiaoKeService ones 0.
 */
final class LessonHandlers {
    private static final String GATEWAY = "/onehour_gateway/";
    private static final String TIAOKE = "/app/tiaoKeService/";

    private LessonHandlers() {
    }

    static void register() {
        route(GATEWAY + "huoQuLaoShiKeCiXiangQing", r -> {
            JsonObject lesson = State.find("lessons", "keCiId", r.param("keCiId"));
            if (lesson == null) {
                return gateway(0, "课次不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject ls : studentsOf(lesson)) {
                list.add(row(lesson, ls));
            }
            JsonObject o = gateway(1, "");
            o.add("list", list);
            return o;
        });
        route(GATEWAY + "laoShiQueRenKeBiaoChuQin", r -> mark(r, 4, null, null));
        route(GATEWAY + "laoShiQueRenKeBiaoXueShengQingJia", r -> mark(r, 2, "qingJiaShiYou", r.param("qingJiaShiYou")));
        route(GATEWAY + "laoShiQueRenKeBiaoXueShengKuangKe", r -> mark(r, 3, "kuangKeYuanYin", r.param("kuangKeShuoMing")));
        route("/marketGateway/huoQuYiZuYongHuXinXiByYongHuMings", r -> {
            JsonArray list = new JsonArray();
            for (String name : ids(r.param("yongHuMings"))) {
                JsonObject user = chatUser(name);
                if (user != null) {
                    list.add(user);
                }
            }
            JsonObject o = gateway(1, "");
            o.add("list", list);
            return o;
        });
        route(TIAOKE + "occupiedTime", r -> {
            LocalDateTime time = time(r.param("time"));
            if (time == null) {
                return gateway(1, "时间格式不正确");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : State.list("lessons")) {
                JsonObject l = e.getAsJsonObject();
                if (teaches(l, r.param("laoShiId")) && time.toLocalDate().toString().equals(State.str(l, "riQi"))
                        && !same(l, "erpDaKeBiaoKeCiUuid", r.param("yuanErpDaKeBiaoKeCiUuid"))) {
                    data.add(occupied(l));
                }
            }
            JsonObject o = gateway(0, data.size() == 0 ? "当天暂无课程" : "");
            o.add("data", data);
            return o;
        });
        route(TIAOKE + "passTime", r -> {
            LocalDateTime start = time(r.param("time"));
            JsonObject old = State.find("lessons", "erpDaKeBiaoKeCiUuid", r.param("yuanErpDaKeBiaoKeCiUuid"));
            if (start == null || old == null) {
                return gateway(1, start == null ? "时间格式不正确" : "原课次不存在");
            }
            String targetUuid = r.param("erpDaKeBiaoKeCiUuid");
            JsonObject target = empty(targetUuid) ? null : State.find("lessons", "erpDaKeBiaoKeCiUuid", targetUuid);
            JsonArray data = new JsonArray();
            if (target != null) {
                // 并入已有的小组课：在那节课的教室上课
                JsonObject room = roomOf(target);
                if (room != null) {
                    data.add(room(room));
                }
            } else {
                LocalDateTime end = start.plusMinutes(minutes(old));
                String busy = busy(State.str(old, "laoShiYongHuId"), old, start, end, ids(r.param("studentIds")));
                if (busy != null) {
                    return gateway(1, busy);
                }
                data = freeRooms(r.param("keTangId"), start, end, old);
                if (data.size() == 0) {
                    return gateway(1, "该时间段没有空闲教室");
                }
            }
            JsonObject o = gateway(0, "");
            o.add("data", data);
            return o;
        });
        route(TIAOKE + "searchClass", r -> {
            JsonObject lesson = State.find("lessons", "keCiId", r.param("keCiId"));
            if (lesson == null) {
                return gateway(1, "课次不存在");
            }
            JsonObject o = gateway(0, "");
            o.add("data", freeRooms(State.str(lesson, "keTangId"), start(lesson), end(lesson), lesson));
            return o;
        });
        route(TIAOKE + "queRenTiaoKe", LessonHandlers::reschedule);
    }

    private static boolean teaches(JsonObject lesson, String yongHuId) {
        return same(lesson, "laoShiYongHuId", yongHuId);
    }

    private static LocalDateTime start(JsonObject lesson) {
        return LocalDate.parse(State.str(lesson, "riQi")).atTime(LocalTime.parse(State.str(lesson, "qiShiShiJian")));
    }

    private static LocalDateTime end(JsonObject lesson) {
        return LocalDate.parse(State.str(lesson, "riQi")).atTime(LocalTime.parse(State.str(lesson, "jieZhiShiJian")));
    }

    private static long minutes(JsonObject lesson) {
        return java.time.Duration.between(start(lesson), end(lesson)).toMinutes();
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as the app sends it, or null. */
    private static LocalDateTime time(String s) {
        try {
            String[] p = s.trim().split(" ");
            return LocalDate.parse(p[0]).atTime(LocalTime.parse(p[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject roomOf(JsonObject lesson) {
        JsonObject room = State.find("rooms", "id", State.str(lesson, "jiaoShiId"));
        return room != null ? room : State.find("rooms", "roomName", State.str(lesson, "jiaoShiMingCheng"));
    }

    private static String erpId(JsonObject room) {
        return "erp-" + State.str(room, "id");
    }

    private static JsonObject roomByErpId(String erpJiaoShiId) {
        return erpJiaoShiId == null || !erpJiaoShiId.startsWith("erp-") ? null
                : State.find("rooms", "id", erpJiaoShiId.substring(4));
    }

    /** A room as TiaoKeJiaoShiDetailEntity. */
    private static JsonObject room(JsonObject room) {
        JsonObject o = new JsonObject();
        o.addProperty("jiaoShiId", State.str(room, "id"));
        o.addProperty("erpJiaoShiId", erpId(room));
        o.addProperty("jiaoShiMing", State.str(room, "roomName"));
        return o;
    }

    private static boolean overlaps(JsonObject lesson, LocalDateTime start, LocalDateTime end) {
        return start(lesson).isBefore(end) && start.isBefore(end(lesson));
    }

    /** The classroom's rooms that no lesson other than `except` takes between start and end. */
    private static JsonArray freeRooms(String keTangId, LocalDateTime start, LocalDateTime end, JsonObject except) {
        JsonArray out = new JsonArray();
        for (JsonElement e : State.list("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (same(room, "oid", keTangId) && taker(room, start, end, except) == null) {
                out.add(room(room));
            }
        }
        return out;
    }

    private static JsonObject taker(JsonObject room, LocalDateTime start, LocalDateTime end, JsonObject except) {
        for (JsonElement e : State.list("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (l != except && room.equals(roomOf(l)) && overlaps(l, start, end)) {
                return l;
            }
        }
        return null;
    }

    /** Why the teacher or one of the students can't have a lesson (other than `except`) between start and end, or null. */
    private static String busy(String teacher, JsonObject except, LocalDateTime start, LocalDateTime end,
                               List<String> haiZiIds) {
        for (JsonElement e : State.list("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (l == except || !overlaps(l, start, end)) {
                continue;
            }
            if (same(l, "laoShiYongHuId", teacher)) {
                return "该时间段您已有课程，请重新选择";
            }
            for (JsonObject ls : studentsOf(l)) {
                if (haiZiIds.contains(State.str(ls, "haiZiId")) && num(ls, "keCiZhuangTai", 0) != 6) {
                    return "学生在该时间段已有课程，请重新选择";
                }
            }
        }
        return null;
    }

    /** One row of the lesson detail: the lesson with one of its students. */
    private static JsonObject row(JsonObject lesson, JsonObject ls) {
        JsonObject student = State.find("students", "haiZiId", State.str(ls, "haiZiId"));
        JsonObject room = roomOf(lesson);
        JsonObject o = new JsonObject();
        o.addProperty("keCiId", State.str(ls, "keCiId"));
        o.addProperty("haiZiId", State.str(ls, "haiZiId"));
        o.addProperty("keCiZhuangTai", num(ls, "keCiZhuangTai", 0));
        o.addProperty("shangKeBiaoZhi", num(ls, "shangKeBiaoZhi", 0));
        o.addProperty("tiaoKeBiaoZhi", num(ls, "keCiZhuangTai", 0) == 6 ? 1 : 0);
        o.addProperty("qingJiaShiYou", State.str(ls, "qingJiaShiYou"));
        o.addProperty("kuangKeYuanYin", State.str(ls, "kuangKeYuanYin"));
        o.addProperty("dingDanId", "D" + State.str(ls, "keCiId"));
        if (student != null) {
            o.addProperty("zhenShiXingMing", State.str(student, "haiZiXingMing"));
            o.addProperty("touXiangUrl", State.str(student, "touXiangUrl"));
            o.addProperty("dianHua", State.str(student, "dianHua"));
            o.addProperty("yongHuId", State.str(student, "jiaZhangYongHuId"));
            o.addProperty("yongHuMing", State.str(student, "huanXinZhangHao"));
        }
        LocalDate day = LocalDate.parse(State.str(lesson, "riQi"));
        o.addProperty("nianYueRi", day.toString());
        o.addProperty("xingQiJi", day.getDayOfWeek().getValue() - 1);
        o.addProperty("shiJian", State.str(lesson, "qiShiShiJian"));
        o.addProperty("shiJianChangDu", State.str(lesson, "shiJianChangDu"));
        o.addProperty("xueDuan", num(lesson, "xueDuan", 0));
        o.addProperty("nianJi", num(lesson, "nianJi", 0));
        o.addProperty("xueKe", num(lesson, "xueKe", 0));
        o.addProperty("laoShiId", State.str(lesson, "laoShiYongHuId"));
        o.addProperty("keTangId", State.str(lesson, "keTangId"));
        o.addProperty("dingDanLaiYuan", num(lesson, "dingDanLaiYuan", 1));
        o.addProperty("dingDanZhuangTai", num(lesson, "dingDanZhuangTai", 0));
        o.addProperty("shouKeLeiXingStr", State.str(lesson, "shouKeLeiXingStr"));
        o.addProperty("diDian", State.str(lesson, "diDian"));
        o.addProperty("diDianNew", State.str(lesson, "jiaoShiMingCheng"));
        o.addProperty("changingCourseState", num(lesson, "changingCourseState", 1));
        if (room != null) {
            o.addProperty("erpJiaoShiId", erpId(room));
            o.addProperty("yuanJiaoShiId", State.str(room, "id"));
        }
        return o;
    }

    /** One of the teacher's lessons on the chosen day, as TiaoKeTeacherTimeDetail. */
    private static JsonObject occupied(JsonObject l) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"keCiId", "erpDaKeBiaoKeCiUuid", "keTangId", "qiShiShiJian", "jieZhiShiJian"}) {
            o.addProperty(f, State.str(l, f));
        }
        for (String f : new String[]{"xueDuan", "nianJi", "xueKe", "yeWuLeiXing", "yeWuLeiXingV2", "shiJianDuan",
                "dingDanLaiYuan"}) {
            o.addProperty(f, num(l, f, 0));
        }
        o.addProperty("laoShiId", State.str(l, "laoShiYongHuId"));
        o.addProperty("shiJianStart", start(l).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        o.addProperty("shiJianEnd", end(l).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return o;
    }

    /** A chat user by chat name: a student's parent or an account, as UserInfo. */
    private static JsonObject chatUser(String name) {
        JsonObject o = new JsonObject();
        JsonObject student = State.find("students", "huanXinZhangHao", name);
        JsonObject account = State.find("accounts", "ruankoUserName", name);
        if (student != null) {
            o.addProperty("yongHuId", State.str(student, "jiaZhangYongHuId"));
            o.addProperty("niCheng", State.str(student, "jiaZhangXingMing"));
            o.addProperty("xianShiMing", State.str(student, "jiaZhangXingMing"));
            o.addProperty("touXiang", State.str(student, "touXiangUrl"));
            o.addProperty("shouJiHaoMa", State.str(student, "dianHua"));
        } else if (account != null) {
            o.addProperty("yongHuId", State.str(account, "yongHuId"));
            o.addProperty("niCheng", State.str(account, "niCheng"));
            o.addProperty("xianShiMing", State.str(account, "niCheng"));
            o.addProperty("touXiang", State.str(account, "image"));
            o.addProperty("shouJiHaoMa", State.str(account, "phone"));
        } else {
            return null;
        }
        o.addProperty("yongHuMing", name);
        o.addProperty("username", name);
        return o;
    }

    /**
     * The teacher marks the listed student lessons ("ids", the students' keCiIds) with a state: 4 出勤, 2 请假
     * (with its reason), 3 旷课 (with its explanation). Only the teacher of the lesson may.
     */
    private static JsonObject mark(Backend.Req r, int state, String reasonField, String reason) {
        List<JsonObject> marked = new ArrayList<>();
        for (String id : ids(r.param("ids"))) {
            JsonObject ls = State.find("lessonStudents", "keCiId", id);
            JsonObject lesson = ls == null ? null : State.find("lessons", "keCiId", State.str(ls, "lessonId"));
            if (lesson == null) {
                return gateway(0, "课次不存在");
            }
            if (!teaches(lesson, r.param("yongHuId"))) {
                return gateway(0, "只有授课老师可以处理");
            }
            marked.add(ls);
        }
        if (marked.isEmpty()) {
            return gateway(0, "请选择学生");
        }
        for (JsonObject ls : marked) {
            ls.addProperty("keCiZhuangTai", state);
            if (reasonField != null) {
                ls.addProperty(reasonField, reason);
            }
        }
        return gateway(1, "处理成功");
    }

    /**
     * 确认调课: the chosen students (haiZiId) of lesson oldKeCiId go to the new time "time" in room roomId. All of them
     * (checkAll 1): the lesson itself moves. A group lesson chosen at that time (newKeCiId): they join it. Otherwise
     * a new lesson is made for them. Students who leave a lesson stay on it as 已调课 (6), and the lesson keeps
     * newKeCiId / newErpDaKeBiaoKeCiUuid of where they went. data: the keCiId of the lesson they are on now.
     */
    private static JsonObject reschedule(Backend.Req r) {
        JsonObject old = State.find("lessons", "keCiId", r.param("oldKeCiId"));
        LocalDateTime start = time(r.param("time"));
        List<String> haiZiIds = ids(r.param("haiZiId"));
        if (old == null || start == null || haiZiIds.isEmpty()) {
            return gateway(1, old == null ? "课次不存在" : start == null ? "时间格式不正确" : "孩子ID不能为空");
        }
        List<JsonObject> moving = new ArrayList<>();
        for (JsonObject ls : studentsOf(old)) {
            if (haiZiIds.contains(State.str(ls, "haiZiId")) && num(ls, "keCiZhuangTai", 0) != 6) {
                moving.add(ls);
            }
        }
        if (moving.isEmpty()) {
            return gateway(1, "所选学生不在该课次");
        }
        JsonObject target = empty(r.param("newKeCiId")) ? null : State.find("lessons", "keCiId", r.param("newKeCiId"));
        JsonObject room = roomByErpId(r.param("roomId"));
        LocalDateTime end = start.plusMinutes(minutes(old));
        // 全部学生调走时原课次随之移动，不再占用原来的时间和教室
        boolean all = "1".equals(r.param("checkAll")) && moving.size() == activeCount(old);
        JsonObject freed = all ? old : null;
        if (target == null) {
            if (room == null) {
                return gateway(1, "教室不能为空");
            }
            String busy = busy(State.str(old, "laoShiYongHuId"), freed, start, end, haiZiIds);
            if (busy != null) {
                return gateway(1, busy);
            }
            if (taker(room, start, end, freed) != null) {
                return gateway(1, "该教室在所选时间已被占用");
            }
        }
        if (target == null && all) {
            moveLesson(old, start, end, room);
            old.addProperty("tiaoKeLiYou", r.param("comment"));
            return done(State.str(old, "keCiId"));
        }
        if (target == null) {
            target = copyLesson(old, start, end, room);
        }
        for (JsonObject ls : moving) {
            ls.addProperty("keCiZhuangTai", 6);
            JsonObject moved = new JsonObject();
            moved.addProperty("keCiId", State.nextId("lessonStudents", "keCiId", 31100));
            moved.addProperty("lessonId", State.str(target, "keCiId"));
            moved.addProperty("haiZiId", State.str(ls, "haiZiId"));
            moved.addProperty("keCiZhuangTai", 0);
            moved.addProperty("shangKeBiaoZhi", 0);
            State.list("lessonStudents").add(moved);
        }
        old.addProperty("newKeCiId", State.str(target, "keCiId"));
        old.addProperty("newErpDaKeBiaoKeCiUuid", State.str(target, "erpDaKeBiaoKeCiUuid"));
        old.addProperty("tiaoKeLiYou", r.param("comment"));
        return done(State.str(target, "keCiId"));
    }

    private static JsonObject done(String keCiId) {
        JsonObject o = gateway(0, "调课成功");
        o.addProperty("data", keCiId);
        return o;
    }

    private static int activeCount(JsonObject lesson) {
        int n = 0;
        for (JsonObject ls : studentsOf(lesson)) {
            if (num(ls, "keCiZhuangTai", 0) != 6) {
                n++;
            }
        }
        return n;
    }

    /** Puts the lesson at the new day, start, end and room. */
    private static void moveLesson(JsonObject lesson, LocalDateTime start, LocalDateTime end, JsonObject room) {
        lesson.addProperty("riQi", start.toLocalDate().toString());
        lesson.addProperty("qiShiShiJian", start.toLocalTime().toString());
        lesson.addProperty("jieZhiShiJian", end.toLocalTime().toString());
        int hour = start.getHour();
        lesson.addProperty("shiJianDuan", hour < 12 ? 0 : hour < 18 ? 1 : 2);
        lesson.addProperty("jiaoShiMingCheng", State.str(room, "roomName"));
        lesson.addProperty("jiaoShiId", State.str(room, "id"));
    }

    /** A new lesson like `old` (same teacher, course, classroom) at the new time and room, without students. */
    private static JsonObject copyLesson(JsonObject old, LocalDateTime start, LocalDateTime end, JsonObject room) {
        JsonObject l = old.deepCopy();
        String id = State.nextId("lessons", "keCiId", 30100);
        l.addProperty("keCiId", id);
        l.addProperty("erpDaKeBiaoKeCiUuid", "erp-" + id);
        l.remove("newKeCiId");
        l.remove("newErpDaKeBiaoKeCiUuid");
        l.remove("tiaoKeLiYou");
        l.addProperty("keCiZhuangTai", 0);
        l.addProperty("qianDaoZhuangTai", "0");
        moveLesson(l, start, end, room);
        State.list("lessons").add(l);
        return l;
    }
}
