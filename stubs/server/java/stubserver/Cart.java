/*
 * Stand-in API server: the cart, the order preview, coupons usable for it, submitting orders and paying.
 * Money is worked in cents. Freight is charged once per shop: the highest freight among the shop's
 * goods in the order. A preview's sum_total is goods + freight, the amount a coupon's threshold
 * (lastmoney) is measured against; a coupon is shared among the shop orders in proportion to
 * their totals. Paying only answers the payment parameters: nothing here ever completes a payment.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Cart {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Cart() {
    }

    static void register(StubServer server) {
        server.route("/index/cart/cartlist", Cart::cartlist);
        server.route("/index/cart/addsubcart", Cart::addsubcart);
        server.route("/index/cart/delcart", Cart::delcart);
        server.route("/index/cart/subcart", Cart::subcart);
        server.route("/index/cart/cartgoodsdesc", call -> goods(call.store, line(call, call.param("cart_id"))).getJSONArray("desclist"));
        server.route("/index/buy/buy", call -> preview(call, bought(call)));
        server.route("/index/buy/getbuycoupon", Cart::getbuycoupon);
        server.route("/index/buy/suborder", Cart::suborder);
        server.route("/index/buy/pay", Cart::pay);
    }

    /** The user's cart lines grouped by shop: [{shop_id, name, carts:[line rows]}]. */
    private static Object cartlist(Call call) {
        List<JSONObject> groups = new ArrayList<>();
        for (List<JSONObject> lines : byShop(call.store, call.store.filter("carts", "user_id", userId(call))).values()) {
            groups.add(group(call.store, lines));
        }
        return groups;
    }

    /** type "1" one more, "2" one less (never below one). */
    private static Object addsubcart(Call call) {
        JSONObject line = line(call, call.param("cart_id"));
        int num = Integer.parseInt(line.getString("num"));
        if ("1".equals(call.param("type"))) {
            num++;
        } else if ("2".equals(call.param("type"))) {
            if (num <= 1) {
                throw Reply.refuse("数量不能少于1");
            }
            num--;
        } else {
            throw Reply.refuse("参数错误");
        }
        line.put("num", String.valueOf(num));
        return null;
    }

    /** ids "5,9": removes those lines of the user's cart (all of them, or none when one is unknown). */
    private static Object delcart(Call call) {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : call.need("ids", "请选择需要删除的商品").split(",")) {
            lines.add(line(call, id.trim()));
        }
        call.store.list("carts").removeAll(lines);
        call.message = "删除成功";
        return null;
    }

    /** cart_id, descinfo "desc_id:value_id,...": changes the line's spec. */
    private static Object subcart(Call call) {
        JSONObject line = line(call, call.param("cart_id"));
        line.put("descinfo", Catalog.spec(goods(call.store, line), call.param("descinfo")));
        call.message = "修改成功";
        return null;
    }

    /** Usable coupons: the user's unused ones whose threshold the total reaches; page from 1, 10 a page. */
    private static Object getbuycoupon(Call call) {
        long total = cents(call.need("total", "参数错误"));
        List<JSONObject> usable = new ArrayList<>();
        for (JSONObject coupon : Mine.heldCoupons(call, "1")) {
            if (cents(coupon.getString("lastmoney")) <= total) {
                usable.add(coupon);
            }
        }
        return Store.page(usable, call.param("page"), 1, 10);
    }

    /**
     * As BUY plus addre_id and coupon_id: one unpaid order per shop sharing an un_sn; the bought
     * cart lines leave the cart and the coupon is used. Answers {un_sn, sum_true_total}.
     */
    private static Object suborder(Call call) {
        String userId = userId(call);
        List<JSONObject> lines = bought(call);
        JSONObject preview = preview(call, lines);
        JSONObject address = null;
        for (JSONObject candidate : Mine.addresses(call)) {
            if (candidate.getString("addre_id").equals(call.param("addre_id"))) {
                address = candidate;
            }
        }
        if (address == null) {
            throw Reply.refuse("请选择收货地址");
        }
        long sum = cents(preview.getString("sum_total"));
        JSONObject coupon = null;
        if (!call.param("coupon_id").isEmpty()) {
            for (JSONObject candidate : Mine.heldCoupons(call, "1")) {
                if (candidate.getString("cou_id").equals(call.param("coupon_id")) && cents(candidate.getString("lastmoney")) <= sum) {
                    coupon = candidate;
                }
            }
            if (coupon == null) {
                throw Reply.refuse("优惠券不可用");
            }
        }
        long off = coupon == null ? 0 : cents(coupon.getString("money"));
        String stamp = Store.now().replaceAll("\\D", "").substring(0, 12);
        long infoId = 0;
        for (Object order : call.store.list("orders")) {
            for (Object info : ((JSONObject) order).getJSONArray("infodata")) {
                infoId = Math.max(infoId, Long.parseLong(((JSONObject) info).getString("info_id")));
            }
        }
        JSONArray datas = preview.getJSONArray("datas");
        String unSn = null;
        long shared = 0;
        for (int i = 0; i < datas.size(); i++) {
            JSONObject data = datas.getJSONObject(i);
            long total = cents(data.getString("total"));
            long share = i == datas.size() - 1 ? off - shared : off * total / sum;
            shared += share;
            String orderId = call.store.nextId("orders", "order_id");
            JSONObject order = new JSONObject(true);
            order.put("order_id", orderId);
            order.put("order_sn", stamp + String.format("%04d", Long.parseLong(orderId)));
            unSn = unSn == null ? "U" + order.getString("order_sn") : unSn;
            order.put("un_sn", unSn);
            order.put("user_id", userId);
            order.put("shop_id", data.getString("shop_id"));
            order.put("ordertype", "1");
            order.put("addtime", Store.now());
            order.put("addrename", address.getString("name"));
            order.put("addremobile", address.getString("mobile"));
            order.put("addrecity", address.getString("city"));
            order.put("addre", address.getString("addre"));
            order.put("coupon_id", coupon == null ? "" : coupon.getString("cou_id"));
            order.put("shop_coupon", BigDecimal.valueOf(share, 2));
            order.put("sum_yf_total", data.getString("yf_total"));
            order.put("total", money(total - share));
            JSONArray infodata = new JSONArray();
            int number = 0;
            for (Object cart : data.getJSONArray("carts")) {
                JSONObject row = (JSONObject) cart;
                JSONObject info = new JSONObject(true);
                info.put("info_id", String.valueOf(++infoId));
                info.put("goods_id", row.getString("goods_id"));
                info.put("name", row.getString("name"));
                info.put("imgurl", row.getString("imgurl"));
                info.put("price", row.getString("trueprice"));
                info.put("number", row.getString("num"));
                info.put("descinfo", row.getString("descinfo"));
                info.put("iseval", "1");
                infodata.add(info);
                number += Integer.parseInt(row.getString("num"));
            }
            order.put("number", String.valueOf(number));
            order.put("infodata", infodata);
            call.store.list("orders").add(order);
        }
        call.store.list("carts").removeAll(lines);
        if (coupon != null) {
            Mine.held(call.store, userId, coupon.getString("cou_id")).put("used", "1");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("un_sn", unSn);
        reply.put("sum_true_total", money(sum - off));
        call.message = "下单成功";
        return reply;
    }

    /**
     * types "1": order_sn is an un_sn (every order of one submit), "2": one order's order_sn;
     * paytype "1" WeChat → the app's PayReq fields, "2" Alipay → the order string (payurl).
     */
    private static Object pay(Call call) {
        String userId = userId(call);
        String key = "1".equals(call.param("types")) ? "un_sn" : "order_sn";
        String sn = call.param("order_sn");
        long amount = 0;
        List<String> names = new ArrayList<>();
        for (JSONObject order : call.store.filter("orders", key, sn)) {
            if (!userId.equals(order.getString("user_id"))) {
                continue;
            }
            if (!"1".equals(order.getString("ordertype"))) {
                throw Reply.refuse("6".equals(order.getString("ordertype")) ? "订单已取消" : "订单已支付");
            }
            amount += cents(order.getString("total"));
            for (Object info : order.getJSONArray("infodata")) {
                names.add(((JSONObject) info).getString("name"));
            }
        }
        if (names.isEmpty()) {
            throw Reply.refuse("订单不存在");
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject reply = new JSONObject(true);
        if ("1".equals(call.param("paytype"))) {
            // In this stub the partnerid is a fixed value, and the sign is an uppercase MD5 of
            // these fields plus total_fee with no merchant key. WeChat Pay's APP signature instead
            // covers appid, noncestr, package, partnerid, prepayid and timestamp and appends the
            // merchant's API key. This reply also carries no appid or package field.
            reply.put("partnerid", "1900000109");
            reply.put("prepayid", "wx" + timestamp + sn);
            reply.put("noncestr", nonce());
            reply.put("timestamp", timestamp);
            reply.put("sign", md5("noncestr=" + reply.getString("noncestr") + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + reply.getString("prepayid") + "&timestamp=" + timestamp + "&total_fee=" + amount));
        } else if ("2".equals(call.param("paytype"))) {
            String content = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"" + String.join(",", names) + "\"}";
            // In this stub app_id is a fixed value, timestamp is epoch seconds, and the order
            // string is signed with an MD5 hex and has no sign_type, charset or version parameter.
            // Alipay's alipay.trade.app.pay order strings need those parameters, take timestamp as
            // "yyyy-MM-dd HH:mm:ss", and are signed with RSA2 using the merchant's private key.
            String order = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(content, StandardCharsets.UTF_8)
                    + "&method=alipay.trade.app.pay&timestamp=" + timestamp;
            reply.put("payurl", order + "&sign=" + md5(order));
        } else {
            throw Reply.refuse("请选择支付方式");
        }
        return reply;
    }

    /**
     * The order preview of lines: {addre (the default address, absent when none), datas:[{shop_id,
     * name, yf_total, total, carts}], sum_yf_total, sum_total, sum_num}.
     */
    private static JSONObject preview(Call call, List<JSONObject> lines) {
        JSONArray datas = new JSONArray();
        long freight = 0;
        long sum = 0;
        int count = 0;
        for (List<JSONObject> shopLines : byShop(call.store, lines).values()) {
            JSONObject data = group(call.store, shopLines);
            long shopFreight = 0;
            long goodsTotal = 0;
            for (JSONObject line : shopLines) {
                JSONObject goods = goods(call.store, line);
                int num = Integer.parseInt(line.getString("num"));
                shopFreight = Math.max(shopFreight, cents(goods.getString("freight")));
                goodsTotal += cents(goods.getString("trueprice")) * num;
                count += num;
            }
            data.put("yf_total", money(shopFreight));
            data.put("total", money(goodsTotal + shopFreight));
            datas.add(data);
            freight += shopFreight;
            sum += goodsTotal + shopFreight;
        }
        List<JSONObject> addresses = Mine.addresses(call);
        JSONObject preview = new JSONObject(true);
        preview.put("addre", addresses.isEmpty() ? null : addresses.get(0));
        preview.put("datas", datas);
        preview.put("sum_yf_total", money(freight));
        preview.put("sum_total", money(sum));
        preview.put("sum_num", String.valueOf(count));
        return preview;
    }

    /** What BUY and SUBORDER buy: types "1" the user's cart lines ids, "2" goods ids × num in spec descinfo. */
    private static List<JSONObject> bought(Call call) {
        List<JSONObject> lines = new ArrayList<>();
        String ids = call.need("ids", "请选择需要购买的商品");
        if ("1".equals(call.param("types"))) {
            for (String id : ids.split(",")) {
                lines.add(line(call, id.trim()));
            }
        } else if ("2".equals(call.param("types"))) {
            JSONObject goods = call.store.find("goods", "goods_id", ids);
            if (goods == null) {
                throw Reply.refuse("商品不存在");
            }
            int num;
            try {
                num = Integer.parseInt(call.param("num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                throw Reply.refuse("购买数量有误");
            }
            JSONObject line = new JSONObject(true);
            line.put("goods_id", ids);
            line.put("num", String.valueOf(num));
            line.put("descinfo", Catalog.spec(goods, call.param("descinfo")));
            lines.add(line);
        } else {
            throw Reply.refuse("参数错误");
        }
        return lines;
    }

    /** Lines by shop_id, shops in the order their first line comes. */
    private static Map<String, List<JSONObject>> byShop(Store store, List<JSONObject> lines) {
        Map<String, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            shops.computeIfAbsent(goods(store, line).getString("shop_id"), shopId -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** {shop_id, name, carts:[{cart_id, goods_id, name, trueprice, num, imgurl, descinfo (label)}]} of one shop's lines. */
    private static JSONObject group(Store store, List<JSONObject> lines) {
        JSONObject shop = store.find("shops", "shop_id", goods(store, lines.get(0)).getString("shop_id"));
        JSONArray carts = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject goods = goods(store, line);
            JSONObject row = new JSONObject(true);
            row.put("cart_id", line.getString("cart_id"));
            row.put("goods_id", goods.getString("goods_id"));
            row.put("name", goods.getString("name"));
            row.put("trueprice", goods.getString("trueprice"));
            row.put("num", line.getString("num"));
            row.put("imgurl", goods.getString("imgurl"));
            row.put("descinfo", Store.specLabel(goods, line.getString("descinfo")));
            carts.add(row);
        }
        JSONObject group = new JSONObject(true);
        group.put("shop_id", shop.getString("shop_id"));
        group.put("name", shop.getString("name"));
        group.put("carts", carts);
        return group;
    }

    private static JSONObject goods(Store store, JSONObject line) {
        return store.find("goods", "goods_id", line.getString("goods_id"));
    }

    /** The user's cart line cartId; else refused. */
    private static JSONObject line(Call call, String cartId) {
        for (JSONObject line : call.store.filter("carts", "user_id", userId(call))) {
            if (line.getString("cart_id").equals(cartId)) {
                return line;
            }
        }
        throw Reply.refuse("购物车商品不存在");
    }

    private static String userId(Call call) {
        return call.requireUser().getString("user_id");
    }

    /** "19.90" → 1990; a malformed amount is refused. */
    private static long cents(String amount) {
        try {
            return new BigDecimal(amount.trim()).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            throw Reply.refuse("金额有误");
        }
    }

    /** 1990 → "19.90". */
    private static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String nonce() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
