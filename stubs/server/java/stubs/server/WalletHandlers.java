package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;

/**
 * Wallet: balance, pay password (set, check, change, recovery by SMS code), the QR payment to
 * an organisation (SurePayActivity), top-up orders, and bank cards (wallet screens: app/public2_1_0/*, older "my"
 * screens: app/public/*). Owns the seed keys "wallets", "bankCards", "walletRecords" and "topUpOrders"; the other
 * wallet handlers use caller(), checkPay(), move() and record(). The centerTalretix
 * endpoints answer code "1" on success; the app/ ones "0".
 */
final class WalletHandlers {
    private static final String CENTER = "/onehour_gateway/centerTalretix/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long LOCK_MS = 24L * 60 * 60 * 1000;

    /** token handed out after a checked SMS code -> walletId, until the new pay password is set */
    private static final Map<String, String> recoverTokens = new HashMap<>();
    private static int serial;

    private WalletHandlers() {
    }

    static void register() {
        for (JsonElement e : State.list("walletRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("dayOffset")) {
                LocalTime time = o.has("time") ? LocalTime.parse(State.str(o, "time")) : LocalTime.of(10, 0);
                o.addProperty("caoZuoRiQiStr", LocalDate.now().plusDays(State.num(o, "dayOffset", 0)).atTime(time).format(TIME));
            }
        }
        route(CENTER + "woDeYuE", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            JsonObject o = gateway("1", "获取成功");
            o.addProperty("keYongJinE", money(balance(w)));
            o.addProperty("zongJinE", money(balance(w).add(amount(w, "frozen"))));
            o.addProperty("shouCiSheZhiZhiFuMiMaBiaoZhi", hasPassword(w) ? "1" : "0");
            return o;
        });
        route(CENTER + "heDuiZhiFuMiMa", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            JsonObject refused = checkPay(w, r.param("zhiFuMiMa"));
            return refused != null ? refused : gateway("1", "支付密码正确");
        });
        route(CENTER + "sheZhiZhiFuMiMa", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            if (hasPassword(w)) {
                return gateway("0", "已设置过支付密码");
            }
            return setPassword(w, r.param("zhiFuMiMa"), "支付密码设置成功");
        });
        route(CENTER + "xiuGaiZhiFuMiMa", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            JsonObject refused = checkPay(w, r.param("jiuZhiFuMiMa"));
            return refused != null ? refused : setPassword(w, r.param("xinZhiFuMiMa"), "支付密码修改成功");
        });
        route(CENTER + "shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa", r -> {
            JsonObject w = caller(r);
            String phone = w == null ? null : phone(w);
            if (phone == null) {
                return gateway("0", "未找到绑定的手机号");
            }
            State.sms.put(phone, State.smsCode());
            return gateway("1", "验证码已发送");
        });
        route(CENTER + "yanZhengShouJiZhaoHuiZhiFuMiMaYanZhengMa", r -> {
            JsonObject w = caller(r);
            String phone = w == null ? null : phone(w);
            String kept = phone == null ? null : State.sms.get(phone);
            if (kept == null || !kept.equals(r.param("yanZhengMa"))) {
                return gateway("0", "验证码不正确");
            }
            State.sms.remove(phone);
            String token = State.fresh();
            recoverTokens.put(token, State.str(w, "walletId"));
            JsonObject o = gateway("1", "验证成功");
            o.addProperty("token", token);
            return o;
        });
        route(CENTER + "shouJiZhaoHuiZhiFuMiMaTwo", r -> {
            JsonObject w = caller(r);
            String token = String.valueOf(r.param("token"));
            if (w == null || !State.same(w, "walletId", recoverTokens.get(token))) {
                return gateway("0", "请重新验证手机号");
            }
            JsonObject o = setPassword(w, r.param("xinZhiFuMiMa"), "支付密码已重置");
            if ("1".equals(State.str(o, "code"))) {
                recoverTokens.remove(token);
                w.addProperty("lockedUntil", 0);
            }
            return o;
        });
        route(CENTER + "zhiFuSaoYiSaoErp", WalletHandlers::payOrganization);
        route(CENTER + "shengChengShangWuDingDan", r -> {
            JsonObject w = caller(r);
            BigDecimal jinE = parse(r.param("jinE"));
            if (w == null) {
                return gateway("0", "钱包不存在");
            }
            if (jinE == null || jinE.signum() <= 0) {
                return gateway("0", "请输入正确的金额");
            }
            JsonObject order = new JsonObject();
            order.addProperty("dingDanHao", "CZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++serial));
            order.add("walletId", w.get("walletId"));
            order.addProperty("jinE", money(jinE));
            // paid only by the payment provider, which the stand-in does not play
            order.addProperty("zhuangTai", "unpaid");
            order.addProperty("shiJian", LocalDateTime.now().format(TIME));
            State.list("topUpOrders").add(order);
            JsonObject o = gateway("1", "订单已生成");
            o.add("dingDanHao", order.get("dingDanHao"));
            o.add("jinE", order.get("jinE"));
            return o;
        });
        route(CENTER + "shangWuDingDanShiFouChengGong", r -> {
            JsonObject w = caller(r);
            JsonObject order = State.find("topUpOrders", "dingDanHao", r.param("dingDanHao"));
            if (w == null || order == null || !State.same(order, "walletId", State.str(w, "walletId"))) {
                return gateway("0", "订单不存在");
            }
            return "paid".equals(State.str(order, "zhuangTai")) ? gateway("1", "充值成功") : gateway("0", "订单未支付");
        });

        // bank cards of the wallet screens (ChuXuKaListBean)
        route("/app/public2_1_0/getBankList", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("1", "请先登录");
            }
            JsonArray data = new JsonArray();
            for (JsonObject card : cards(w)) {
                JsonObject c = new JsonObject();
                for (String f : new String[]{"id", "yinHangMingCheng", "yinHangKaHao", "yinHangKaHuMing", "kaiHuZhiHangMingCheng", "shenFenZhengHaoMa"}) {
                    c.add(f, card.has(f) ? card.get(f) : JsonNull.INSTANCE);
                }
                data.add(c);
            }
            return gateway("0", "获取成功", "data", data);
        });
        route("/app/public2_1_0/addBank", r -> addCard(r, r.param("yinHangMingCheng"), r.param("yinHangKaHuMing"),
                r.param("yinHangKaHao"), r.param("kaiHuZhiHangMingCheng"), r.param("shenFenZhengHaoMa"), "绑定成功"));
        route("/app/public2_1_0/deleteBank", r -> {
            JsonObject w = caller(r);
            for (Iterator<JsonElement> it = State.list("bankCards").iterator(); w != null && it.hasNext(); ) {
                JsonObject card = it.next().getAsJsonObject();
                if (State.same(card, "id", r.param("id")) && State.same(card, "walletId", State.str(w, "walletId"))) {
                    it.remove();
                    return gateway("0", "解除绑定成功");
                }
            }
            return gateway("1", "银行卡不存在");
        });
        // bank cards of the older "my" screens (BankCardBean)
        route("/app/public/getBankList", r -> {
            JsonObject w = caller(r);
            if (w == null) {
                return gateway("1", "请先登录");
            }
            JsonArray data = new JsonArray();
            for (JsonObject card : cards(w)) {
                JsonObject c = new JsonObject();
                c.add("id", card.get("id"));
                c.addProperty("lastNum", lastNum(card));
                c.add("image", card.get("image"));
                c.addProperty("card", State.str(card, "yinHangKaHao"));
                c.add("name", card.get("yinHangKaHuMing"));
                c.add("bankName", card.get("yinHangMingCheng"));
                data.add(c);
            }
            return gateway("0", "获取成功", "data", data);
        });
        route("/app/public/addBank", r -> addCard(r, r.param("bankName"), r.param("name"), r.param("card"), null, null, "提交成功"));
    }

    // ---------- for the other wallet handlers ----------

    /**
     * The caller's wallet: by "ruankoId", else "yongHuId", else the tokenId header, else (a request that names no
     * user) the signed-in account's. An account's wallet is made, empty, on first use.
     */
    static JsonObject caller(Backend.Req r) {
        JsonObject account = null;
        if (!State.empty(r.param("ruankoId"))) {
            account = State.find("accounts", "ruankoUserId", r.param("ruankoId"));
        } else if (!State.empty(r.param("yongHuId"))) {
            account = State.find("accounts", "yongHuId", r.param("yongHuId"));
        } else if (State.tokens.containsKey(String.valueOf(r.header("tokenId")))) {
            account = State.find("accounts", "yongHuId", State.tokens.get(r.header("tokenId")));
        } else {
            account = State.signedIn();
        }
        if (account == null) {
            return null;
        }
        JsonObject w = byRuankoId(State.str(account, "ruankoUserId"));
        return w != null ? w : newWallet(account, "ruankoUserId", "yongHuId", "ruankoUserName");
    }

    /**
     * Adds an empty wallet, without pay password, for a person: its ruankoId, yongHuId and yongHuMing are these
     * fields of the person's record (walletId "W" + ruankoId).
     */
    static JsonObject newWallet(JsonObject person, String ruankoIdField, String yongHuIdField, String yongHuMingField) {
        JsonObject w = new JsonObject();
        w.addProperty("walletId", "W" + State.str(person, ruankoIdField));
        w.add("ruankoId", person.get(ruankoIdField));
        w.add("yongHuId", person.get(yongHuIdField));
        w.add("yongHuMing", person.get(yongHuMingField));
        w.addProperty("balance", 0);
        w.addProperty("frozen", 0);
        w.add("payPassword", JsonNull.INSTANCE);
        w.addProperty("payErrors", 0);
        w.addProperty("lockedUntil", 0);
        State.list("wallets").add(w);
        return w;
    }

    static JsonObject byRuankoId(String ruankoId) {
        return State.find("wallets", "ruankoId", ruankoId);
    }

    static JsonObject byUser(String yongHuId) {
        return State.find("wallets", "yongHuId", yongHuId);
    }

    static JsonObject byName(String yongHuMing) {
        return State.find("wallets", "yongHuMing", yongHuMing);
    }

    /** The wallet of the organisation with this id or ERP school id. */
    static JsonObject org(String id) {
        JsonObject w = State.find("wallets", "orgId", id);
        return w != null ? w : State.find("wallets", "schoolIdErp", id);
    }

    /**
     * null when the pay password is right (the count of wrong entries starts again); else the answer to give:
     * "-70" none set yet, "-60" wrong, "-50" locked (the third wrong entry in a row locks paying for 24 hours).
     */
    static JsonObject checkPay(JsonObject w, String zhiFuMiMa) {
        long now = System.currentTimeMillis();
        if (w.has("lockedUntil") && w.get("lockedUntil").getAsLong() > now) {
            return gateway("-50", "支付已锁定，请24小时后重试");
        }
        if (!hasPassword(w)) {
            return gateway("-70", "请先设置支付密码");
        }
        if (State.same(w, "payPassword", zhiFuMiMa)) {
            w.addProperty("payErrors", 0);
            return null;
        }
        int errors = State.num(w, "payErrors", 0) + 1;
        if (errors >= 3) {
            w.addProperty("payErrors", 0);
            w.addProperty("lockedUntil", now + LOCK_MS);
            return gateway("-50", "支付已锁定，请24小时后重试");
        }
        w.addProperty("payErrors", errors);
        return gateway("-60", "支付密码错误");
    }

    static BigDecimal balance(JsonObject w) {
        return amount(w, "balance");
    }

    /** Adds delta (negative: takes) to the wallet's balance. */
    static void move(JsonObject w, BigDecimal delta) {
        w.addProperty("balance", balance(w).add(delta).setScale(2, RoundingMode.HALF_UP));
    }

    /** Appends a money movement of this wallet to walletRecords (yuE: the balance now) and returns it. */
    static JsonObject record(JsonObject w, int caoZuoLeiXing, String typeStr, BigDecimal signedAmount, String shuoMing) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.addProperty("jiaoYiHao", "JY" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++serial));
        o.add("walletId", w.get("walletId"));
        o.addProperty("caoZuoLeiXing", caoZuoLeiXing);
        o.addProperty("caoZuoLeiXingStr", typeStr);
        o.addProperty("jinQian", (signedAmount.signum() >= 0 ? "+" : "") + money(signedAmount));
        o.addProperty("yuE", money(balance(w)));
        o.addProperty("caoZuoRiQiStr", now.format(TIME));
        o.addProperty("shuoMing", shuoMing == null ? "" : shuoMing);
        State.list("walletRecords").add(o);
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The bank cards bound to the wallet. */
    static List<JsonObject> cards(JsonObject w) {
        return State.all("bankCards", "walletId", State.str(w, "walletId"));
    }

    /** The last four digits of a card's number. */
    static String lastNum(JsonObject card) {
        String n = String.valueOf(State.str(card, "yinHangKaHao"));
        return n.length() <= 4 ? n : n.substring(n.length() - 4);
    }

    /** A stored amount (0 when there is none). */
    static BigDecimal amount(JsonObject o, String field) {
        BigDecimal v = parse(State.str(o, field));
        return v == null ? BigDecimal.ZERO : v;
    }

    /** A number as sent, else null. */
    static BigDecimal parse(String s) {
        try {
            return State.empty(s) ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------- helpers ----------

    /** SurePayActivity: pays an organisation's ERP charge (schoolId) from the caller's wallet. */
    private static JsonObject payOrganization(Backend.Req r) {
        JsonObject w = caller(r);
        if (w == null) {
            return gateway("0", "钱包不存在");
        }
        JsonObject refused = checkPay(w, r.param("zhiFuMiMa"));
        if (refused != null) {
            return refused;
        }
        BigDecimal money = parse(r.param("money"));
        if (money == null || money.signum() <= 0) {
            return gateway("0", "金额不正确");
        }
        JsonObject payee = org(r.param("schoolId"));
        if (payee == null) {
            return gateway("0", "收款机构不存在");
        }
        if (balance(w).compareTo(money) < 0) {
            return gateway("0", "余额不足");
        }
        String subject = r.text("subject");
        move(w, money.negate());
        record(w, 6, "扫码支付", money.negate(), subject).add("duiFang", payee.get("yongHuMing"));
        move(payee, money);
        JsonObject in = record(payee, 6, "扫码收款", money, subject);
        in.add("duiFang", w.get("yongHuMing"));
        in.addProperty("studentId", r.param("studentId"));
        return gateway("1", "支付成功");
    }

    private static JsonObject addCard(Backend.Req r, String bank, String holder, String number, String branch, String idNo, String ok) {
        JsonObject w = caller(r);
        if (w == null) {
            return gateway("1", "请先登录");
        }
        if (State.empty(bank) || State.empty(holder) || number == null || !number.matches("\\d{16,19}")) {
            return gateway("1", "请填写正确的银行卡信息");
        }
        if (State.first(cards(w), "yinHangKaHao", number) != null) {
            return gateway("1", "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        int id = 0;
        for (JsonElement e : State.list("bankCards")) {
            id = Math.max(id, State.num(e.getAsJsonObject(), "id", 0));
        }
        card.addProperty("id", String.valueOf(id + 1));
        card.add("walletId", w.get("walletId"));
        card.addProperty("yinHangMingCheng", bank);
        card.addProperty("yinHangKaHao", number);
        card.addProperty("yinHangKaHuMing", holder);
        card.addProperty("kaiHuZhiHangMingCheng", branch);
        card.addProperty("shenFenZhengHaoMa", idNo);
        card.addProperty("image", "bank/" + bank + ".png");
        State.list("bankCards").add(card);
        return gateway("0", ok);
    }

    private static JsonObject setPassword(JsonObject w, String pwd, String ok) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            return gateway("0", "支付密码须为6位数字");
        }
        w.addProperty("payPassword", pwd);
        w.addProperty("payErrors", 0);
        return gateway("1", ok);
    }

    private static boolean hasPassword(JsonObject w) {
        return !State.empty(State.str(w, "payPassword"));
    }

    /** Where the recovery code goes: the phone of the account's first organisation (as the screen says), else its own. */
    private static String phone(JsonObject w) {
        JsonObject account = State.find("accounts", "ruankoUserId", State.str(w, "ruankoId"));
        if (account == null) {
            return null;
        }
        JsonArray orgs = account.getAsJsonArray("orgIds");
        JsonObject org = orgs == null || orgs.size() == 0 ? null : State.find("organizations", "id", orgs.get(0).getAsString());
        return org != null && !State.empty(State.str(org, "phone")) ? State.str(org, "phone") : State.str(account, "phone");
    }
}
