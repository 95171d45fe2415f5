/*
 * Stand-in API server: accounts and the texts the app shows — the agreement and the pages
 * (YSZC, TYPELIST, ACTONE), SMS codes (SEND, printed on this server's output in place of the SMS
 * gateway), registering, logging in and out, resetting the password, binding a WeChat openid,
 * and the user's own record (sex, nickname, avatar, password).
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
        server.route("/index/send/index", Accounts::send);
        server.route("/index/logs/register", Accounts::register);
        server.route("/index/logs/forget", Accounts::forget);
        server.route("/index/logs/bindlogin", Accounts::bindLogin);
        server.route("/index/user/logout", call -> {
            call.requireUser();
            call.store.tokens.remove(call.token);
            call.message = "退出成功";
            return null;
        });
        server.route("/index/logs/typelist", call -> {
            String html = call.store.object("pages").getJSONObject("typelist").getString(call.param("type"));
            if (html == null) {
                throw Reply.refuse("没有该页面");
            }
            return page(html);
        });
        server.route("/index/user/actone", call -> {
            JSONObject data = new JSONObject(true);
            data.put("infos", call.store.object("pages").getString("actone"));
            return data;
        });
        server.route("/index/user/editusersex", call -> {
            JSONObject user = call.requireUser();
            user.put("sex", sex(call));
            call.message = "修改成功";
            return null;
        });
        server.route("/index/user/upuserinfo", Accounts::updateUser);
        server.route("/index/user/upuserpassword", call -> {
            JSONObject user = call.requireUser();
            String password = call.need("password", "请输入旧密码");
            String newPassword = call.need("newpassword", "请设置新密码");
            if (!password.equals(user.getString("password"))) {
                throw Reply.refuse("旧密码错误");
            }
            user.put("password", newPassword);
            call.message = "修改成功";
            return null;
        });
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

    /** Makes a 6-digit code for the mobile, keeps it, and prints it as the SMS gateway would send it. */
    private static Object send(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        call.store.smsCodes.put(mobile, code);
        System.out.println("[stub-sms] " + mobile + ": 验证码 " + code);
        call.message = "验证码已发送";
        return null;
    }

    /** The mobile whose last SMS code the request carries; the code is used up. */
    private static String checkedMobile(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String code = call.need("code", "请输入验证码");
        if (!code.equals(call.store.smsCodes.get(mobile))) {
            throw Reply.refuse("验证码错误");
        }
        call.store.smsCodes.remove(mobile);
        return mobile;
    }

    private static Object register(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        if (call.store.find("users", "mobile", mobile) != null) {
            throw Reply.refuse("该手机号已注册");
        }
        String password = call.need("password", "请输入密码");
        newUser(call.store, checkedMobile(call), password);
        call.message = "注册成功";
        return null;
    }

    private static Object forget(Call call) {
        JSONObject user = call.store.find("users", "mobile", call.need("mobile", "请输入手机号"));
        if (user == null) {
            throw Reply.refuse("该手机号未注册");
        }
        String password = call.need("password", "请输入新密码");
        checkedMobile(call);
        user.put("password", password);
        call.message = "密码已重置";
        return null;
    }

    /**
     * Binds the WeChat openid/unionid to the account of the mobile (made when there is none) and
     * sets its password; answers a token and isonelogin "1" while the user's sex is still unset.
     */
    private static Object bindLogin(Call call) {
        String openid = call.need("openid", "缺少openid");
        String password = call.need("password", "请输入新密码");
        String mobile = checkedMobile(call);
        JSONObject bound = call.store.find("users", "openid", openid);
        if (bound != null && !mobile.equals(bound.getString("mobile"))) {
            throw Reply.refuse("该微信已绑定其他手机号");
        }
        JSONObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            user = newUser(call.store, mobile, password);
        }
        user.put("password", password);
        user.put("openid", openid);
        user.put("unionid", call.param("unionid"));
        user.put("equtoken", call.param("equtoken"));
        JSONObject data = new JSONObject(true);
        data.put("token", newToken(call.store, user));
        data.put("isonelogin", "0".equals(user.getString("sex")) ? "1" : "0");
        call.message = "登录成功";
        return data;
    }

    private static JSONObject newUser(Store store, String mobile, String password) {
        JSONObject user = new JSONObject(true);
        String userId = store.nextId("users", "user_id");
        user.put("user_id", userId);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("headimgurl", Files.PREFIX + "avatar-" + userId + ".png");
        user.put("sex", "0");
        store.list("users").add(user);
        return user;
    }

    /** The sex field: "1" or "2". */
    private static String sex(Call call) {
        String sex = call.param("sex");
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw Reply.refuse("请选择性别");
        }
        return sex;
    }

    /** UPUSERINFO: nickname, sex and, when sent, src (a URL this server answered for an upload). */
    private static Object updateUser(Call call) {
        JSONObject user = call.requireUser();
        String nickname = call.need("nickname", "请输入昵称");
        String sex = sex(call);
        String src = call.param("src");
        if (!src.isEmpty()) {
            int at = src.indexOf(Files.PREFIX);
            String name = at < 0 ? "" : src.substring(at + Files.PREFIX.length());
            if (!call.store.uploads.containsKey(name)) {
                throw Reply.refuse("头像未上传");
            }
            user.put("headimgurl", Files.PREFIX + name);
        }
        user.put("nickname", nickname);
        user.put("sex", sex);
        call.message = "修改成功";
        return null;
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
        data.remove("openid");
        data.remove("unionid");
        return data;
    }
}
