package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.WalletHandlers.TIME;
import static stubs.server.WalletHandlers.balance;
import static stubs.server.WalletHandlers.cards;
import static stubs.server.WalletHandlers.lastNum;
import static stubs.server.WalletHandlers.money;
import static stubs.server.WalletHandlers.move;
import static stubs.server.WalletHandlers.record;

/**
 * Wallet transfers: withdrawals (MeTiXianActivity, my/TixianActivity), transfers between wallets
 * (TransferDetailsActivity; ChooseTransferRoleActivity's role cards), ERP student accounts (MoneyToErpActivity:
 * wallet -> ERP; shenQingErpZhuanChu: ERP -> wallet, with its progress for ZhuanRuJieGuoDetailsActivity) and the
 * transaction records (TransactionRecordActivity). Money moves in the wallets of WalletHandlers;
 * seed keys owned here: "erpStudents" (ERP accounts of students, by the wallet owner's
 * yongHuId), "erpZhuanChu" (ERP -> wallet applications); "erpNotices" keeps the app's reports of ERP transfers.
 */
final class TransferHandlers {
    private static final String CENTER = "/onehour_gateway/centerTalretix/";
    private static int serial;

    private TransferHandlers() {
    }

    static void register() {
        // the seeded applications keep day offsets: times are made from today
        for (JsonElement e : State.list("erpZhuanChu")) {
            JsonObject o = e.getAsJsonObject();
            for (String f : new String[]{"shenQingShiJian", "chuLiZhongShiJian", "wanChengShiJian"}) {
                if (o.has(f) && o.get(f).isJsonObject()) {
                    JsonObject at = o.getAsJsonObject(f);
                    o.addProperty(f, LocalDate.now().plusDays(State.num(at, "dayOffset", 0))
                            .atTime(LocalTime.parse(State.str(at, "time"))).format(TIME));
                }
            }
        }

        // ---------- withdrawal ----------
        route(CENTER + "tiXian", r -> {
            JsonObject w = WalletHandlers.caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            JsonObject card = State.first(cards(w), "yinHangKaHao", r.param("yinHangKaHao"));
            if (card == null) {
                return gateway("0", "请选择储蓄卡");
            }
            String refused = withdraw(w, card, r.param("jinQian"));
            return refused == null ? gateway("1", "提现申请已提交") : gateway("0", refused);
        });
        route("/app/public2_1_0/getCard", r -> {
            JsonObject w = WalletHandlers.caller(r);
            List<JsonObject> cards = w == null ? new ArrayList<>() : cards(w);
            if (cards.isEmpty()) {
                return answer("-1", "请添加储蓄卡");
            }
            JsonObject c = cards.get(0);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"id", "yinHangMingCheng", "yinHangKaHuMing", "yinHangKaHao",
                    "kaiHuZhiHangMingCheng", "shenFenZhengHaoMa"}) {
                data.add(f, c.get(f) == null ? JsonNull.INSTANCE : c.get(f));
            }
            data.addProperty("lastNum", lastNum(c));
            return answer("0", "", "data", data);
        });
        route("/app/public/getCard", r -> {
            JsonObject w = WalletHandlers.caller(r);
            if (w == null) {
                return answer("-999", "请先登录");
            }
            List<JsonObject> cards = cards(w);
            if (cards.isEmpty()) {
                return answer("-1", "请先绑定银行卡");
            }
            JsonObject c = cards.get(0);
            JsonObject data = new JsonObject();
            data.add("card", c.get("yinHangKaHao"));
            data.add("bankName", c.get("yinHangMingCheng"));
            data.addProperty("lastNum", lastNum(c));
            data.add("image", c.get("image"));
            return answer("0", "", "data", data);
        });
        route("/app/public/withDraw", r -> {
            // "id": the card's id (card chooser) or its number (getCard's "card")
            JsonObject w = WalletHandlers.caller(r);
            JsonObject card = null;
            for (JsonObject c : w == null ? new ArrayList<JsonObject>() : cards(w)) {
                if (State.same(c, "id", r.param("id")) || State.same(c, "yinHangKaHao", r.param("id"))) {
                    card = c;
                }
            }
            if (card == null) {
                return answer("1", "请先选择要提现的银行卡");
            }
            String refused = withdraw(w, card, r.param("money"));
            return refused == null ? answer("0", "提现成功") : answer("1", refused);
        });

        // ---------- transfer ----------
        route("/app/public/zhuangZhangHaoYouXiangQing", r -> {
            JsonArray data = roles(r.param("id"));
            if (data.size() == 0) {
                return answer("1", "该用户没有可转账的账户");
            }
            return answer("0", "", "data", data);
        });
        route(CENTER + "appZhuanZhang", r -> {
            JsonObject from = wallet(r.param("fromRuankoId"), r);
            if (from == null) {
                return gateway("0", "钱包不存在");
            }
            JsonObject to = payee(r.param("toRuankoId"), r.param("toYongHuMing"));
            if (to == null) {
                return gateway("0", "收款人不存在");
            }
            if (State.same(to, "walletId", State.str(from, "walletId"))) {
                return gateway("0", "不能给自己转账");
            }
            JsonObject refused = WalletHandlers.checkPay(from, r.param("zhiFuMiMa"));
            if (refused != null) {
                return refused;
            }
            BigDecimal amount = amount(r.param("jinQian"));
            if (amount == null) {
                return gateway("0", "请输入正确的金额");
            }
            if (balance(from).compareTo(amount) < 0) {
                return gateway("0", "转账金额不能大于账户余额");
            }
            String note = r.text("beiZhu");
            move(from, amount.negate());
            record(from, 3, "转账", amount.negate(), note.isEmpty() ? "转账给" + name(to) : note)
                    .addProperty("duiFang", name(to));
            move(to, amount);
            record(to, 3, "转账", amount, note.isEmpty() ? name(from) + "转账" : note)
                    .addProperty("duiFang", name(from));
            return gateway("1", "转账成功");
        });

        // ---------- ERP ----------
        route(CENTER + "huoQuErpXueShengXinXiLieBiao", r -> {
            JsonObject w = WalletHandlers.caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : students(w)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"studentId", "studentName", "schoolId", "schoolName", "corpCode"}) {
                    o.add(f, s.get(f));
                }
                o.addProperty("balance", money(WalletHandlers.amount(s, "balance")));
                list.add(o);
            }
            if (list.size() == 0) {
                return gateway("-4", "您还没有关联的ERP学生账户，请联系机构开通");
            }
            JsonObject o = gateway("1", "");
            o.addProperty("keYongJinE", money(balance(w)));
            o.add("list", list);
            return o;
        });
        route(CENTER + "zhuanRuErp", r -> erpMove(r, (w, s, amount, note) -> {
            // wallet -> the student's ERP account
            if (balance(w).compareTo(amount) < 0) {
                return gateway("0", "转入金额不能大于账户余额");
            }
            move(w, amount.negate());
            s.addProperty("balance", WalletHandlers.amount(s, "balance").add(amount));
            JsonObject rec = record(w, 4, "转入ERP", amount.negate(),
                    note.isEmpty() ? "转入" + State.str(s, "studentName") + "-" + State.str(s, "schoolName") : note);
            rec.add("studentId", s.get("studentId"));
            rec.add("duiFang", s.get("schoolName"));
            return gateway("1", "转入成功");
        }));
        route("/app/public2_1_0/zhuanRuErp", r -> {
            // the app's report of a finished wallet -> ERP transfer: kept for the school
            JsonObject n = new JsonObject();
            for (String f : new String[]{"code", "studentName", "schoolName", "money"}) {
                n.addProperty(f, r.param(f));
            }
            n.addProperty("time", LocalDateTime.now().format(TIME));
            State.list("erpNotices").add(n);
            return answer("0", "已通知" + r.param("schoolName"));
        });
        route(CENTER + "shenQingErpZhuanChu", r -> erpMove(r, (w, s, amount, note) -> {
            // the student's ERP account -> wallet; the stand-in's school handles it at once
            if (WalletHandlers.amount(s, "balance").compareTo(amount) < 0) {
                return gateway("0", "转出金额不能大于ERP余额");
            }
            s.addProperty("balance", WalletHandlers.amount(s, "balance").subtract(amount));
            move(w, amount);
            record(w, 5, "ERP转出到钱包", amount,
                    note.isEmpty() ? State.str(s, "studentName") + "-" + State.str(s, "schoolName") : note)
                    .add("duiFang", s.get("schoolName"));
            String now = LocalDateTime.now().format(TIME);
            JsonObject a = new JsonObject();
            a.addProperty("jiaoYiLiuShuiId", "LS" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", ++serial));
            a.add("walletId", w.get("walletId"));
            a.add("studentId", s.get("studentId"));
            a.add("studentName", s.get("studentName"));
            a.add("schoolName", s.get("schoolName"));
            a.add("jiGouDianHua", s.get("jiGouDianHua"));
            a.addProperty("jinE", money(amount));
            a.addProperty("chuLiZhuangTai", 2);
            a.addProperty("shenQingShiJian", now);
            a.addProperty("chuLiZhongShiJian", now);
            a.addProperty("wanChengShiJian", now);
            State.list("erpZhuanChu").add(a);
            JsonObject o = gateway("1", "转出成功");
            o.add("jiaoYiLiuShuiId", a.get("jiaoYiLiuShuiId"));
            o.addProperty("shenQingShiJian", now);
            o.addProperty("yuJiWanChengShiJian", now);
            return o;
        }));
        route(CENTER + "huoQuShenQingErpZhuanChuJingDu", r -> {
            JsonObject w = WalletHandlers.caller(r);
            JsonObject a = State.find("erpZhuanChu", "jiaoYiLiuShuiId", r.param("jiaoYiLiuShuiId"));
            if (w == null || a == null || !State.same(a, "walletId", State.str(w, "walletId"))) {
                return gateway("0", "没有该申请");
            }
            JsonArray list = new JsonArray();
            list.add(a.deepCopy());
            return gateway("1", "", "list", list);
        });

        // ---------- records ----------
        route(CENTER + "jiaoYiJiLu", r -> {
            JsonObject w = WalletHandlers.caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            // jiaoYiLeiXing: 0 all, 1 income, 2 expense; caoZuoLeiXing: 0 all, else that kind (wallet.md)
            int direction = State.num(r.param("jiaoYiLeiXing"), 0);
            int kind = State.num(r.param("caoZuoLeiXing"), 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : State.list("walletRecords")) {
                JsonObject o = e.getAsJsonObject();
                boolean in = !String.valueOf(State.str(o, "jinQian")).startsWith("-");
                if (State.same(o, "walletId", State.str(w, "walletId"))
                        && (kind == 0 || State.num(o, "caoZuoLeiXing", 0) == kind)
                        && (direction == 0 || (direction == 1) == in)) {
                    mine.add(o);
                }
            }
            // newest first (records are appended, seeds are in time order)
            Collections.reverse(mine);
            mine.sort((a, b) -> String.valueOf(State.str(b, "caoZuoRiQiStr")).compareTo(String.valueOf(State.str(a, "caoZuoRiQiStr"))));
            int page = Math.max(1, State.num(r.param("dangQianYeMa"), 1));
            int size = Math.max(1, State.num(r.param("meiYeShuLiang"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                JsonObject src = mine.get(i);
                JsonObject o = new JsonObject();
                for (String f : new String[]{"jiaoYiHao", "caoZuoLeiXing", "caoZuoLeiXingStr", "jinQian", "yuE",
                        "caoZuoRiQiStr", "shuoMing"}) {
                    o.add(f, src.get(f) == null ? JsonNull.INSTANCE : src.get(f));
                }
                list.add(o);
            }
            return gateway("1", "", "list", list);
        });
    }

    // ---------- helpers ----------

    /**
     * Takes a withdrawal from the wallet: it leaves the balance and waits, frozen, for the bank. null when done, else
     * why not.
     */
    private static String withdraw(JsonObject w, JsonObject card, String jinQian) {
        BigDecimal amount = amount(jinQian);
        if (amount == null) {
            return "请输入正确的金额";
        }
        if (balance(w).compareTo(amount) < 0) {
            return "提现金额不能超过可提现金额";
        }
        move(w, amount.negate());
        w.addProperty("frozen", WalletHandlers.amount(w, "frozen").add(amount));
        record(w, 2, "提现", amount.negate(), "提现到" + State.str(card, "yinHangMingCheng") + "(" + lastNum(card) + ")")
                .addProperty("zhuangTai", "处理中");
        return null;
    }

    /**
     * A move of money between the caller's wallet and one of its ERP student accounts ("studentId"): checks the
     * account, the pay password and the amount ("money"), then lets move do it, with the "remark" ("" if none).
     */
    private static JsonObject erpMove(Backend.Req r, ErpMove move) {
        JsonObject w = WalletHandlers.caller(r);
        JsonObject s = w == null ? null : State.first(students(w), "studentId", r.param("studentId"));
        if (s == null) {
            return gateway("0", "ERP账户不存在");
        }
        JsonObject refused = WalletHandlers.checkPay(w, r.param("zhiFuMiMa"));
        if (refused != null) {
            return refused;
        }
        BigDecimal amount = amount(r.param("money"));
        if (amount == null) {
            return gateway("0", "请输入正确的金额");
        }
        return move.move(w, s, amount, r.text("remark"));
    }

    private interface ErpMove {
        JsonObject move(JsonObject w, JsonObject student, BigDecimal amount, String note);
    }

    /** The wallet of the account with this ruankoId (made on first use, as WalletHandlers does), else the caller's. */
    private static JsonObject wallet(String ruankoId, Backend.Req r) {
        if (State.empty(ruankoId)) {
            return WalletHandlers.caller(r);
        }
        Backend.Req q = new Backend.Req();
        q.params.put("ruankoId", ruankoId);
        return WalletHandlers.caller(q);
    }

    /**
     * Who receives a transfer: the callers send the payee's ruankoId (role cards) or yongHuId (friend lists) and its
     * yongHuMing; an account or a student's parent gets a wallet on first use, an organisation by its wallet name.
     */
    private static JsonObject payee(String id, String yongHuMing) {
        JsonObject w = State.empty(id) ? null : WalletHandlers.byRuankoId(id);
        if (w == null && !State.empty(id)) {
            w = WalletHandlers.byUser(id);
        }
        if (w != null && (State.empty(yongHuMing) || State.same(w, "yongHuMing", yongHuMing))) {
            return w;
        }
        JsonObject account = State.find("accounts", "ruankoUserName", yongHuMing);
        if (account != null) {
            return wallet(State.str(account, "ruankoUserId"), null);
        }
        w = WalletHandlers.byName(yongHuMing);
        if (w != null) {
            return w;
        }
        JsonObject parent = State.find("students", "huanXinZhangHao", yongHuMing);
        if (parent == null) {
            return null;
        }
        return WalletHandlers.newWallet(parent, "jiaZhangYongHuId", "jiaZhangYongHuId", "huanXinZhangHao");
    }

    /** The accounts a person can be paid in: 0 parent, 1 institution (a manager's organisation), 2 teacher. */
    private static JsonArray roles(String yongHuId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : State.list("students")) {
            JsonObject s = e.getAsJsonObject();
            if (State.same(s, "jiaZhangYongHuId", yongHuId)) {
                JsonObject o = new JsonObject();
                o.addProperty("role", 0);
                o.add("name", s.get("jiaZhangXingMing"));
                o.add("phone", s.get("dianHua"));
                o.add("image", s.get("touXiangUrl"));
                o.add("ruanKuId", s.get("jiaZhangYongHuId"));
                o.add("toYongHuMing", s.get("huanXinZhangHao"));
                data.add(o);
                break;
            }
        }
        JsonObject a = State.find("accounts", "yongHuId", yongHuId);
        if (a != null && State.num(a, "loginState", 1) == 2) {
            for (JsonElement id : a.getAsJsonArray("orgIds")) {
                JsonObject org = State.find("organizations", "id", id.getAsString());
                if (org != null && WalletHandlers.org(id.getAsString()) != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("role", 1);
                    o.add("name", org.get("name"));
                    o.add("phone", org.get("phone"));
                    o.addProperty("address", State.str(org, "cityStr") + State.str(org, "districtStr") + State.str(org, "address"));
                    o.addProperty("image", "");
                    o.add("ruanKuId", org.get("id"));
                    o.add("toYongHuMing", WalletHandlers.org(id.getAsString()).get("yongHuMing"));
                    data.add(o);
                    break;
                }
            }
        }
        if (a != null && State.num(a, "isTeacher", 0) == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("role", 2);
            o.add("name", a.get("niCheng"));
            o.add("phone", a.get("phone"));
            o.add("image", a.get("image"));
            o.add("ruanKuId", a.get("ruankoUserId"));
            o.add("toYongHuMing", a.get("ruankoUserName"));
            data.add(o);
        }
        return data;
    }

    private static String name(JsonObject w) {
        JsonObject a = State.find("accounts", "ruankoUserId", State.str(w, "ruankoId"));
        if (a != null) {
            return State.str(a, "niCheng");
        }
        JsonObject parent = State.find("students", "jiaZhangYongHuId", State.str(w, "ruankoId"));
        if (parent != null) {
            return State.str(parent, "jiaZhangXingMing");
        }
        JsonObject org = State.find("organizations", "id", State.str(w, "orgId"));
        return org != null ? State.str(org, "name") : State.str(w, "yongHuMing");
    }

    /** The ERP student accounts that this wallet's owner may pay into. */
    private static List<JsonObject> students(JsonObject w) {
        return State.all("erpStudents", "ownerYongHuId", State.str(w, "yongHuId"));
    }

    /** A positive amount in yuan with at most two decimals, else null. */
    private static BigDecimal amount(String s) {
        BigDecimal v = WalletHandlers.parse(s);
        return v == null || v.signum() <= 0 || v.stripTrailingZeros().scale() > 2 ? null : v;
    }
}
