/*
 * Stand-in API server: the user's own records — likes and follows (LIKEUSER, LIKEGOODS, LIKESHOP),
 * the goods the user opened (MYUSERSGOODS), addresses, the coupons the user holds (claiming with
 * ADDCOUPONUSER, MYCOUPON by state) and the merchant sign-up (SHOPINFO, ADDSHOP).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
        server.route("/index/indexs/likegoods", Mine::likegoods);
        server.route("/index/indexs/likeshop", Mine::likeshop);
        server.route("/index/indexs/myusersgoods", Mine::myusersgoods);
        server.route("/index/user/shopinfo", call -> call.store.object("sjrz"));
        server.route("/index/user/addshop", Mine::addshop);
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

    /** The goods the user likes whose name holds vals, newest like first; page from 0, 20 a page. */
    private static Object likegoods(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject like : call.store.filter("likes", "user_id", call.requireUser().getString("user_id"))) {
            JSONObject goods = call.store.find("goods", "goods_id", like.getString("ids"));
            if ("1".equals(like.getString("types")) && goods != null && named(goods, call.param("vals"))) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"goods_id", "name", "price", "trueprice", "zkbl", "iszk", "imgurl"}) {
                    row.put(field, goods.getString(field));
                }
                row.put("likecount", String.valueOf(likeCount(call.store, "1", goods.getString("goods_id"))));
                rows.add(row);
            }
        }
        return Store.page(rows, call.param("page"), 0, 20);
    }

    /** The shops the user follows whose name holds vals, newest follow first. */
    private static Object likeshop(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject like : call.store.filter("likes", "user_id", call.requireUser().getString("user_id"))) {
            JSONObject shop = call.store.find("shops", "shop_id", like.getString("ids"));
            if ("2".equals(like.getString("types")) && shop != null && named(shop, call.param("vals"))) {
                JSONObject row = new JSONObject(true);
                row.put("shop_id", shop.getString("shop_id"));
                row.put("name", shop.getString("name"));
                row.put("imgurl", shop.getString("shopimg"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The goods the user opened whose name holds vals, last opened first; page from 1, 10 a page. */
    private static Object myusersgoods(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject view : newestFirst(call.store.filter("views", "user_id", call.requireUser().getString("user_id")))) {
            JSONObject goods = call.store.find("goods", "goods_id", view.getString("goods_id"));
            if (goods != null && named(goods, call.param("vals"))) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"goods_id", "name", "trueprice", "imgurl", "height"}) {
                    row.put(field, goods.getString(field));
                }
                rows.add(row);
            }
        }
        return Store.page(rows, call.param("page"), 1, 10);
    }

    /** Appended records by addtime, newest first; of equal times the one appended later comes first. */
    private static List<JSONObject> newestFirst(List<JSONObject> records) {
        List<JSONObject> sorted = new ArrayList<>(records);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JSONObject record) -> record.getString("addtime")).reversed());
        return sorted;
    }

    private static boolean named(JSONObject record, String vals) {
        return record.getString("name").contains(vals.trim());
    }

    /** A merchant application: contact name and phone and the three uploaded pictures. */
    private static Object addshop(Call call) {
        JSONObject application = new JSONObject(true);
        application.put("user_id", call.requireUser().getString("user_id"));
        application.put("name", call.need("name", "请输入联系人姓名"));
        application.put("mobile", call.need("mobile", "请输入联系人电话"));
        application.put("idcardy", call.need("idcardy", "请上传身份证正面"));
        application.put("idcardn", call.need("idcardn", "请上传身份证反面"));
        application.put("yycard", call.need("yycard", "请上传营业执照"));
        application.put("addtime", Store.now());
        call.store.list("shop_applications").add(application);
        call.message = "提交成功，请等待审核";
        return null;
    }
}
