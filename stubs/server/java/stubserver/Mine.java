/*
 * Stand-in API server: the user's own records — likes and follows (LIKEUSER), addresses, and the
 * coupons the user holds (claiming with ADDCOUPONUSER, MYCOUPON by state).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Mine {
    private Mine() {
    }

    static void register(StubServer server) {
        server.route("/index/indexs/likeuser", Mine::likeuser);
        server.route("/index/user/addrelist", call -> Store.page(addresses(call), call.param("page"), 0, 20));
        server.route("/index/user/addreinfo", call -> address(call));
        server.route("/index/user/addreadd", Mine::addreadd);
        server.route("/index/user/addreup", Mine::addreup);
        server.route("/index/user/addredel", call -> {
            call.store.list("addresses").remove(address(call));
            call.message = "删除成功";
            return null;
        });
        server.route("/index/indexs/addcouponuser", Mine::addcouponuser);
        server.route("/index/user/mycoupon", Mine::mycoupon);
    }

    /** types "1" goods / "2" shop, ids, islike "1" like / "2" no more. */
    private static Object likeuser(Call call) {
        JSONObject user = call.requireUser();
        String types = call.need("types", "参数错误");
        String ids = call.need("ids", "参数错误");
        if (call.store.find(types.equals("1") ? "goods" : "shops", types.equals("1") ? "goods_id" : "shop_id", ids) == null) {
            throw Reply.refuse("不存在");
        }
        JSONObject like = like(call.store, user.getString("user_id"), types, ids);
        if ("1".equals(call.param("islike"))) {
            if (like == null) {
                like = new JSONObject(true);
                like.put("user_id", user.getString("user_id"));
                like.put("types", types);
                like.put("ids", ids);
                like.put("addtime", Store.now());
                call.store.list("likes").add(0, like);
            }
            call.message = types.equals("1") ? "已喜欢" : "已关注";
        } else {
            call.store.list("likes").remove(like);
            call.message = types.equals("1") ? "已取消喜欢" : "已取消关注";
        }
        return null;
    }

    /** The user's like of that goods ("1") or shop ("2"), or null. */
    static JSONObject like(Store store, String userId, String types, String ids) {
        for (JSONObject like : store.filter("likes", "user_id", userId)) {
            if (types.equals(like.getString("types")) && ids.equals(like.getString("ids"))) {
                return like;
            }
        }
        return null;
    }

    /** How many users like that goods ("1") or follow that shop ("2"). */
    static int likeCount(Store store, String types, String ids) {
        int count = 0;
        for (JSONObject like : store.filter("likes", "ids", ids)) {
            if (types.equals(like.getString("types"))) {
                count++;
            }
        }
        return count;
    }

    /** The user's addresses, the default (first) one first. */
    static List<JSONObject> addresses(Call call) {
        return call.store.filter("addresses", "user_id", call.requireUser().getString("user_id"));
    }

    private static JSONObject address(Call call) {
        for (JSONObject address : addresses(call)) {
            if (address.getString("addre_id").equals(call.param("addre_id"))) {
                return address;
            }
        }
        throw Reply.refuse("地址不存在");
    }

    private static Object addreadd(Call call) {
        JSONObject address = new JSONObject(true);
        address.put("addre_id", call.store.nextId("addresses", "addre_id"));
        address.put("user_id", call.requireUser().getString("user_id"));
        fill(call, address);
        call.store.list("addresses").add(address);
        call.message = "添加成功";
        return null;
    }

    private static Object addreup(Call call) {
        fill(call, address(call));
        call.message = "修改成功";
        return null;
    }

    private static void fill(Call call, JSONObject address) {
        address.put("name", call.need("name", "请输入姓名"));
        address.put("mobile", call.need("mobile", "请输入手机号"));
        address.put("city", call.need("city", "请选择地址"));
        address.put("addre", call.need("addre", "请输入详细地址"));
    }

    private static Object addcouponuser(Call call) {
        JSONObject user = call.requireUser();
        JSONObject coupon = call.store.find("coupons", "cou_id", call.param("cou_id"));
        if (coupon == null) {
            throw Reply.refuse("优惠券不存在");
        }
        if (held(call.store, user.getString("user_id"), coupon.getString("cou_id")) != null) {
            throw Reply.refuse("您已领取过该优惠券");
        }
        JSONObject held = new JSONObject(true);
        held.put("user_id", user.getString("user_id"));
        held.put("cou_id", coupon.getString("cou_id"));
        held.put("used", "0");
        held.put("addtime", Store.now());
        call.store.list("user_coupons").add(held);
        call.message = "领取成功";
        return null;
    }

    /** The user's claim of that coupon, or null. */
    static JSONObject held(Store store, String userId, String couId) {
        for (JSONObject held : store.filter("user_coupons", "user_id", userId)) {
            if (couId.equals(held.getString("cou_id"))) {
                return held;
            }
        }
        return null;
    }

    /** "1" unused, "2" used, "3" expired (end time passed, not used). */
    static String couponState(JSONObject held, JSONObject coupon) {
        if ("1".equals(held.getString("used"))) {
            return "2";
        }
        return coupon.getString("endtime").compareTo(Store.now()) < 0 ? "3" : "1";
    }

    /** The user's coupons in state types ("" all), each the coupon with its cou_id and types. */
    static List<JSONObject> heldCoupons(Call call, String types) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject held : call.store.filter("user_coupons", "user_id", call.requireUser().getString("user_id"))) {
            JSONObject coupon = call.store.find("coupons", "cou_id", held.getString("cou_id"));
            String state = couponState(held, coupon);
            if (types.isEmpty() || types.equals(state)) {
                JSONObject row = (JSONObject) coupon.clone();
                row.put("types", state);
                found.add(row);
            }
        }
        return found;
    }

    private static Object mycoupon(Call call) {
        return Store.page(heldCoupons(call, call.param("types")), call.param("page"), 1, 10);
    }
}
