package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.num;
import static stubs.server.State.page;
import static stubs.server.State.same;
import static stubs.server.State.str;

/**
 * Comments of parents (评价: PingjiaActivity and its pages; seed key "comments"). Each comment has a grade (good,
 * middle, bad), a score and a target: the service comments of a classroom keTangId are on a "teacher" or on the
 * "classroom" (keTangJingXuanZhuYePingJiaLieBiao, with the service sub-scores); the "organisation" comments of an
 * orgId (companyCommentListV2) carry images, likes and replies, which the organisation posts, likes and deletes
 * (replyCommentV2, pointPariseV2, deleteReplyComment; findCommentDetailsById reads one comment back). The author is a
 * student's parent (haiZiId). Seed times are day offsets from today ("dayOffset" + "time"). Lists are newest first.
 */
final class CommentHandlers {
    private static final String[] GRADES = {"good", "middle", "bad"};
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CommentHandlers() {
    }

    static void register() {
        State.dates("comments", "createTime", SECONDS);
        route("/onehour_gateway/keTangJingXuanZhuYePingJiaLieBiao", CommentHandlers::serviceComments);
        route("/app/parent2_1_0/companyCommentListV2", CommentHandlers::organisationComments);
        route("/app/parent2_1_0/findCommentDetailsById", r -> {
            JsonObject c = organisationComment(r.param("commentId"));
            if (c == null) {
                return answer(1, "评论不存在");
            }
            JsonArray list = new JsonArray();
            list.add(parentComment(c));
            JsonObject data = new JsonObject();
            data.add("commentList", list);
            JsonObject o = answer(0, "");
            o.add("data", data);
            return o;
        });
        route("/app/public2_1_0/replyCommentV2", CommentHandlers::reply);
        route("/app/public2_1_0/deleteReplyComment", r -> {
            for (JsonElement e : State.list("comments")) {
                JsonArray replies = e.getAsJsonObject().getAsJsonArray("replies");
                for (Iterator<JsonElement> it = replies == null ? null : replies.iterator(); it != null && it.hasNext(); ) {
                    if (same(it.next().getAsJsonObject(), "id", r.param("replyId"))) {
                        it.remove();
                        return answer(0, "删除成功");
                    }
                }
            }
            return answer(1, "回复不存在");
        });
        route("/app/public2_1_0/pointPariseV2", r -> {
            JsonObject c = organisationComment(r.param("commentId"));
            JsonObject account = State.find("accounts", "ruankoUserName", r.param("ruankuUserName"));
            if (c == null) {
                return answer(1, "评论不存在");
            }
            if (account == null) {
                return answer(1, "请先登录");
            }
            // a second like takes the first back
            String userId = str(account, "ruankoUserId");
            JsonArray likes = c.getAsJsonArray("likes");
            for (Iterator<JsonElement> it = likes.iterator(); it.hasNext(); ) {
                if (same(it.next().getAsJsonObject(), "userId", userId)) {
                    it.remove();
                    return answer(0, "已取消");
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("name", nameOf(account, r.param("role"), null));
            likes.add(like);
            return answer(0, "点赞成功");
        });
    }

    // ---------- service comments (teacher / classroom) ----------

    /**
     * One page of a classroom's service comments on the teacher (xianShiLeiXing 2) or on the classroom (1) of one
     * grade (pingJiaLeiXing 1 good, 2 middle, 3 bad; 0 all), with the counts of that target and the scores of all the
     * classroom's service comments.
     */
    private static JsonObject serviceComments(Backend.Req r) {
        String target = "1".equals(r.param("xianShiLeiXing")) ? "classroom" : "teacher";
        int grade = num(r.param("pingJiaLeiXing"), 0);
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> ofTarget = new ArrayList<>();
        for (JsonElement e : State.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "keTangId", r.param("keTangId")) && !same(c, "target", "organisation")) {
                all.add(c);
                if (same(c, "target", target)) {
                    ofTarget.add(c);
                }
            }
        }
        JsonObject o = gateway("1", "");
        int[] counts = counts(ofTarget);
        o.addProperty("zongPingJiaShu", ofTarget.size());
        o.addProperty("haoPingShu", counts[0]);
        o.addProperty("zhongPingShu", counts[1]);
        o.addProperty("chaPingShu", counts[2]);
        Set<String> people = new HashSet<>();
        for (JsonObject c : all) {
            people.add(str(c, "haiZiId"));
        }
        o.addProperty("pingJiaRenShu", people.size());
        o.addProperty("pingJiaFenShu", String.format(Locale.ROOT, "%.2f", average(all, "score")));
        o.addProperty("fuWuTaiDuPingJia", average(all, "fuWuTaiDu"));
        o.addProperty("miaoShuXiangFuPingJia", average(all, "miaoShuXiangFu"));
        o.addProperty("xiangYingSuDuPingJia", average(all, "xiangYingSuDu"));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(ofGrade(ofTarget, grade), r.param("dangQianYeMa"), r.param("meiYeShuLiang"))) {
            list.add(serviceComment(c));
        }
        o.add("pingLunList", list);
        return o;
    }

    /** A service comment as KeTangJingXuanPingJiaListBean.PingLunListEntity. */
    private static JsonObject serviceComment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("pingJiaId", str(c, "id"));
        o.addProperty("keTangId", str(c, "keTangId"));
        JsonObject org = State.find("organizations", "id", str(c, "keTangId"));
        o.addProperty("keTangMing", org == null ? null : str(org, "name"));
        o.addProperty("pingJiaLeiXing", gradeOf(c) + 1);
        o.addProperty("neiRong", str(c, "content"));
        o.addProperty("chuangJianShiJian", str(c, "createTime"));
        o.addProperty("xueKe", num(c, "xueKe", 0));
        o.addProperty("shiJianChangDu", str(c, "shiJianChangDu"));
        o.addProperty("fuWuTaiDuPingJia", str(c, "fuWuTaiDu"));
        o.addProperty("miaoShuXiangFuPingJia", num(c, "miaoShuXiangFu", 0));
        o.addProperty("xiangYingSuDuPingJia", num(c, "xiangYingSuDu", 0));
        JsonObject student = State.find("students", "haiZiId", str(c, "haiZiId"));
        if (student != null) {
            o.addProperty("pingJiaRenId", str(student, "jiaZhangYongHuId"));
            o.addProperty("pingJiaRenXingMing", str(student, "jiaZhangXingMing"));
            o.addProperty("pingJiaRenNiCheng", str(student, "jiaZhangXingMing"));
            o.addProperty("pingJiaRenTouXiangUrl", str(student, "touXiangUrl"));
        }
        return o;
    }

    // ---------- organisation comments ----------

    /**
     * One page of an organisation's comments (type 0) or of those with images (type 1), of one grade (keyWord all,
     * good, middle, bad), with the counts of all / good / middle / bad of that type in wordList.
     */
    private static JsonObject organisationComments(Backend.Req r) {
        boolean withImages = "1".equals(r.param("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : State.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "target", "organisation") && same(c, "orgId", r.param("objectID"))
                    && (!withImages || c.getAsJsonArray("images").size() > 0)) {
                found.add(c);
            }
        }
        int[] counts = counts(found);
        JsonArray words = new JsonArray();
        words.add(word("all", found.size()));
        for (int g = 0; g < GRADES.length; g++) {
            words.add(word(GRADES[g], counts[g]));
        }
        int grade = 0;
        for (int g = 0; g < GRADES.length; g++) {
            if (GRADES[g].equals(r.param("keyWord"))) {
                grade = g + 1;
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(ofGrade(found, grade), r.param("pageNo"), r.param("pageSize"))) {
            list.add(parentComment(c));
        }
        JsonObject data = new JsonObject();
        data.add("wordList", words);
        data.add("commentList", list);
        JsonObject o = answer(0, "");
        o.add("data", data);
        return o;
    }

    /** The organisation (role 1, as orgId) or the user answers a comment (replyId empty) or one of its replies. */
    private static JsonObject reply(Backend.Req r) {
        JsonObject c = organisationComment(r.param("commentId"));
        JsonObject account = State.find("accounts", "ruankoUserName", r.param("ruankuUserName"));
        if (c == null) {
            return answer(1, "评论不存在");
        }
        if (account == null) {
            return answer(1, "请先登录");
        }
        if (empty(r.param("content"))) {
            return answer(1, "请输入回复内容");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", State.fresh());
        reply.addProperty("replyUserId", str(account, "ruankoUserId"));
        reply.addProperty("replyName", nameOf(account, r.param("role"), r.param("orgId")));
        String to = r.text("toUserId");
        reply.addProperty("toUserId", to);
        reply.addProperty("toUserName", to.isEmpty() ? "" : nameIn(c, to));
        reply.addProperty("parentReplyId", r.text("replyId"));
        reply.addProperty("replyContent", r.param("content").trim());
        c.getAsJsonArray("replies").add(reply);
        return answer(0, empty(r.param("replyId")) ? "评论成功" : "回复成功");
    }

    /** An organisation comment as ParentCommentBean.DataBean.CommentListBean. */
    private static JsonObject parentComment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        JsonObject student = State.find("students", "haiZiId", str(c, "haiZiId"));
        if (student != null) {
            // the app puts the path after its image host
            String avatar = str(student, "touXiangUrl");
            o.addProperty("parentAvatar", avatar == null ? null : avatar.replaceFirst("^https?://[^/]+/", ""));
            o.addProperty("objectName", str(student, "jiaZhangXingMing"));
        }
        o.addProperty("createTime", str(c, "createTime").substring(0, 16));
        o.addProperty("content", str(c, "content"));
        o.addProperty("allscore", num(c, "score", 0));
        List<String> images = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("images")) {
            images.add(e.getAsString());
        }
        o.addProperty("image", String.join(",", images));
        JsonArray likes = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("likes")) {
            JsonObject like = new JsonObject();
            like.addProperty("pariseUserName", str(e.getAsJsonObject(), "name"));
            likes.add(like);
        }
        o.add("pariseUser", likes);
        o.add("replyComemnt", c.getAsJsonArray("replies").deepCopy());
        return o;
    }

    private static JsonObject organisationComment(String id) {
        JsonObject c = State.find("comments", "id", id);
        return c != null && same(c, "target", "organisation") ? c : null;
    }

    /** The name a user posts under: the organisation's for role 1 (orgId, else the account's first), else the nickname. */
    private static String nameOf(JsonObject account, String role, String orgId) {
        if ("1".equals(role)) {
            if (empty(orgId) && account.has("orgIds") && account.getAsJsonArray("orgIds").size() > 0) {
                orgId = account.getAsJsonArray("orgIds").get(0).getAsString();
            }
            JsonObject org = State.find("organizations", "id", orgId);
            if (org != null) {
                return str(org, "name");
            }
        }
        return str(account, "niCheng");
    }

    /** The name of a user in a comment's thread: its author (the parent) or someone who replied. */
    private static String nameIn(JsonObject c, String userId) {
        JsonObject student = State.find("students", "haiZiId", str(c, "haiZiId"));
        if (student != null && same(student, "jiaZhangYongHuId", userId)) {
            return str(student, "jiaZhangXingMing");
        }
        for (JsonElement e : c.getAsJsonArray("replies")) {
            if (same(e.getAsJsonObject(), "replyUserId", userId)) {
                return str(e.getAsJsonObject(), "replyName");
            }
        }
        return "";
    }

    // ---------- helpers ----------

    /** 0 good, 1 middle, 2 bad. */
    private static int gradeOf(JsonObject c) {
        for (int g = 0; g < GRADES.length; g++) {
            if (same(c, "grade", GRADES[g])) {
                return g;
            }
        }
        return -1;
    }

    private static int[] counts(List<JsonObject> comments) {
        int[] n = new int[GRADES.length];
        for (JsonObject c : comments) {
            if (gradeOf(c) >= 0) {
                n[gradeOf(c)]++;
            }
        }
        return n;
    }

    /** The comments of grade 1 good, 2 middle, 3 bad (0: all), newest first. */
    private static List<JsonObject> ofGrade(List<JsonObject> comments, int grade) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (grade == 0 || gradeOf(c) == grade - 1) {
                out.add(c);
            }
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    /** The mean of a field over the comments (0 for none). */
    static double average(List<JsonObject> comments, String field) {
        double sum = 0;
        for (JsonObject c : comments) {
            sum += num(c, field, 0);
        }
        return comments.isEmpty() ? 0 : sum / comments.size();
    }

    private static JsonObject word(String keyWord, int num) {
        JsonObject w = new JsonObject();
        w.addProperty("keyWord", keyWord);
        w.addProperty("num", num);
        return w;
    }
}
