package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;

/**
 * Settings and "my": change the password (SetUpdatePwdActivity, ChangePswActivity), change the bound phone
 * (SetUpdatePhoneActivity: password check, code to the new phone, update; ChangePhoneActivity), the WeChat/QQ
 * binding state (AccountSettingActivity), log out (SettingActivity, AccountSettingActivity) and feedback
 * (YiJianActivity; seed key "feedback"). All act on the stand-in's "accounts", which the login reads.
 * <p>
 * The app sends no token to /app/: the signed-in account there is the device's session (State.signedIn()), which
 * the log-outs and the phone change end. register() runs before LoginHandlers.register(): its code for a new phone
 * answers first (a handler that answers null lets the next route answer). The /app/ endpoints answer "0" on success
 * and "-999" without a session (the app then opens the login screen); the gateway ones 1.
 */
final class SettingsHandlers {
    private static final String CENTER = "/platform-api/user/v1/wduseraccount/";
    private static final String GATEWAY = "/onehour_gateway/";
    /** yongHuIds whose password was checked for a phone change, until the change is made */
    private static final Set<String> phoneChecked = new HashSet<>();

    private SettingsHandlers() {
    }

    static void register() {
        // the code for a new phone: only after a password check; any other request is LoginHandlers'
        route("/app/register/getCodeforBackPWD", r -> {
            String tel = r.param("tel");
            JsonObject a = State.signedIn();
            if (a == null || !phoneChecked.contains(State.str(a, "yongHuId"))
                    || State.find("accounts", "phone", tel) != null) {
                return null;
            }
            State.sms.put(tel, State.smsCode());
            JsonObject o = answer("0", "验证码已发送");
            JsonObject data = new JsonObject();
            data.addProperty("tel", tel);
            o.add("data", data);
            return o;
        });
        route("/app/register2_1_0/checkPW", r -> {
            JsonObject a = signedIn(r.param("userName"));
            if (a == null) {
                return answer("-999", "请重新登录");
            }
            if (!State.same(a, "password", r.param("password"))) {
                return answer("1", "密码错误");
            }
            phoneChecked.add(State.str(a, "yongHuId"));
            return answer("0", "密码正确");
        });
        route("/app/register/updatePhone", r -> {
            JsonObject a = State.signedIn();
            String phone = r.param("newPhone");
            if (a == null) {
                return answer("-999", "请重新登录");
            }
            if (!State.same(a, "password", r.param("oldpwd")) || !phoneChecked.contains(State.str(a, "yongHuId"))) {
                return answer("1", "密码错误");
            }
            if (!State.verified.remove(phone)) {
                return answer("1", "请先验证新手机号");
            }
            if (State.find("accounts", "phone", phone) != null) {
                return answer("1", "该手机号已注册");
            }
            phoneChecked.remove(State.str(a, "yongHuId"));
            a.addProperty("phone", phone);
            State.session = null;
            return answer("0", "手机号修改成功，请重新登录");
        });
        route("/app/organization2_1_0/update", r -> {
            // the field named by key gets value; the app changes the phone here
            JsonObject a = State.signedIn();
            String phone = r.param("value");
            if (a == null) {
                return answer("-999", "请重新登录");
            }
            if (!"phone".equals(r.param("key")) || State.empty(phone)) {
                return answer("1", "修改失败");
            }
            JsonObject other = State.find("accounts", "phone", phone);
            if (other != null && other != a) {
                return answer("1", "该手机号已注册");
            }
            a.addProperty("phone", phone);
            return answer("0", "修改成功");
        });
        route("/app/register/updatePWD", r -> {
            JsonObject a = signedIn(r.param("userName"));
            if (a == null) {
                return answer("-999", "请重新登录");
            }
            if (!State.same(a, "password", r.param("pwd"))) {
                return answer("1", "原密码错误");
            }
            a.addProperty("password", r.param("newpwd"));
            return answer("0", "密码修改成功");
        });
        route(GATEWAY + "yongHuXiuGaiMiMa", r -> {
            JsonObject a = State.find("accounts", "yongHuId", r.param("yongHuId"));
            if (a == null) {
                return gateway(0, "用户不存在");
            }
            if (!State.same(a, "password", r.param("jiuMiMa"))) {
                return gateway(0, "旧密码错误");
            }
            if (State.empty(r.param("xinMiMa"))) {
                return gateway(0, "新密码不能为空");
            }
            a.addProperty("password", r.param("xinMiMa"));
            return gateway(1, "修改成功");
        });
        route(GATEWAY + "huoQuYongHuBangDingZhuangTai", r -> {
            JsonObject a = State.find("accounts", "yongHuId", r.param("yongHuId"));
            if (a == null) {
                return gateway("1", "用户不存在");
            }
            // WeChat is bound by this screen's setting or by the WeChat sign-in's binding (LoginHandlers)
            JsonObject state = new JsonObject();
            state.addProperty("weiXingBangDing", State.num(a, "weiXingBangDing", 0) == 1 || a.has("openid") ? 1 : 0);
            state.addProperty("qqBangDing", State.num(a, "qqBangDing", 0));
            JsonArray data = new JsonArray();
            data.add(state);
            JsonObject o = gateway("0", "");
            o.add("data", data);
            return o;
        });
        route(GATEWAY + "weiXingZhangHaoBangDing", r -> binding(r, "weiXingBangDing"));
        route(GATEWAY + "qqZhangHaoBangDing", r -> binding(r, "qqBangDing"));
        route(GATEWAY + "bangDingDiSanFang", r -> {
            // diSanFangLeiXing: 1 WeChat, 2 QQ; answers 2 when another account has this third-party id
            JsonObject a = State.find("accounts", "yongHuId", r.param("yongHuId"));
            String field = "1".equals(r.param("diSanFangLeiXing")) ? "weiXinYingSheId" : "qqYingSheId";
            if (a == null || State.empty(r.param("yingSheId"))) {
                return gateway(0, "绑定失败");
            }
            JsonObject other = State.find("accounts", field, r.param("yingSheId"));
            if (other != null && other != a) {
                return gateway(2, "已被绑定");
            }
            a.addProperty(field, r.param("yingSheId"));
            return gateway(1, "绑定成功");
        });
        route(GATEWAY + "tuiChuDengLu", r -> {
            String id = r.param("yongHuId");
            State.tokens.values().removeIf(v -> v.equals(id));
            if (id != null && id.equals(State.session)) {
                State.session = null;
            }
            return gateway(1, "退出登录成功");
        });
        route("/app/user/logOut", r -> {
            JsonObject a = State.signedIn();
            if (a != null && State.same(a, "phone", r.param("phone"))) {
                State.session = null;
            }
            return answer("0", "已退出");
        });
        route("/app/course2_1_0/feedback", r -> {
            JsonObject a = signedIn(r.param("userName"));
            if (a == null) {
                return answer("-999", "请重新登录");
            }
            if (State.empty(r.param("content")) || State.empty(r.param("contact"))) {
                return answer("1", "请填写反馈内容和联系方式");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(State.list("feedback").size() + 1));
            f.add("yongHuId", a.get("yongHuId"));
            for (String field : new String[]{"userName", "type", "content", "contact", "facilityInfo"}) {
                f.addProperty(field, r.param(field));
            }
            f.addProperty("time", System.currentTimeMillis());
            State.list("feedback").add(f);
            return answer("0", "感谢您的反馈");
        });
    }

    /** The signed-in account if the app names it by this user name, else null. */
    private static JsonObject signedIn(String userName) {
        JsonObject a = State.signedIn();
        return a != null && State.same(a, "ruankoUserName", userName) ? a : null;
    }

    /** Saves a binding switch (sheZhi 0 off, 1 on) of the account. */
    private static JsonObject binding(Backend.Req r, String field) {
        JsonObject a = State.find("accounts", "yongHuId", r.param("yongHuId"));
        if (a == null) {
            return gateway(0, "用户不存在");
        }
        a.addProperty(field, State.num(r.param("sheZhi"), 0) == 1 ? 1 : 0);
        return gateway(1, "保存成功");
    }
}
