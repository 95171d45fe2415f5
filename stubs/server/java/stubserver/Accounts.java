/*
 * Stand-in API server: accounts and the texts the app shows — the agreement (YSZC, TYPELIST),
 * logging in, and the user's own record.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer server) {
        server.route("/index/logs/yszc", call -> page(call.store.object("pages").getString("yszc")));
        server.route("/index/logs/login", Accounts::login);
        server.route("/index/user/getuserinfo", call -> publicUser(call.requireUser()));
    }

    /** {data: html}, the shape the agreement screens read. */
    static JSONObject page(String html) {
        JSONObject data = new JSONObject(true);
        data.put("data", html);
        return data;
    }

    private static Object login(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String password = call.need("password", "请输入密码");
        JSONObject user = call.store.find("users", "mobile", mobile);
        if (user == null || !password.equals(user.getString("password"))) {
            throw Reply.refuse("手机号或密码错误");
        }
        user.put("equtoken", call.param("equtoken"));
        JSONObject data = new JSONObject(true);
        data.put("token", newToken(call.store, user));
        data.put("sex", user.getString("sex"));
        call.message = "登录成功";
        return data;
    }

    static String newToken(Store store, JSONObject user) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        store.tokens.put(token.toString(), user.getString("user_id"));
        return token.toString();
    }

    /** The user's record without the password. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject data = (JSONObject) user.clone();
        data.remove("password");
        data.remove("equtoken");
        return data;
    }
}
