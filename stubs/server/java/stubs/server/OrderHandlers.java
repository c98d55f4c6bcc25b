package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;

/**
 * Orders area: a classroom's 拼课 orders by state (PkBaseOrderFragment) and one order's detail
 * (PkOrderDetailsActivity), an organisation's 营课 orders by status (YkBaseOrderFragment) and one order's detail
 * (OrderDetailsActivity), the assistants of a prime-course class (ZhujiaoActivity), and buying a prime course with
 * an assistant (PayActivity: saveTrade makes the trade, pay/async tells its payment state). Payment is a billing
 * service that this stand-in does not play: a trade stays unpaid (payState 0); no endpoint sets it paid.
 * Seed: "pkOrders" (dingDanZhuangTai 0 已取消, 1 未下定金, 2 已支付定金, 3 已支付尾款; the parent and student come
 * from "students" by haiZiId, the teacher from "accounts" by laoShiYongHuId), "ykOrders" (status -1 已退款, 0 未付款,
 * 1 已付款, 2 已管理员审核; the student from "students"), the assistants (the organisation's teachers in "accounts"), and
 * "trades" (made by saveTrade). Lists are newest first. Gateway answers are code "1" on success, the app's
 * organisation/primeCourse answers code 0.
 */
final class OrderHandlers {
    private static final String GATEWAY = "/onehour_gateway/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderHandlers() {
    }

    static void register() {
        route(GATEWAY + "keTangDingDanLieBiao", r -> {
            int state = State.num(r.param("dingDanZhuangTai"), -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : State.list("pkOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (State.same(o, "keTangId", r.param("keTangId")) && State.num(o, "dingDanZhuangTai", -1) == state) {
                    found.add(o);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : page(found, "chuangJianShiJian", r.param("dangQianYeMa"), r.param("meiYeShuLiang"))) {
                list.add(pkRow(o));
            }
            JsonObject out = gateway("1", "");
            out.add("list", list);
            return out;
        });
        route(GATEWAY + "keTangDingDanXiangQing", r -> {
            JsonObject o = State.find("pkOrders", "dingDanId", r.param("dingDanId"));
            if (o == null || !State.same(o, "keTangId", r.param("keTangId"))) {
                return gateway("0", "订单不存在");
            }
            JsonArray list = new JsonArray();
            list.add(pkDetail(o));
            JsonObject out = gateway("1", "");
            out.add("list", list);
            return out;
        });
        route("/app/organization2_1_0/primecourseOrder", r -> {
            int status = State.num(r.param("status"), 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : State.list("ykOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (State.same(o, "orgId", r.param("orgId")) && State.num(o, "status", 0) == status) {
                    found.add(o);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject o : page(found, "createTime", r.param("pageNo"), r.param("pageSize"))) {
                data.add(ykRow(o));
            }
            JsonObject out = answer(0, "");
            out.add("data", data);
            return out;
        });
        route("/app/organization2_1_0/primecourseOrderDetail", r -> {
            JsonObject o = State.find("ykOrders", "id", r.param("id"));
            if (o == null || !State.same(o, "orgId", r.param("orgId"))) {
                return answer(1, "订单不存在");
            }
            JsonObject data = ykRow(o);
            JsonObject student = State.find("students", "haiZiId", State.str(o, "haiZiId"));
            data.addProperty("parentName", student == null ? "" : State.str(student, "jiaZhangXingMing"));
            data.addProperty("phone", student == null ? "" : State.str(student, "dianHua"));
            data.addProperty("assistTeacherName", teacherName(State.str(o, "assistTeacherId")));
            data.addProperty("orderNo", "YK" + digits(State.str(o, "createTime")) + State.str(o, "id"));
            data.addProperty("createTime", State.str(o, "createTime"));
            JsonObject out = answer(0, "");
            out.add("data", data);
            return out;
        });
        route("/app/primeCourse/getAssistTeacher", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : State.teachers(r.param("orgId"))) {
                JsonObject t = new JsonObject();
                t.addProperty("teacherId", State.str(a, "yongHuId"));
                t.addProperty("teacherName", State.str(a, "niCheng"));
                data.add(t);
            }
            JsonObject out = answer(0, "");
            out.add("data", data);
            return out;
        });
        route("/app/organization2_1_0/saveTrade", OrderHandlers::saveTrade);
        route("/app/pay/async", r -> {
            JsonObject trade = State.find("trades", "tradeNo", r.param("tradeNo"));
            if (trade == null) {
                return answer(1, "交易不存在");
            }
            JsonObject out = answer(0, State.num(trade, "payState", 0) == 1 ? "已支付" : "未支付");
            out.add("data", tradeData(trade));
            return out;
        });
    }

    /** A prime-course purchase of the organisation with the chosen assistant; it starts unpaid. */
    private static JsonObject saveTrade(Backend.Req r) {
        String orgId = r.param("orgId");
        String classId = r.param("classId");
        String assistant = r.param("assistTeacherId");
        if (empty(orgId) || empty(classId)) {
            return answer(1, "参数错误");
        }
        boolean known = false;
        for (JsonObject a : State.teachers(orgId)) {
            known |= State.same(a, "yongHuId", assistant);
        }
        if (!known) {
            return answer(1, "请先选择助教");
        }
        double money;
        try {
            money = Double.parseDouble(String.valueOf(r.param("money")).trim());
        } catch (NumberFormatException e) {
            return answer(1, "金额错误");
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeNo", "T" + digits(LocalDateTime.now().format(TIME)) + (State.list("trades").size() + 1));
        trade.addProperty("orgId", orgId);
        trade.addProperty("yongHuId", r.param("yongHuId"));
        trade.addProperty("classId", classId);
        trade.addProperty("courseName", r.param("courseName"));
        trade.addProperty("assistTeacherId", assistant);
        trade.addProperty("money", money);
        trade.addProperty("payState", 0);
        trade.addProperty("createTime", LocalDateTime.now().format(TIME));
        State.list("trades").add(trade);
        JsonObject out = answer(0, "下单成功");
        out.add("data", tradeData(trade));
        return out;
    }

    private static JsonObject tradeData(JsonObject trade) {
        JsonObject data = new JsonObject();
        data.addProperty("tradeNo", State.str(trade, "tradeNo"));
        data.addProperty("money", trade.get("money").getAsDouble());
        data.addProperty("payState", State.num(trade, "payState", 0));
        return data;
    }

    /** The records newest first (by the time field), page pageNo (from 1) of size pageSize. */
    private static List<JsonObject> page(List<JsonObject> all, String timeField, String pageNo, String pageSize) {
        all.sort(Comparator.comparing((JsonObject o) -> State.str(o, timeField)).reversed());
        return State.page(all, pageNo, pageSize);
    }

    /** A 拼课 order of the list (OrderListBean.ListBean). */
    private static JsonObject pkRow(JsonObject o) {
        JsonObject s = student(o);
        JsonObject row = new JsonObject();
        row.addProperty("dingDanId", State.str(o, "dingDanId"));
        row.addProperty("keTangId", State.str(o, "keTangId"));
        row.addProperty("dingDanZhuangTai", State.str(o, "dingDanZhuangTai"));
        row.addProperty("dingDanZhuangTaiBiaoQian", label(o));
        row.addProperty("yeWuLeiXing", o.get("yeWuLeiXing").getAsInt());
        row.addProperty("dingDanLaiYuan", o.get("dingDanLaiYuan").getAsInt());
        row.addProperty("jiaZhangId", State.str(s, "jiaZhangYongHuId"));
        row.addProperty("zhenShiXingMing", State.str(s, "jiaZhangXingMing"));
        row.addProperty("jiaZhangTouXiangUrl", State.str(s, "touXiangUrl"));
        row.addProperty("dianHua", State.str(s, "dianHua"));
        row.addProperty("haiZiXingMing", State.str(s, "haiZiXingMing"));
        row.addProperty("xueDuan", State.str(o, "xueDuan"));
        row.addProperty("nianJi", State.str(o, "nianJi"));
        row.addProperty("xueKe", State.str(o, "xueKe"));
        row.addProperty("keChengDanJia", State.str(o, "keChengDanJia"));
        row.addProperty("shengYuKeCi", o.get("shengYuKeCi").getAsDouble());
        // 剩余课时: 每课次的课时 x 剩余课次
        row.addProperty("shengYuKeShi", o.get("zongKeShi").getAsDouble() / o.get("keCi").getAsDouble()
                * o.get("shengYuKeCi").getAsDouble());
        row.addProperty("dingDanZongFeiYong", o.get("dingDanZongFeiYong").getAsDouble());
        row.addProperty("changDiZongFeiYong", o.get("changDiZongFeiYong").getAsDouble());
        row.addProperty("shangKeDiDian", State.str(o, "shangKeDiDian"));
        JsonObject org = State.find("organizations", "id", State.str(o, "keTangId"));
        row.addProperty("jiGouMingCheng", org == null ? "" : State.str(org, "name"));
        return row;
    }

    /** A 拼课 order's detail (PkOrderDetailsBean.ListBean). */
    private static JsonObject pkDetail(JsonObject o) {
        JsonObject s = student(o);
        double total = o.get("dingDanZongFeiYong").getAsDouble();
        double place = o.get("changDiZongFeiYong").getAsDouble();
        double voucher = o.get("daiJinQuanZongFeiYong").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("dingDanBianHao", "PK" + digits(State.str(o, "chuangJianShiJian")) + State.str(o, "dingDanId"));
        d.addProperty("dingDanZhuangTaiBiaoQian", label(o));
        d.addProperty("dingDanLaiYuan", o.get("dingDanLaiYuan").getAsInt());
        d.addProperty("dingDanZongFeiYong", total);
        d.addProperty("touXiangUrl", State.str(s, "touXiangUrl"));
        d.addProperty("xingMing", State.str(s, "haiZiXingMing"));
        d.addProperty("dianHua", State.str(s, "dianHua"));
        d.addProperty("xueDuan", State.str(o, "xueDuan"));
        d.addProperty("nianJi", State.str(o, "nianJi"));
        d.addProperty("xueKe", State.str(o, "xueKe"));
        d.addProperty("laoShiXingMing", teacherName(State.str(o, "laoShiYongHuId")));
        d.addProperty("zongKeShi", o.get("zongKeShi").getAsDouble());
        d.addProperty("keCi", o.get("keCi").getAsInt());
        d.addProperty("chuangJianShiJian", State.str(o, "chuangJianShiJian"));
        d.addProperty("daiJinQuanZongFeiYong", voucher);
        d.addProperty("changDiZongFeiYong", place);
        d.addProperty("shiJiFuKuanZongFeiYong", total + place - voucher);
        return d;
    }

    /** A 营课 order of the list (YkOrder.DataBean). */
    private static JsonObject ykRow(JsonObject o) {
        JsonObject s = student(o);
        JsonObject row = new JsonObject();
        row.addProperty("id", State.str(o, "id"));
        row.addProperty("avatar", State.str(s, "touXiangUrl"));
        row.addProperty("name", State.str(s, "haiZiXingMing"));
        row.addProperty("courseName", State.str(o, "courseName"));
        row.addProperty("residueNum", o.get("residueNum").getAsDouble());
        row.addProperty("curNum", o.get("curNum").getAsInt());
        row.addProperty("money", o.get("money").getAsDouble());
        row.addProperty("status", o.get("status").getAsInt());
        return row;
    }

    /** 已取消 / 待付定金 / 待授课 (lessons left) / 已结束 (none left). */
    private static String label(JsonObject o) {
        switch (o.get("dingDanZhuangTai").getAsInt()) {
            case 0:
                return "已取消";
            case 1:
                return "待付定金";
            default:
                return o.get("shengYuKeCi").getAsDouble() > 0 ? "待授课" : "已结束";
        }
    }

    private static JsonObject student(JsonObject order) {
        JsonObject s = State.find("students", "haiZiId", State.str(order, "haiZiId"));
        return s == null ? new JsonObject() : s;
    }

    private static String teacherName(String yongHuId) {
        JsonObject a = State.find("accounts", "yongHuId", yongHuId);
        return a == null ? "" : State.str(a, "niCheng");
    }

    private static String digits(String time) {
        String d = time == null ? "" : time.replaceAll("[^0-9]", "");
        return d.substring(0, Math.min(8, d.length()));
    }
}
