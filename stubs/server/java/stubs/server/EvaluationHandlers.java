package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.ids;
import static stubs.server.State.num;
import static stubs.server.State.page;
import static stubs.server.State.same;

/**
 * Class evaluations (课堂评价 / 课堂笔记: ClassAttendanceActivity, ClassAttendanceDraftBoxActivity,
 * AddClassAttendanceActivity, ClassAttendanceDetailActivity; seed key "evaluations", status 1 published / 0 draft,
 * listed per teacher and order dingDanId), and a lesson's class moments and homework (精彩瞬间 timeSceneType 0 / 班级作业 1:
 * KetangShijingActivity, AddKeTangShijingActivity; seed key "moments", per lesson erpDaKeCiId) with the students'
 * homework submissions and the teacher's comments (BanjiZuoyeActivity2; seed key "homeworkSubmissions").
 * Seed times are day offsets from today ("dayOffset" + "time"). The gateway endpoints answer code "1" with "message",
 * the platform-api ones code 1 with "msg".
 */
final class EvaluationHandlers {
    private static final String GATEWAY = "/onehour_gateway/";
    private static final String SCENE = "/platform-api/class/v1/timescene";
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private EvaluationHandlers() {
    }

    static void register() {
        State.dates("evaluations", "gengXinShiJian", SECONDS);
        State.dates("moments", "createTime", MINUTES);
        State.dates("homeworkSubmissions", "createTime", MINUTES);

        route(GATEWAY + "keTangBiJiFaBuLieBiao", r -> notes(r, 1));
        route(GATEWAY + "keTangBiJiCaoGaoLieBiao", r -> notes(r, 0));
        route(GATEWAY + "faBuKeTangBiJi", r -> saveNote(r, 1, "发布成功"));
        route(GATEWAY + "tianJiaKeTangBiJi", r -> saveNote(r, 0, "保存成功"));
        // an edit keeps the evaluation where it is (published or draft)
        route(GATEWAY + "xiuGaiKeTangBiJi", r -> saveNote(r, -1, "保存成功"));
        route(GATEWAY + "shanChuKeTangBiJi", r -> {
            JsonObject note = ownNote(r);
            if (note == null) {
                return gateway("0", "课堂评价不存在");
            }
            State.list("evaluations").remove(note);
            return gateway("1", "删除成功");
        });

        route(SCENE, EvaluationHandlers::publishMoment);
        route(SCENE + "/abrogate", r -> {
            JsonObject m = State.find("moments", "id", r.param("id"));
            if (m == null) {
                return answer("0", "内容不存在");
            }
            JsonObject account = State.byToken(r.header("tokenId"));
            if (account == null || !same(m, "userName", State.str(account, "ruankoUserName"))) {
                return answer("0", "只能撤回自己发布的内容");
            }
            State.list("moments").remove(m);
            return answer("1", "撤回成功");
        });
        route(SCENE + "/teacherEvaluate", r -> {
            JsonObject s = State.find("homeworkSubmissions", "id", r.param("id"));
            if (s == null) {
                return answer(0, "作业不存在");
            }
            // no teacherEvaluate: the comment is deleted
            s.addProperty("teacherEvaluate", r.text("teacherEvaluate"));
            return answer(1, "处理成功");
        });
        route(SCENE + "/classWork/{id}/pageNo/{pageNo}/pageSize/{pageSize}", r -> {
            List<JsonObject> found = State.all("homeworkSubmissions", "timeSceneId", r.param("id"));
            found.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
            JsonArray list = new JsonArray();
            for (JsonObject s : page(found, r.param("pageNo"), r.param("pageSize"))) {
                list.add(submission(s));
            }
            JsonObject data = new JsonObject();
            data.add("submitClassWorkList", list);
            JsonObject o = answer(1, "");
            o.add("data", data);
            return o;
        });
        route(SCENE + "/{userName}/{erpDaKeCiId}/{type}/{pageNo}/{pageSize}/{flag}", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : State.list("moments")) {
                JsonObject m = e.getAsJsonObject();
                if (same(m, "erpDaKeCiId", r.param("erpDaKeCiId")) && same(m, "timeSceneType", r.param("flag"))) {
                    found.add(m);
                }
            }
            found.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
            JsonArray list = new JsonArray();
            for (JsonObject m : page(found, r.param("pageNo"), r.param("pageSize"))) {
                list.add(moment(m));
            }
            JsonObject data = new JsonObject();
            data.add("teachTimeScene", list);
            JsonObject o = answer(1, "");
            o.add("data", data);
            return o;
        });
    }

    // ---------- evaluations ----------

    /** One page of the teacher's published (1) or draft (0) evaluations of an order, newest first. */
    private static JsonObject notes(Backend.Req r, int status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : State.list("evaluations")) {
            JsonObject n = e.getAsJsonObject();
            if (same(n, "yongHuId", r.param("yongHuId")) && same(n, "dingDanId", r.param("dingDanId"))
                    && num(n, "status", 0) == status) {
                found.add(n);
            }
        }
        found.sort((a, b) -> State.str(b, "gengXinShiJian").compareTo(State.str(a, "gengXinShiJian")));
        JsonArray list = new JsonArray();
        for (JsonObject n : page(found, r.param("dangQianYeMa"), r.param("meiYeShuLiang"))) {
            list.add(note(n));
        }
        JsonObject o = gateway("1", "");
        o.add("list", list);
        return o;
    }

    /**
     * Publishes (status 1), saves as a draft (0) or edits (-1: status kept) an evaluation: a new one, or the one named
     * by keTangBiJiId. Images named in deleteImageIds are dropped, uploaded images[i] files are added.
     */
    private static JsonObject saveNote(Backend.Req r, int status, String ok) {
        JsonObject account = State.find("accounts", "yongHuId", r.param("yongHuId"));
        if (account == null) {
            return gateway("0", "请先登录");
        }
        JsonObject note = null;
        if (!empty(r.param("keTangBiJiId"))) {
            note = ownNote(r);
            if (note == null) {
                return gateway("0", "课堂评价不存在");
            }
        } else if (status < 0) {
            return gateway("0", "缺少课堂评价");
        }
        List<String> haiZiIds = ids(r.param("haiZiIds"));
        if (haiZiIds.isEmpty()) {
            return gateway("0", "请选择孩子");
        }
        if (empty(r.param("biJiNeiRong"))) {
            return gateway("0", "课堂评价内容不能为空");
        }
        if (note == null) {
            note = new JsonObject();
            note.addProperty("keTangBiJiId", State.fresh());
            note.addProperty("yongHuId", r.param("yongHuId"));
            note.add("imgList", new JsonArray());
            State.list("evaluations").add(note);
        }
        if (status >= 0) {
            note.addProperty("status", status);
        }
        note.addProperty("keCiId", r.param("keCiId"));
        note.addProperty("dingDanId", r.param("dingDanId"));
        note.addProperty("biaoTi", r.param("biaoTi"));
        note.addProperty("biJiNeiRong", r.param("biJiNeiRong"));
        JsonArray children = new JsonArray();
        haiZiIds.forEach(children::add);
        note.add("haiZiIds", children);
        note.addProperty("gengXinShiJian", LocalDateTime.now().format(SECONDS));
        List<String> deleted = ids(r.param("deleteImageIds"));
        for (Iterator<JsonElement> it = note.getAsJsonArray("imgList").iterator(); it.hasNext(); ) {
            if (deleted.contains(State.str(it.next().getAsJsonObject(), "imgId"))) {
                it.remove();
            }
        }
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (f.getKey().startsWith("images[")) {
                JsonObject img = new JsonObject();
                img.addProperty("imgId", State.fresh());
                img.addProperty("url", PhotoHandlers.IMAGE_HOST + Backend.store(f.getValue(), r.params.get(f.getKey())));
                img.addProperty("leiXing", 3);
                note.getAsJsonArray("imgList").add(img);
            }
        }
        return gateway("1", ok);
    }

    /** The evaluation keTangBiJiId of the teacher yongHuId, or null. */
    private static JsonObject ownNote(Backend.Req r) {
        JsonObject note = State.find("evaluations", "keTangBiJiId", r.param("keTangBiJiId"));
        return note != null && same(note, "yongHuId", r.param("yongHuId")) ? note : null;
    }

    /** An evaluation as ClassAttendanceBean. */
    private static JsonObject note(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("keTangBiJiId", State.str(n, "keTangBiJiId"));
        o.addProperty("biaoTi", State.str(n, "biaoTi"));
        o.addProperty("biJiNeiRong", State.str(n, "biJiNeiRong"));
        o.addProperty("gengXinShiJian", State.str(n, "gengXinShiJian"));
        JsonObject lesson = lessonOf(State.str(n, "keCiId"));
        if (lesson != null) {
            o.addProperty("xueDuan", State.str(lesson, "xueDuan"));
            o.addProperty("nianJi", State.str(lesson, "nianJi"));
            o.addProperty("xueKe", State.str(lesson, "xueKe"));
        }
        JsonArray children = new JsonArray();
        for (JsonElement id : n.getAsJsonArray("haiZiIds")) {
            JsonObject student = State.find("students", "haiZiId", id.getAsString());
            JsonObject c = new JsonObject();
            c.addProperty("haiZiId", id.getAsString());
            c.addProperty("studentName", student == null ? null : State.str(student, "haiZiXingMing"));
            children.add(c);
        }
        o.add("haiZiList", children);
        JsonArray images = new JsonArray();
        for (JsonElement e : n.getAsJsonArray("imgList")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            img.addProperty("keTangBiJiId", State.str(n, "keTangBiJiId"));
            images.add(img);
        }
        o.add("imgList", images);
        return o;
    }

    /** The lesson of a keCiId: a lesson's own id or a student's keCiId on it. */
    private static JsonObject lessonOf(String keCiId) {
        JsonObject lesson = State.find("lessons", "keCiId", keCiId);
        if (lesson == null) {
            JsonObject ls = State.find("lessonStudents", "keCiId", keCiId);
            lesson = ls == null ? null : State.find("lessons", "keCiId", State.str(ls, "lessonId"));
        }
        return lesson;
    }

    // ---------- moments and homework ----------

    private static JsonObject publishMoment(Backend.Req r) {
        JsonObject account = State.find("accounts", "ruankoUserName", r.param("userName"));
        if (account == null) {
            return answer(0, "请先登录");
        }
        List<String> images = ids(r.param("images"));
        if (empty(r.param("content")) && images.isEmpty()) {
            return answer(0, "请输入内容或添加图片");
        }
        if (empty(r.param("erpDaKeCiId"))) {
            return answer(0, "请选择课次");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", State.fresh());
        for (String field : new String[]{"userName", "erpDaKeCiId", "keCiId", "erpClassId", "schoolId", "content",
                "section", "grade", "subject", "type"}) {
            m.addProperty(field, empty(r.param(field)) ? null : r.param(field));
        }
        m.addProperty("timeSceneType", num(r.param("timeSceneType"), 0));
        m.addProperty("courseType", num(r.param("courseType"), 0));
        m.addProperty("classWorkType", num(r.param("classWorkType"), 0));
        JsonArray list = new JsonArray();
        images.forEach(list::add);
        m.add("images", list);
        m.addProperty("createTime", LocalDateTime.now().format(MINUTES));
        State.list("moments").add(m);
        return answer(1, "发布成功");
    }

    /** A moment or homework as Shijin.DataBean.TeachTimeSceneBean. */
    private static JsonObject moment(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "userName", "content", "createTime", "section", "grade", "subject",
                "keCiId", "erpDaKeCiId", "courseType"}) {
            o.add(field, m.get(field));
        }
        JsonObject account = State.find("accounts", "ruankoUserName", State.str(m, "userName"));
        if (account != null) {
            JsonObject user = new JsonObject();
            user.addProperty("name", State.str(account, "niCheng"));
            user.addProperty("avatar", State.str(account, "image"));
            o.add("user", user);
        }
        o.addProperty("submitCount", State.all("homeworkSubmissions", "timeSceneId", State.str(m, "id")).size());
        JsonObject lesson = State.find("lessons", "erpDaKeBiaoKeCiUuid", State.str(m, "erpDaKeCiId"));
        o.addProperty("allCount", lesson == null ? 0 : TimetableHandlers.studentsOf(lesson).size());
        o.add("tsp", photos(m.getAsJsonArray("images")));
        return o;
    }

    /** A student's homework as Zuoye.DataBean.SubmitClassWorkListBean. */
    private static JsonObject submission(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "content", "createTime", "teacherEvaluate"}) {
            o.add(field, s.get(field));
        }
        JsonObject student = State.find("students", "haiZiId", State.str(s, "haiZiId"));
        if (student != null) {
            o.addProperty("studentName", State.str(student, "haiZiXingMing"));
            o.addProperty("studentPhoto", State.str(student, "touXiangUrl"));
            o.addProperty("parentName", State.str(student, "jiaZhangXingMing"));
        }
        o.add("tsp", photos(s.getAsJsonArray("images")));
        return o;
    }

    /** Stored image names (or full URLs) as [{qiniuPhotoUrl}]. */
    private static JsonArray photos(JsonArray images) {
        JsonArray tsp = new JsonArray();
        if (images != null) {
            for (JsonElement e : images) {
                String name = e.getAsString();
                JsonObject p = new JsonObject();
                p.addProperty("qiniuPhotoUrl", name.startsWith("http") ? name : PhotoHandlers.IMAGE_HOST + name);
                tsp.add(p);
            }
        }
        return tsp;
    }

    // ---------- helpers ----------
}
