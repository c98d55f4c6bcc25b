package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.route;

/**
 * Login area: password login, verification codes, password reset, registration, WeChat sign-in and binding
 * (LoginActivity, ForgetPwd1/2Activity, RegisterActivity, Register2Activity, BangdingPhoneActivity,
 * WXEntryActivity), and WeChat's own OAuth endpoints. The platform-api endpoints answer code 1 on success, the
 * app/register ones "0".
 */
final class LoginHandlers {
    private static final String CENTER = "/platform-api/user/v1/wduseraccount/";

    private LoginHandlers() {
    }

    static void register() {
        route(CENTER + "login", r -> {
            JsonObject a = State.find("accounts", "phone", r.param("phone"));
            if (a == null) {
                return answer(0, "该手机号未注册");
            }
            if (!State.str(a, "password").equals(r.param("pwd"))) {
                return answer(0, "密码错误");
            }
            return tokenInfo(a, "登录成功");
        });
        route("/app/register/getCodeforBackPWD", r -> {
            if (State.find("accounts", "phone", r.param("tel")) == null) {
                return answer("1", "该手机号未注册");
            }
            return sendCode(r.param("tel"));
        });
        route("/app/register/getCodeforRegister", r -> {
            if (State.find("accounts", "phone", r.param("tel")) != null) {
                return answer("1", "该手机号已注册");
            }
            return sendCode(r.param("tel"));
        });
        route("/app/register/checkCaptcha", r -> {
            String tel = r.param("tel");
            String kept = State.sms.get(tel);
            if (kept == null || !kept.equals(r.param("code"))) {
                return answer("1", "验证码错误");
            }
            State.sms.remove(tel);
            State.verified.add(tel);
            return answer("0", "验证成功");
        });
        route("/app/register/reSet", r -> {
            String tel = r.param("tel");
            JsonObject a = State.find("accounts", "phone", tel);
            if (a == null) {
                return answer("1", "该手机号未注册");
            }
            if (!State.verified.remove(tel)) {
                return answer("1", "请先验证手机号");
            }
            a.addProperty("password", r.param("pwd"));
            return answer("0", "密码修改成功");
        });
        route("/app/register/register", r -> {
            String tel = r.param("tel");
            if (State.find("accounts", "phone", tel) != null) {
                return answer("1", "该手机号已注册");
            }
            if (!State.verified.remove(tel)) {
                return answer("1", "请先验证手机号");
            }
            // role "1": a teacher, in no classroom yet
            int n = State.list("accounts").size() + 1;
            JsonObject a = new JsonObject();
            a.addProperty("phone", tel);
            a.addProperty("password", r.param("pwd"));
            a.addProperty("loginState", 1);
            a.addProperty("isTeacher", "1".equals(r.param("role")) ? 1 : 0);
            a.addProperty("niCheng", tel);
            a.addProperty("yongHuId", String.valueOf(10000 + n));
            a.addProperty("ruankoUserName", tel);
            a.addProperty("ruankoUserId", String.valueOf(50000 + n));
            a.addProperty("image", "");
            a.add("orgIds", new JsonArray());
            State.list("accounts").add(a);
            return answer("0", "注册成功");
        });
        route("/platform-api/wdteacher/v1/teacher/check/{phone}", r -> {
            JsonObject a = State.find("accounts", "phone", r.param("phone"));
            int isTeacher = a == null ? 0 : a.get("isTeacher").getAsInt();
            JsonObject o = answer(1, a == null ? "该手机号未注册" : isTeacher == 1 ? "" : "该手机号不是老师账号");
            JsonObject data = new JsonObject();
            data.addProperty("isTeacher", isTeacher);
            o.add("data", data);
            return o;
        });
        route(CENTER + "otherLogin/isbinding", r -> {
            JsonObject o = answer(1, "");
            JsonObject data = new JsonObject();
            data.addProperty("isBing", State.find("accounts", "openid", r.param("appCode")) == null ? 0 : 1);
            o.add("data", data);
            return o;
        });
        route(CENTER + "openid/binding", r -> {
            String openid = r.param("appCode");
            JsonObject a = State.find("accounts", "phone", r.param("phone"));
            if (a == null) {
                return answer(0, "该手机号未注册");
            }
            if (openid == null || openid.isEmpty()) {
                return answer(0, "缺少微信用户");
            }
            for (JsonElement e : State.list("accounts")) {
                if (openid.equals(State.str(e.getAsJsonObject(), "openid"))) {
                    e.getAsJsonObject().remove("openid");
                }
            }
            a.addProperty("openid", openid);
            return answer(1, "绑定成功");
        });
        route(CENTER + "thirdUser", r -> {
            JsonObject a = State.find("accounts", "openid", r.param("appCode"));
            return a == null ? answer(0, "该微信未绑定手机号") : tokenInfo(a, "登录成功");
        });
        // WeChat's access_token endpoint also takes appid, secret and grant_type, and it refuses a
        // wrong appid or secret. This stub reads only the code, so any appid and secret pass.
        route("/sns/oauth2/access_token", r -> {
            String openid = State.wxCodes.remove(String.valueOf(r.param("code")));
            if (openid == null) {
                return wxError(40029, "invalid code");
            }
            JsonObject user = State.find("wechatUsers", "openid", openid);
            String token = State.fresh();
            // The token stays valid here for as long as the server keeps its state, even though
            // expires_in says 7200 seconds. WeChat rejects an access token once that time has
            // passed.
            State.wxTokens.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            // This refresh token is made but never stored, so nothing here can renew the access
            // token with it. WeChat keeps its refresh token for exactly that purpose.
            o.addProperty("refresh_token", State.fresh());
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.add("unionid", user.get("unionid"));
            return o;
        });
        // WeChat's userinfo endpoint also reads an optional lang parameter that sets the language
        // of the place names. This stub ignores lang and returns the seeded user record unchanged.
        route("/sns/userinfo", r -> {
            String openid = State.wxTokens.get(String.valueOf(r.param("access_token")));
            if (openid == null || !openid.equals(r.param("openid"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            return State.find("wechatUsers", "openid", openid).deepCopy();
        });
    }

    private static JsonObject sendCode(String tel) {
        State.sms.put(tel, State.smsCode());
        return answer("0", "验证码已发送");
    }

    /** LoginTokenInfo of a successful login: the account's user fields, a fresh tokenId and its classrooms. */
    private static JsonObject tokenInfo(JsonObject a, String msg) {
        State.session = State.str(a, "yongHuId");
        JsonObject data = new JsonObject();
        for (String f : new String[]{"loginState", "ruankoUserName", "ruankoUserId", "niCheng", "yongHuId", "image"}) {
            data.add(f, a.get(f));
        }
        String token = State.fresh();
        State.tokens.put(token, State.str(a, "yongHuId"));
        data.addProperty("tokenId", token);
        JsonArray org = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("orgIds")) {
            JsonObject o = State.find("organizations", "id", id.getAsString());
            if (o != null) {
                org.add(o.deepCopy());
            }
        }
        data.add("org", org);
        JsonObject o = answer(1, msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }
}
