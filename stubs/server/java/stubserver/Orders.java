/*
 * Stand-in API server: my orders and their actions, and reviews. An order moves 1 待付款 →
 * 2 待发货 → 3 待收货 → (SUCCORDER) 4 待评价 → (every line reviewed) 5 已完成; UNORDER moves an
 * unpaid one to 6 已取消; DELORDER removes one in 4, 5 or 6 (what the app offers delete for).
 * Reviews go to "evals".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class Orders {
    /** The labels of ordertype "1".."6". */
    private static final String[] LABELS = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    private Orders() {
    }

    static void register(StubServer server) {
        server.route("/index/order/orderlist", Orders::orderlist);
        server.route("/index/order/orderinfo", call -> shown(call.store, order(call)));
        server.route("/index/order/unorder", call -> move(call, "1", "6", "订单已取消"));
        server.route("/index/order/succorder", call -> move(call, "3", "4", "已确认收货"));
        server.route("/index/order/delorder", Orders::delorder);
        server.route("/index/order/evalinfo", Orders::evalinfo);
        server.route("/index/order/addeval", Orders::addeval);
        server.route("/index/order/evallist", Orders::evallist);
        server.route("/index/order/addevalto", Orders::addevalto);
    }

    /** types "" all or "1".."4" one state; page from 1, ten a page; newest first. */
    private static Object orderlist(Call call) {
        String types = call.param("types");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : call.store.filter("orders", "user_id", call.requireUser().getString("user_id"))) {
            if (types.isEmpty() || types.equals(order.getString("ordertype"))) {
                found.add(shown(call.store, order));
            }
        }
        found.sort(Comparator.comparing((JSONObject order) -> order.getString("addtime")).reversed());
        return Store.page(found, call.param("page"), 1, 10);
    }

    /** The order with its shop's name and its state's label, as the list and the detail read it. */
    private static JSONObject shown(Store store, JSONObject order) {
        JSONObject row = (JSONObject) order.clone();
        JSONObject shop = store.find("shops", "shop_id", order.getString("shop_id"));
        row.put("shopname", shop == null ? "" : shop.getString("name"));
        row.put("ordertypes", LABELS[Integer.parseInt(order.getString("ordertype")) - 1]);
        return row;
    }

    /** The user's order named by order_id. */
    private static JSONObject order(Call call) {
        JSONObject order = call.store.find("orders", "order_id", call.param("order_id"));
        if (order == null || !order.getString("user_id").equals(call.requireUser().getString("user_id"))) {
            throw Reply.refuse("订单不存在");
        }
        return order;
    }

    private static Object move(Call call, String from, String to, String message) {
        JSONObject order = order(call);
        if (!from.equals(order.getString("ordertype"))) {
            throw Reply.refuse("订单状态不允许此操作");
        }
        order.put("ordertype", to);
        call.message = message;
        return null;
    }

    /** Only what the app offers delete for: 待评价, 已完成 and 已取消 orders. */
    private static Object delorder(Call call) {
        JSONObject order = order(call);
        if (!Arrays.asList("4", "5", "6").contains(order.getString("ordertype"))) {
            throw Reply.refuse("订单状态不允许此操作");
        }
        call.store.list("orders").remove(order);
        call.message = "删除成功";
        return null;
    }

    /** The user's goods line named by info_id, as {order, line}. */
    private static JSONObject[] line(Call call) {
        String infoId = call.param("info_id");
        for (JSONObject order : call.store.filter("orders", "user_id", call.requireUser().getString("user_id"))) {
            for (Object line : order.getJSONArray("infodata")) {
                if (infoId.equals(((JSONObject) line).getString("info_id"))) {
                    return new JSONObject[]{order, (JSONObject) line};
                }
            }
        }
        throw Reply.refuse("商品不存在");
    }

    private static Object evalinfo(Call call) {
        JSONObject line = line(call)[1];
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"info_id", "goods_id", "name", "imgurl", "descinfo", "price"}) {
            info.put(key, line.getString(key));
        }
        return info;
    }

    /** Reviews one line of a 待评价 order; the order is 已完成 once every line is reviewed. */
    private static Object addeval(Call call) {
        JSONObject[] found = line(call);
        JSONObject order = found[0];
        JSONObject line = found[1];
        if (!"4".equals(order.getString("ordertype"))) {
            throw Reply.refuse("该订单不可评价");
        }
        if ("2".equals(line.getString("iseval"))) {
            throw Reply.refuse("该商品已评价");
        }
        String desc = call.need("desc", "请输入评价内容");
        JSONObject eval = new JSONObject(true);
        eval.put("eval_id", call.store.nextId("evals", "eval_id"));
        eval.put("user_id", order.getString("user_id"));
        eval.put("goods_id", line.getString("goods_id"));
        eval.put("order_id", order.getString("order_id"));
        eval.put("info_id", line.getString("info_id"));
        eval.put("desc", desc);
        eval.put("imglist", new JSONArray());
        eval.put("addtime", Store.now());
        eval.put("descinfo", line.getString("descinfo"));
        eval.put("descto", "");
        eval.put("imglistto", new JSONArray());
        eval.put("shopdesc", "");
        eval.put("iseval", "1");
        call.store.list("evals").add(eval);
        line.put("iseval", "2");
        boolean all = true;
        for (Object other : order.getJSONArray("infodata")) {
            all &= "2".equals(((JSONObject) other).getString("iseval"));
        }
        if (all) {
            order.put("ordertype", "5");
        }
        call.message = "评价成功";
        return null;
    }

    /** The user's reviews, newest first, page from 1, ten a page, with the goods' name, price, image. */
    private static Object evallist(Call call) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject eval : call.store.filter("evals", "user_id", call.requireUser().getString("user_id"))) {
            JSONObject row = (JSONObject) eval.clone();
            JSONObject goods = call.store.find("goods", "goods_id", eval.getString("goods_id"));
            row.put("name", goods == null ? "" : goods.getString("name"));
            row.put("price", goods == null ? "" : goods.getString("price"));
            row.put("imgurl", goods == null ? "" : goods.getString("imgurl"));
            found.add(0, row);
        }
        found.sort(Comparator.comparing((JSONObject row) -> row.getString("addtime")).reversed());
        return Store.page(found, call.param("page"), 1, 10);
    }

    /** One follow-up to one of the user's reviews. */
    private static Object addevalto(Call call) {
        JSONObject eval = call.store.find("evals", "eval_id", call.param("eval_id"));
        if (eval == null || !eval.getString("user_id").equals(call.requireUser().getString("user_id"))) {
            throw Reply.refuse("评价不存在");
        }
        if ("2".equals(eval.getString("iseval"))) {
            throw Reply.refuse("已追加过评价");
        }
        eval.put("descto", call.need("desc", "请输入评价内容"));
        eval.put("iseval", "2");
        call.message = "追加成功";
        return null;
    }
}
