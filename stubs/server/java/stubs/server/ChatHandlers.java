package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.str;

/**
 * Chat and contacts area: friends, friend requests, invitations of phone contacts and chat groups (MessageActivity's
 * ContactsBookFragment, FriendDetailActivity, AddFriendActivity, AskVerifyActivity, AskVerify_phoneActivity,
 * NewFriendsActivity, NewFriendDetailDataActivity, PhoneCantactsActivity, SearchPhoneActivity, GroupsActivity,
 * GroupDetailsActivity; the wallet's transfer screens read the friend list too).
 * <p>
 * A chat user is an account (user name = its ruankoUserName) or a student's parent (user name = the student's
 * huanXinZhangHao); the user name is also the chat (Easemob) account. Seed: "chatFriends" (pairs a/b of user names),
 * "chatFriendRequests" (id, shenQingRen -> beiShenQingRen, neiRongList, tongGuo when accepted; dayOffset dates
 * them), "chatGroups" (qunId, mingCheng, qunZhu = the owner's user name, chengYuan = the members' user names, state
 * 2 for a team); invitations of phones that no user has are kept under "chatInvites". The app backend's
 * centerDirectoryService answers code 0 on success, the gateway and the market gateway "1".
 */
final class ChatHandlers {
    private static final String DIRECTORY = "/app/centerDirectoryService/";
    private static final String GATEWAY = "/onehour_gateway/";
    private static final String MARKET = "/marketGateway/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ChatHandlers() {
    }

    static void register() {
        route(DIRECTORY + "huoQuHaoYouLieBiao", r -> {
            JsonObject me = person("yongHuMing", r.param("yongHuMing"));
            if (me == null) {
                return answer(1, "用户不存在");
            }
            JsonArray list = new JsonArray();
            for (String name : friendsOf(str(me, "yongHuMing"))) {
                JsonObject p = person("yongHuMing", name);
                if (p != null) {
                    list.add(friendEntry(p));
                }
            }
            int pending = 0;
            for (JsonObject q : requestsTo(str(me, "yongHuMing"))) {
                if (!accepted(q)) {
                    pending++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("xinPengYouShu", pending);
            data.add("haoYouLieBiao", list);
            return answer(0, "", "data", data);
        });
        route("/app/public2_1_0/haoYouXiangQing", r -> {
            JsonObject friend = person("yongHuMing", r.param("yonghuMing"));
            if (friend == null) {
                return answer("1", "用户不存在");
            }
            return detail(friend, r.param("myUserName"));
        });
        route(DIRECTORY + "shanChuHaoYou", r -> {
            String me = r.param("yongHuMing");
            String friend = r.param("haoYouYongHuMing");
            if (!isFriend(me, friend)) {
                return answer("1", "对方不是您的好友");
            }
            unfriend(me, friend);
            return answer("0", "删除成功");
        });
        route(DIRECTORY + "searchFriend", r -> {
            JsonObject p = person("phone", r.param("phone"));
            JsonObject o = answer(0, p == null ? "没有找到该用户" : "查找成功");
            if (p != null) {
                JsonObject data = new JsonObject();
                data.addProperty("phone", str(p, "phone"));
                data.addProperty("haoYouBiaoZhi", isFriend(r.param("yongHuMing"), str(p, "yongHuMing")) ? "1" : "0");
                data.addProperty("touXiangUrl", str(p, "image"));
                data.addProperty("xianShiMing", str(p, "name"));
                data.addProperty("yongHuMing", str(p, "yongHuMing"));
                o.add("data", data);
            }
            return o;
        });
        route(DIRECTORY + "shenQingJiaWeiHaoYou", r -> {
            String msg = request(person("yongHuMing", r.param("shenQingRenRuankoYongHuMing")),
                    person("yongHuMing", r.param("beishenQingRenRuankoYongHuMing")), r.param("neiRong"));
            return msg == null ? answer("0", "好友申请已发送") : answer("1", msg);
        });
        route(GATEWAY + "shenQingJiaWeiHaoYou", r -> {
            String msg = request(person("yongHuId", r.param("shenQingRenYongHuId")),
                    person("yongHuId", r.param("beiShenQingRenYongHuId")), r.param("neiRong"));
            return msg == null ? gateway("1", "好友申请已发送") : gateway("0", msg);
        });
        route(DIRECTORY + "yaoQingShouJiLianXiRen", r -> {
            String msg = invite(person("yongHuMing", r.param("yongHuMing")), r.param("shouJiHaoMa"),
                    r.param("yaoQingNeiRong"));
            return msg == null ? answer("0", "邀请已发送") : answer("1", msg);
        });
        route(GATEWAY + "yaoQingShouJiLianXiRen", r -> {
            String msg = invite(person("yongHuId", r.param("yongHuId")), r.param("shouJiHaoMa"),
                    r.param("yaoQingNeiRong"));
            return msg == null ? gateway("1", "邀请已发送") : gateway("0", msg);
        });
        route(GATEWAY + "chat/V2/shouJiLianXiRenLieBiao", r -> {
            JsonObject me = person("yongHuId", r.param("yongHuId"));
            if (me == null) {
                return gateway("0", "用户不存在");
            }
            // one entry a phone, in the order sent: 2 a friend, 1 a user of the app, 0 not registered
            JsonArray list = new JsonArray();
            for (String phone : State.ids(r.param("shouJiHaoMas"))) {
                JsonObject p = person("phone", phone);
                JsonObject e = new JsonObject();
                e.addProperty("shouJiHaoMa", phone);
                e.addProperty("biaoZhi", p == null ? "0" : isFriend(str(me, "yongHuMing"), str(p, "yongHuMing")) ? "2" : "1");
                if (p != null) {
                    e.addProperty("touXiangUrl", str(p, "image"));
                    e.addProperty("yongHuId", str(p, "yongHuId"));
                }
                list.add(e);
            }
            return gateway("1", "", "list", list);
        });
        route(DIRECTORY + "xinDePengYouLieBiao", r -> {
            List<JsonObject> mine = requestsTo(r.param("yongHuMing"));
            int page = Math.max(1, State.num(r.param("dangQianYeMa"), 1));
            int size = Math.max(1, State.num(r.param("meiYeShuLiang"), 10));
            JsonArray data = new JsonArray();
            // newest first
            for (int i = mine.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
                data.add(requestEntry(mine.get(i)));
            }
            return answer(0, "", "data", data);
        });
        route(DIRECTORY + "jieShouChengWeiHaoYou", r -> {
            JsonObject q = State.find("chatFriendRequests", "id", r.param("liaoTianHaoYouShenQingId"));
            if (q == null) {
                return answer("1", "该申请不存在");
            }
            q.addProperty("tongGuo", true);
            befriend(str(q, "shenQingRen"), str(q, "beiShenQingRen"));
            return answer("0", "已添加为好友");
        });
        route(DIRECTORY + "shanChuHaoYouShenQing", r -> {
            JsonObject q = State.find("chatFriendRequests", "id", r.param("liaoTianHaoYouShenQingId"));
            if (q == null || !State.same(q, "beiShenQingRen", r.param("yongHuMing"))) {
                return answer("1", "该申请不存在");
            }
            State.list("chatFriendRequests").remove(q);
            return answer("0", "删除成功");
        });
        route(MARKET + "huoQuWoChuangJianDeHeWoJiaRuDeQunV2", r -> {
            String me = r.param("yongHuMing");
            String state = r.param("state");
            JsonArray created = new JsonArray();
            JsonArray joined = new JsonArray();
            for (JsonElement e : State.list("chatGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (!members(g).contains(me) || (!empty(state) && !State.same(g, "state", state))) {
                    continue;
                }
                (State.same(g, "qunZhu", me) ? created : joined).add(groupInfo(g));
            }
            JsonObject o = gateway("1", "");
            o.add("cJianList", created);
            o.add("jRuList", joined);
            return o;
        });
        route(MARKET + "huoQuQunChengYuanLieBiao", r -> {
            JsonObject me = person("ruankoUserId", r.param("yongHuId"));
            JsonObject g = State.find("chatGroups", "qunId", r.param("qunId"));
            if (g == null) {
                return gateway("-3", "该群已解散");
            }
            if (me == null || !members(g).contains(str(me, "yongHuMing"))) {
                return gateway("-3", "您已不在该群");
            }
            JsonObject info = groupInfo(g);
            JsonObject owner = person("yongHuMing", str(g, "qunZhu"));
            info.addProperty("yongHuId", owner == null ? null : str(owner, "yongHuId"));
            info.addProperty("qunZhuBiaoZhi", State.same(g, "qunZhu", str(me, "yongHuMing")) ? "1" : "0");
            // the owner comes last
            JsonArray chengYuan = new JsonArray();
            List<String> names = members(g);
            names.remove(str(g, "qunZhu"));
            names.add(str(g, "qunZhu"));
            for (String name : names) {
                JsonObject p = person("yongHuMing", name);
                if (p != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("yongHuId", str(p, "yongHuId"));
                    m.addProperty("yongHuMing", name);
                    m.addProperty("niCheng", str(p, "name"));
                    m.addProperty("touXiang", str(p, "image"));
                    chengYuan.add(m);
                }
            }
            info.add("qunChengYuan", chengYuan);
            JsonArray list = new JsonArray();
            list.add(info);
            return gateway("1", "", "list", list);
        });
        route(MARKET + "tuiChuQunByYongHuMing", r -> {
            String me = r.param("yongHuMing");
            JsonObject g = State.find("chatGroups", "qunId", r.param("qunId"));
            if (g == null || !members(g).contains(me)) {
                return gateway("0", "您不在该群");
            }
            if (State.same(g, "qunZhu", me)) {
                return gateway("0", "群主不能退出群，请解散该群");
            }
            JsonArray chengYuan = g.getAsJsonArray("chengYuan");
            for (Iterator<JsonElement> it = chengYuan.iterator(); it.hasNext(); ) {
                if (me.equals(it.next().getAsString())) {
                    it.remove();
                }
            }
            return gateway("1", "已退出该群");
        });
        route(MARKET + "jieSanQun", r -> {
            JsonObject me = person("ruankoUserId", r.param("yongHuId"));
            JsonObject g = State.find("chatGroups", "qunId", r.param("qunId"));
            if (g == null || me == null || !State.same(g, "qunZhu", str(me, "yongHuMing"))) {
                return gateway("0", "只有群主可以解散该群");
            }
            State.list("chatGroups").remove(g);
            return gateway("1", "该群已解散");
        });
    }

    /**
     * A chat user found by one of its fields (yongHuMing, phone, yongHuId, ruankoUserId): {yongHuMing, phone,
     * yongHuId, ruankoUserId, name, image, role} where role is "manager", "teacher" or "parent"; null if none.
     */
    static JsonObject person(String field, String value) {
        if (empty(value)) {
            return null;
        }
        for (JsonElement e : State.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject p = personOf(a, State.num(a, "loginState", 1) == 2 ? "manager" : "teacher",
                    "ruankoUserName", "phone", "yongHuId", "ruankoUserId", "niCheng", "image");
            if (value.equals(str(p, field))) {
                return p;
            }
        }
        for (JsonElement e : State.list("students")) {
            JsonObject p = personOf(e.getAsJsonObject(), "parent",
                    "huanXinZhangHao", "dianHua", "jiaZhangYongHuId", "jiaZhangYongHuId", "jiaZhangXingMing", "touXiangUrl");
            if (value.equals(str(p, field))) {
                return p;
            }
        }
        return null;
    }

    private static final String[] PERSON = {"yongHuMing", "phone", "yongHuId", "ruankoUserId", "name", "image"};

    /** A chat user made of a record (account or student): PERSON's fields from the record's fields named in from. */
    private static JsonObject personOf(JsonObject record, String role, String... from) {
        JsonObject p = new JsonObject();
        for (int i = 0; i < PERSON.length; i++) {
            p.addProperty(PERSON[i], str(record, from[i]));
        }
        p.addProperty("role", role);
        return p;
    }

    private static List<String> friendsOf(String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : State.list("chatFriends")) {
            JsonObject f = e.getAsJsonObject();
            if (State.same(f, "a", name)) {
                out.add(str(f, "b"));
            } else if (State.same(f, "b", name)) {
                out.add(str(f, "a"));
            }
        }
        return out;
    }

    private static boolean isFriend(String a, String b) {
        return a != null && friendsOf(a).contains(b);
    }

    private static void befriend(String a, String b) {
        if (!isFriend(a, b)) {
            JsonObject f = new JsonObject();
            f.addProperty("a", a);
            f.addProperty("b", b);
            State.list("chatFriends").add(f);
        }
    }

    private static void unfriend(String a, String b) {
        for (Iterator<JsonElement> it = State.list("chatFriends").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if ((State.same(f, "a", a) && State.same(f, "b", b)) || (State.same(f, "a", b) && State.same(f, "b", a))) {
                it.remove();
            }
        }
    }

    private static JsonObject friendEntry(JsonObject p) {
        JsonObject f = new JsonObject();
        f.addProperty("yongHuId", str(p, "yongHuId"));
        f.addProperty("yongHuMing", str(p, "yongHuMing"));
        f.addProperty("xianShiMing", str(p, "name"));
        f.addProperty("touXiangUrl", str(p, "image"));
        f.addProperty("shouJiHaoMa", str(p, "phone"));
        f.addProperty("sortLetters", sortLetter(str(p, "name")));
        return f;
    }

    /** The list's group letter of a name (wallet's TransferActivity reads it): its first sound's letter, A-Z, else "#". */
    private static String sortLetter(String name) {
        if (empty(name)) {
            return "#";
        }
        String[] sounds = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        String first = (sounds != null && sounds.length > 0 ? sounds[0] : name).substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /** haoYouXiangQing: the user's own card (role 0, with isFriend) and its classroom (1) or teacher (5) card. */
    private static JsonObject detail(JsonObject p, String me) {
        JsonArray data = new JsonArray();
        JsonObject own = card(p, 0);
        own.addProperty("sex", "");
        own.addProperty("isFriend", isFriend(me, str(p, "yongHuMing")));
        data.add(own);
        if ("manager".equals(str(p, "role"))) {
            JsonObject a = State.find("accounts", "ruankoUserName", str(p, "yongHuMing"));
            JsonArray orgIds = a.getAsJsonArray("orgIds");
            JsonObject org = orgIds.size() == 0 ? null : State.find("organizations", "id", orgIds.get(0).getAsString());
            if (org != null) {
                JsonObject c = card(p, 1);
                c.addProperty("name", str(org, "name"));
                c.addProperty("phone", str(org, "phone"));
                c.addProperty("address", str(org, "cityStr") + str(org, "districtStr") + str(org, "address"));
                data.add(c);
            }
        } else if ("teacher".equals(str(p, "role"))) {
            JsonObject c = card(p, 5);
            c.addProperty("sex", "老师");
            data.add(c);
        }
        return answer("0", "", "data", data);
    }

    private static JsonObject card(JsonObject p, int role) {
        JsonObject c = new JsonObject();
        c.addProperty("role", role);
        c.addProperty("name", str(p, "name"));
        c.addProperty("phone", str(p, "phone"));
        c.addProperty("image", str(p, "image"));
        c.addProperty("huanXinId", str(p, "yongHuMing"));
        return c;
    }

    /** Sends (or adds a message to) the request from one user to another; returns why it can't, or null. */
    private static String request(JsonObject from, JsonObject to, String neiRong) {
        if (from == null || to == null) {
            return "用户不存在";
        }
        String a = str(from, "yongHuMing");
        String b = str(to, "yongHuMing");
        if (a.equals(b)) {
            return "不能添加自己为好友";
        }
        if (isFriend(a, b)) {
            return "对方已是您的好友";
        }
        JsonObject q = null;
        for (JsonObject each : requestsTo(b)) {
            if (State.same(each, "shenQingRen", a) && !accepted(each)) {
                q = each;
            }
        }
        if (q == null) {
            q = new JsonObject();
            q.addProperty("id", State.nextId("chatFriendRequests", "id", 81000));
            q.addProperty("shenQingRen", a);
            q.addProperty("beiShenQingRen", b);
            q.add("neiRongList", new JsonArray());
            State.list("chatFriendRequests").add(q);
        }
        JsonObject n = new JsonObject();
        n.addProperty("neiRong", empty(neiRong) ? "" : neiRong.trim());
        n.addProperty("chuangJianShiJian", LocalDateTime.now().format(TIME));
        // the newest message first
        JsonArray list = new JsonArray();
        list.add(n);
        list.addAll(q.getAsJsonArray("neiRongList"));
        q.add("neiRongList", list);
        return null;
    }

    /** Invites a phone: a user of the app gets a friend request, another phone is kept as an invitation ("SMS"). */
    private static String invite(JsonObject from, String phone, String neiRong) {
        if (from == null) {
            return "用户不存在";
        }
        if (empty(phone)) {
            return "请填写手机号";
        }
        JsonObject to = person("phone", phone);
        if (to != null) {
            return request(from, to, neiRong);
        }
        JsonObject i = new JsonObject();
        i.addProperty("yaoQingRen", str(from, "yongHuMing"));
        i.addProperty("shouJiHaoMa", phone);
        i.addProperty("yaoQingNeiRong", neiRong);
        State.list("chatInvites").add(i);
        return null;
    }

    private static List<JsonObject> requestsTo(String name) {
        return State.all("chatFriendRequests", "beiShenQingRen", name);
    }

    private static boolean accepted(JsonObject q) {
        return q.has("tongGuo") && q.get("tongGuo").getAsBoolean();
    }

    private static JsonObject requestEntry(JsonObject q) {
        JsonObject from = person("yongHuMing", str(q, "shenQingRen"));
        JsonObject d = new JsonObject();
        String id = str(q, "id");
        d.addProperty("liaoTianHaoYouShenQingId", id);
        d.addProperty("yongHuMing", str(q, "shenQingRen"));
        d.addProperty("yongHuId", from == null ? null : str(from, "yongHuId"));
        d.addProperty("xianShiMing", from == null ? str(q, "shenQingRen") : str(from, "name"));
        d.addProperty("touXiangUrl", from == null ? "" : str(from, "image"));
        d.addProperty("haoYouBiaoZhi", isFriend(str(q, "shenQingRen"), str(q, "beiShenQingRen")) ? 1 : 0);
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement e : q.getAsJsonArray("neiRongList")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("id", id + "-" + (++n));
            m.addProperty("liaoTianHaoYouShenQingId", id);
            if (!m.has("chuangJianShiJian")) {
                // seeded messages are dated by their dayOffset (days before today)
                m.addProperty("chuangJianShiJian", LocalDateTime.now().minusDays(State.num(m, "dayOffset", 0)).format(TIME));
            }
            list.add(m);
        }
        d.add("neiRongList", list);
        return d;
    }

    private static List<String> members(JsonObject g) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("chengYuan")) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonObject groupInfo(JsonObject g) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"qunId", "qunHao", "mingCheng", "jianJie", "touXiang"}) {
            info.addProperty(f, str(g, f));
        }
        info.addProperty("username", str(g, "qunZhu"));
        info.addProperty("qunRenYuanShu", members(g).size());
        info.addProperty("state", State.num(g, "state", 0));
        info.addProperty("chuangJianShiJian",
                LocalDateTime.now().minusDays(State.num(g, "dayOffset", 0)).format(TIME));
        return info;
    }
}
