package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.num;
import static stubs.server.State.page;
import static stubs.server.State.same;
import static stubs.server.State.str;

/**
 * Courses area: an organisation's courses (CourseFragment's list with subject, sort, time/state/discount filters and
 * keyword; PreviewCourseActivity's detail, add and update; CourseAdapter's publish / take off sale), the prime-course
 * market (ShichangFragment: banner, section/grade/subject lists, market list and search; YingKeDetailActivity's
 * detail and the organisation's intent to screen a course), and the organisation's screenings of prime courses
 * (YingkeFragment / EndYkActivity, YingkeBmActivity's registrations and YkbmDetailActivity's one registration).
 * Seed: "courses" (orgId; subject/section/grade are codes of "xueKe"/"xueDuanNianJi"; state 1 on sale, 0 off sale;
 * sale 1 supports the discount; upDayOffset = put on sale that many days ago, validDays = valid from today on,
 * turned into upTime / startTime / endTime when the backend starts), "primeCourses" (the market's classes: classId,
 * section/grade/subject codes, teachers, curriculum lessons with dayOffset from today; a class whose last lesson is
 * before today has ended; otherOrgRegs / otherOrgScreens count registrations and screenings at organisations this
 * stand-in does not hold), "primeCourseOrgs" (an organisation's screening of a class: id is the courseId that
 * YingkeBmActivity sends, allNums its places) and "primeCourseIntents" (orgId, classId, reviewState 1 may screen,
 * 0 applied; savePrimeCourseIntent adds one). The registrations of a screening are the orders of "ykOrders" (orders
 * area) of that organisation and class; the parent comes from "students". Answers are code 0 on success.
 */
final class CourseHandlers {
    private static final String APP = "/app/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private CourseHandlers() {
    }

    static void register() {
        LocalDate today = LocalDate.now();
        for (JsonElement e : State.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("upDayOffset")) {
                c.addProperty("upTime", today.minusDays(c.get("upDayOffset").getAsInt()).format(DAY));
                c.addProperty("startTime", today.format(DAY));
                c.addProperty("endTime", today.plusDays(c.get("validDays").getAsInt()).format(DAY));
                c.remove("upDayOffset");
                c.remove("validDays");
            }
        }
        for (JsonElement e : State.list("primeCourses")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("upDayOffset")) {
                p.addProperty("upTime", today.minusDays(p.get("upDayOffset").getAsInt()).format(DAY));
                p.remove("upDayOffset");
            }
            for (JsonElement l : p.getAsJsonArray("curriculum")) {
                JsonObject lesson = l.getAsJsonObject();
                if (lesson.has("dayOffset")) {
                    lesson.addProperty("date", today.plusDays(lesson.get("dayOffset").getAsInt()).format(DAY));
                    lesson.remove("dayOffset");
                }
            }
        }

        // ---- 机构课程 ----
        route(APP + "public2_1_0/getSubject", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : State.list("xueKe")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", str(e.getAsJsonObject(), "code"));
                s.addProperty("name", str(e.getAsJsonObject(), "name"));
                data.add(s);
            }
            return answer(0, "", "data", data);
        });
        route(APP + "course2_1_0/courseList", CourseHandlers::courseList);
        route(APP + "course2_1_0/mydetail", r -> {
            JsonObject c = State.find("courses", "id", r.param("id"));
            if (c == null) {
                return answer(1, "课程不存在");
            }
            return answer(0, "", "data", detail(c));
        });
        route(APP + "course2_1_0/addCourse", r -> {
            if (empty(r.param("name")) || empty(r.param("organization"))) {
                return answer(1, "请填写课程名称");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", State.nextId("courses", "id", 31000));
            c.addProperty("orgId", r.param("organization"));
            c.addProperty("rNum", 0);
            // 新课程先不发布，在课程列表里发布
            c.addProperty("state", 0);
            c.addProperty("upTime", LocalDate.now().format(DAY));
            fill(c, r);
            State.list("courses").add(c);
            return answer(0, "添加成功");
        });
        route(APP + "course2_1_0/updateCourse", r -> {
            JsonObject c = State.find("courses", "id", r.param("courseId"));
            if (c == null) {
                return answer(1, "课程不存在");
            }
            fill(c, r);
            return answer(0, "修改成功");
        });
        route(APP + "course2_1_0/noSaleCourse", r -> {
            JsonObject c = State.find("courses", "id", r.param("id"));
            if (c == null) {
                return answer(1, "课程不存在");
            }
            c.addProperty("state", num(r.param("state"), 0) == 1 ? 1 : 0);
            return answer(0, "操作成功");
        });

        // ---- 标准学段/年级/科目 ----
        route(APP + "centerSchoolService/getStandardSection", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : State.list("xueDuanNianJi")) {
                data.add(standard(e.getAsJsonObject()));
            }
            return answer(0, "", "data", data);
        });
        route(APP + "centerSchoolService/getStandardGrade", r -> {
            JsonArray data = new JsonArray();
            JsonObject section = State.find("xueDuanNianJi", "code", r.param("sectionId"));
            if (section != null) {
                for (JsonElement e : section.getAsJsonArray("nianJiList")) {
                    data.add(standard(e.getAsJsonObject()));
                }
            }
            return answer(0, "", "data", data);
        });
        route(APP + "centerSchoolService/getStandardSubject", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : State.list("xueKe")) {
                data.add(standard(e.getAsJsonObject()));
            }
            return answer(0, "", "data", data);
        });

        // ---- 精品课市场 ----
        route(APP + "primeCourse/getPrimeCourseBanner", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : market()) {
                if (p.has("bannerPicture")) {
                    JsonObject b = new JsonObject();
                    b.addProperty("picture", str(p, "bannerPicture"));
                    b.addProperty("classId", str(p, "classId"));
                    data.add(b);
                }
            }
            return answer(0, "", "data", data);
        });
        route(APP + "primeCourse/primeCourseMarket", CourseHandlers::marketList);
        route(APP + "primeCourse/searchPrimeCourse", r -> {
            String name = r.param("courseName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : market()) {
                if (empty(name) || str(p, "courseName").contains(name.trim())) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparing((JsonObject p) -> str(p, "upTime")).reversed());
            return answer(0, "", "data", marketRows(page(found, r.param("pageNo"), r.param("pageSize"))));
        });
        route(APP + "primeCourse/primeCourseDatil", r -> {
            JsonObject p = State.find("primeCourses", "classId", r.param("classId"));
            if (p == null) {
                return answer(1, "课程不存在");
            }
            return answer(0, "", "data", primeDetail(p, r.param("orgId")));
        });
        route(APP + "primeCourse/savePrimeCourseIntent", r -> {
            String orgId = r.param("orgId");
            String classId = r.param("classId");
            if (empty(orgId) || State.find("primeCourses", "classId", classId) == null) {
                return answer(1, "课程不存在");
            }
            if (intent(orgId, classId) != null) {
                return answer(1, "你已申请过，请耐心等待");
            }
            JsonObject i = new JsonObject();
            i.addProperty("orgId", orgId);
            i.addProperty("classId", classId);
            i.addProperty("reviewState", 0);
            i.addProperty("createTime", LocalDateTime.now().format(TIME));
            State.list("primeCourseIntents").add(i);
            return answer(0, "申请已提交，请等待审核");
        });

        // ---- 机构上映的精品课 ----
        route(APP + "primeCourse/getPrimeCourseIng", r -> answer(0, "", "data", screenings(r.param("orgId"), false)));
        route(APP + "primeCourse/historyPrimeCourse", r -> answer(0, "", "data", screenings(r.param("orgId"), true)));
        route(APP + "primeCourse/getRegStudent", r -> {
            JsonObject s = State.find("primeCourseOrgs", "id", r.param("courseId"));
            if (s == null) {
                return answer(1, "课程不存在");
            }
            JsonArray list = new JsonArray();
            double money = 0;
            for (JsonObject o : registrations(s)) {
                JsonObject parent = parent(o);
                JsonObject row = new JsonObject();
                row.addProperty("parentOrderId", str(o, "id"));
                row.addProperty("classId", str(o, "classId"));
                row.addProperty("name", str(parent, "jiaZhangXingMing"));
                row.addProperty("avatar", path(str(parent, "touXiangUrl")));
                row.addProperty("phone", str(parent, "dianHua"));
                row.addProperty("money", price(o.get("money").getAsDouble()));
                row.addProperty("time", str(o, "createTime"));
                list.add(row);
                if (paid(o)) {
                    money += o.get("money").getAsDouble();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("rNums", list.size());
            data.addProperty("allMoney", price(money));
            data.add("list", list);
            return answer(0, "", "data", data);
        });
        route(APP + "primeCourse/searchParentOfPrimeCourse", r -> {
            JsonObject o = State.find("ykOrders", "id", r.param("parentOrderId"));
            JsonObject p = State.find("primeCourses", "classId", r.param("classId"));
            if (o == null || p == null || !same(o, "classId", r.param("classId"))) {
                return answer(1, "报名不存在");
            }
            JsonObject parent = parent(o);
            JsonObject pov = new JsonObject();
            pov.addProperty("parentName", str(parent, "jiaZhangXingMing"));
            pov.addProperty("avatar", path(str(parent, "touXiangUrl")));
            pov.addProperty("money", price(o.get("money").getAsDouble()));
            pov.addProperty("createTime", str(o, "createTime"));
            JsonArray curriculum = new JsonArray();
            String now = LocalDate.now().format(DAY);
            for (JsonElement e : p.getAsJsonArray("curriculum")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("curriculumDate1", str(l, "date"));
                c.addProperty("xingqi", week(str(l, "date")));
                c.addProperty("startTime", str(l, "startTime"));
                c.addProperty("endTime", str(l, "endTime"));
                c.addProperty("name", str(l, "teaName"));
                // 1 还没上，0 已上过
                c.addProperty("state", str(l, "date").compareTo(now) >= 0 ? 1 : 0);
                curriculum.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("pov", pov);
            data.add("curriculum", curriculum);
            return answer(0, "", "data", data);
        });
    }

    /**
     * 课程列表: the organisation's courses filtered by subject ("-1" all), keyword in the name, State (1 on sale,
     * 0 off sale), sale (1 / 0 supports the discount), the time put on sale (upTime 1 since yesterday, 2 since the
     * day before yesterday, 3 within a week; or startTime..endTime), sorted by condition (1 or -1 newest first,
     * 2 most registered, 3 lowest price) and paged.
     */
    private static JsonElement courseList(Backend.Req r) {
        String subject = r.param("subject");
        String keyword = r.param("keyword");
        int days = new int[]{-1, 1, 2, 7}[Math.max(0, Math.min(3, num(r.param("upTime"), 0)))];
        String since = days < 0 ? null : LocalDate.now().minusDays(days).format(DAY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : State.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            String up = str(c, "upTime");
            boolean match = same(c, "orgId", r.param("orgId"))
                    && (empty(subject) || "-1".equals(subject) || same(c, "subject", subject))
                    && (empty(keyword) || str(c, "name").contains(keyword.trim()))
                    && (empty(r.param("State")) || same(c, "state", r.param("State")))
                    && (empty(r.param("sale")) || same(c, "sale", r.param("sale")))
                    && (since == null || up.compareTo(since) >= 0)
                    && (empty(r.param("startTime")) || up.compareTo(r.param("startTime")) >= 0)
                    && (empty(r.param("endTime")) || up.compareTo(r.param("endTime")) <= 0);
            if (match) {
                found.add(c);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> str(c, "upTime"))
                .thenComparing(c -> str(c, "id")).reversed();
        switch (num(r.param("condition"), -1)) {
            case 2:
                found.sort(Comparator.comparingInt((JsonObject c) -> -num(c, "rNum", 0)).thenComparing(newest));
                break;
            case 3:
                found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "price", 0)).thenComparing(newest));
                break;
            default:
                found.sort(newest);
                break;
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page(found, r.param("pageNo"), r.param("pageSize"))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "name", "image", "price", "deposit", "disCount", "rNum", "state"}) {
                row.add(f, c.get(f));
            }
            data.add(row);
        }
        return answer(0, "", "data", data);
    }

    /** The fields of addCourse / updateCourse. */
    private static void fill(JsonObject c, Backend.Req r) {
        for (String f : new String[]{"name", "image", "startTime", "endTime", "description", "characteristic",
                "title1", "title2", "title3", "custom1", "custom2", "custom3", "minDisCount", "maxDisCount"}) {
            if (r.param(f) != null) {
                c.addProperty(f, r.param(f));
            }
        }
        int price = num(r.param("price"), 0);
        c.addProperty("price", price);
        c.addProperty("times", num(r.param("times"), 0));
        c.addProperty("duration", num(r.param("duration"), 0));
        c.addProperty("subject", r.param("subject"));
        c.addProperty("section", r.param("section"));
        c.addProperty("grade", r.param("grade"));
        c.addProperty("deposit", num(r.param("deposit"), 0));
        // 定金全额抵扣课程费用
        c.addProperty("saleMoney", num(r.param("deposit"), 0));
        boolean sale = "true".equals(r.param("sale")) || "1".equals(r.param("sale"));
        c.addProperty("sale", sale ? 1 : 0);
        // 优惠价：支持优惠时按默认折扣(几折)打折
        double zhekou = num(r.param("maxDisCount"), 10);
        c.addProperty("disCount", sale && zhekou > 0 && zhekou < 10 ? (int) Math.round(price * zhekou / 10) : price);
    }

    /** Detail.DataBean of a course. */
    private static JsonObject detail(JsonObject c) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"name", "price", "deposit", "saleMoney", "times", "duration", "startTime",
                "endTime", "description", "characteristic", "title1", "title2", "title3", "custom1", "custom2",
                "custom3"}) {
            d.add(f, c.get(f));
        }
        d.addProperty("coverUrl", str(c, "image"));
        d.addProperty("subjectStr", name(State.list("xueKe"), str(c, "subject")));
        JsonObject section = State.find("xueDuanNianJi", "code", str(c, "section"));
        d.addProperty("sectionStr", section == null ? "" : str(section, "name"));
        d.addProperty("gradeStr", section == null ? "" : name(section.getAsJsonArray("nianJiList"), str(c, "grade")));
        return d;
    }

    /** The name of the coded entry, or "". */
    private static String name(JsonArray coded, String code) {
        for (JsonElement e : coded) {
            if (same(e.getAsJsonObject(), "code", code)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static JsonObject standard(JsonObject coded) {
        JsonObject s = new JsonObject();
        s.addProperty("id", str(coded, "code"));
        s.addProperty("textValue", str(coded, "name"));
        return s;
    }

    private static String first(JsonObject p) {
        return str(p.getAsJsonArray("curriculum").get(0).getAsJsonObject(), "date");
    }

    private static String last(JsonObject p) {
        JsonArray c = p.getAsJsonArray("curriculum");
        return str(c.get(c.size() - 1).getAsJsonObject(), "date");
    }

    private static boolean ended(JsonObject p) {
        return last(p).compareTo(LocalDate.now().format(DAY)) < 0;
    }

    /** The classes on the market: those not ended. */
    private static List<JsonObject> market() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.list("primeCourses")) {
            if (!ended(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * 精品课市场: filtered by sectionId ("-1" all), gradeId ("" all) and subjectId ("-1" all), sorted by state
     * (1 newest on the market, 2 most screened, 3 most registered) and paged.
     */
    private static JsonElement marketList(Backend.Req r) {
        String section = r.param("sectionId");
        String grade = r.param("gradeId");
        String subject = r.param("subjectId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : market()) {
            if ((empty(section) || "-1".equals(section) || same(p, "section", section))
                    && (empty(grade) || same(p, "grade", grade))
                    && (empty(subject) || "-1".equals(subject) || same(p, "subject", subject))) {
                found.add(p);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> str(p, "upTime")).reversed();
        switch (num(r.param("state"), 1)) {
            case 2:
                found.sort(Comparator.comparingInt((JsonObject p) -> -screens(p)).thenComparing(newest));
                break;
            case 3:
                found.sort(Comparator.comparingInt((JsonObject p) -> -registered(p)).thenComparing(newest));
                break;
            default:
                found.sort(newest);
                break;
        }
        return answer(0, "", "data", marketRows(page(found, r.param("pageNo"), r.param("pageSize"))));
    }

    private static JsonArray marketRows(List<JsonObject> classes) {
        JsonArray data = new JsonArray();
        for (JsonObject p : classes) {
            JsonObject row = new JsonObject();
            row.addProperty("classId", str(p, "classId"));
            row.addProperty("courseName", str(p, "courseName"));
            row.addProperty("picture", str(p, "picture"));
            row.addProperty("cName", str(p, "companyName"));
            row.addProperty("rNums", registered(p));
            row.addProperty("opNums", screens(p));
            row.addProperty("groupTicketPrice", str(p, "groupTicketPrice"));
            row.addProperty("seasonTicketPrice", str(p, "seasonTicketPrice"));
            row.addProperty("startTime", first(p));
            data.add(row);
        }
        return data;
    }

    /** Organisations screening the class. */
    private static int screens(JsonObject p) {
        int n = num(p, "otherOrgScreens", 0);
        for (JsonElement e : State.list("primeCourseOrgs")) {
            if (same(e.getAsJsonObject(), "classId", str(p, "classId"))) {
                n++;
            }
        }
        return n;
    }

    /** Registrations for the class (refunded orders do not count). */
    private static int registered(JsonObject p) {
        int n = num(p, "otherOrgRegs", 0);
        for (JsonElement e : State.list("ykOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (same(o, "classId", str(p, "classId")) && num(o, "status", 0) != -1) {
                n++;
            }
        }
        return n;
    }

    /** The latest intent of the organisation for the class, or null. */
    private static JsonObject intent(String orgId, String classId) {
        JsonObject found = null;
        for (JsonElement e : State.list("primeCourseIntents")) {
            JsonObject i = e.getAsJsonObject();
            if (same(i, "orgId", orgId) && same(i, "classId", classId)) {
                found = i;
            }
        }
        return found;
    }

    /** YingkeDetailBean.DataBean of a class, seen by the organisation. */
    private static JsonObject primeDetail(JsonObject p, String orgId) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"classId", "courseName", "groupTicketPrice", "videoUrl", "images",
                "courseDescription", "companyName"}) {
            d.add(f, p.get(f));
        }
        d.addProperty("sectionStr", name(State.list("xueDuanNianJi"), str(p, "section")));
        d.addProperty("subjectStr", name(State.list("xueKe"), str(p, "subject")));
        JsonArray curriculum = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("curriculum")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("theme", str(l, "theme"));
            c.addProperty("date", str(l, "date"));
            c.addProperty("week", week(str(l, "date")));
            c.addProperty("startTime", str(l, "startTime"));
            c.addProperty("endTime", str(l, "endTime"));
            c.addProperty("teaName", str(l, "teaName"));
            curriculum.add(c);
        }
        d.addProperty("times", curriculum.size());
        boolean screening = false;
        for (JsonElement e : State.list("primeCourseOrgs")) {
            screening |= same(e.getAsJsonObject(), "orgId", orgId) && same(e.getAsJsonObject(), "classId", str(p, "classId"));
        }
        d.addProperty("isrepeat", screening ? 1 : 0);
        JsonObject i = intent(orgId, str(p, "classId"));
        d.addProperty("reviewState", i == null ? 3 : num(i, "reviewState", 0));
        d.add("teaList", p.get("teaList"));
        d.add("curriculum", curriculum);
        return d;
    }

    /** The organisation's screenings, running or ended (YingkeListBean). */
    private static JsonArray screenings(String orgId, boolean ended) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : State.list("primeCourseOrgs")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject p = State.find("primeCourses", "classId", str(s, "classId"));
            if (same(s, "orgId", orgId) && p != null && ended(p) == ended) {
                found.add(new JsonObject[]{s, p});
            }
        }
        found.sort(Comparator.comparing((JsonObject[] sp) -> first(sp[1])).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject[] sp : found) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(sp[0], "id"));
            row.addProperty("classId", str(sp[1], "classId"));
            row.addProperty("courseName", str(sp[1], "courseName"));
            row.addProperty("picture", str(sp[1], "picture"));
            row.addProperty("startTime", first(sp[1]));
            row.addProperty("endTime", last(sp[1]));
            int paid = 0;
            List<JsonObject> regs = registrations(sp[0]);
            for (JsonObject o : regs) {
                paid += paid(o) ? 1 : 0;
            }
            row.addProperty("successNum", paid);
            row.addProperty("allNums", num(sp[0], "allNums", 0));
            row.addProperty("rNums", regs.size());
            data.add(row);
        }
        return data;
    }

    /** The orders (not refunded) of a screening's organisation and class, newest first. */
    private static List<JsonObject> registrations(JsonObject screening) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.list("ykOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (same(o, "orgId", str(screening, "orgId")) && same(o, "classId", str(screening, "classId"))
                    && num(o, "status", 0) != -1) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return out;
    }

    /** 已付款 or 已管理员审核. */
    private static boolean paid(JsonObject order) {
        int status = num(order, "status", 0);
        return status == 1 || status == 2;
    }

    private static JsonObject parent(JsonObject order) {
        JsonObject s = State.find("students", "haiZiId", str(order, "haiZiId"));
        return s == null ? new JsonObject() : s;
    }

    /** The path of an image URL (the app puts its own host before it). */
    private static String path(String url) {
        if (url == null) {
            return "";
        }
        int host = url.indexOf("://");
        int slash = host < 0 ? -1 : url.indexOf('/', host + 3);
        return slash < 0 ? url : url.substring(slash + 1);
    }

    private static String price(double money) {
        return money == Math.floor(money) ? String.valueOf((long) money) : String.format(Locale.ROOT, "%.2f", money);
    }

    private static String week(String day) {
        return WEEK[LocalDate.parse(day, DAY).getDayOfWeek().getValue() - 1];
    }
}
