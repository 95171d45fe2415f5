/*
 * Stand-in API server: browsing — home lists, banners, categories and filters, search, goods
 * detail, reviews of a goods, shop pages, claimable coupons, adding to the cart.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists and pages of goods (10 a page, the first page being 1), computed from the catalogue and
 * from what the user did: likes and follows (Mine), searches, views, cart lines. Likes and
 * claims themselves go through Mine's LIKEUSER and ADDCOUPONUSER.
 */
final class Catalog {
    private static final int PAGE_SIZE = 10;
    /** Bounds of the price chips CATESEACH offers (a chip shows only when a goods falls in it). */
    private static final int[] PRICE_BANDS = {0, 20, 50, 100, 200, 500, 1000, 5000};

    private Catalog() {
    }

    static void register(StubServer server) {
        server.route("/index/indexs/chartlist", call -> call.store.list("charts"));
        server.route("/index/indexs/typegoodslist", Catalog::typegoodslist);
        server.route("/index/indexs/oneimgurl", call -> call.store.object("oneimg"));
        server.route("/index/indexs/couponlist", Catalog::couponlist);
        server.route("/index/cate/catelist", Catalog::catelist);
        server.route("/index/cate/categoodslist", call -> page(call, rows(call, below(call.store, category(call, "cate_id")))));
        server.route("/index/cate/cateseach", Catalog::cateseach);
        server.route("/index/cate/seachdesc", Catalog::seachdesc);
        server.route("/index/cate/seachall", Catalog::seachall);
        server.route("/index/cate/seachvalue", Catalog::seachvalue);
        server.route("/index/indexs/seachlist", Catalog::seachlist);
        server.route("/index/indexs/getseach", Catalog::getseach);
        server.route("/index/cart/goodsinfo", Catalog::goodsinfo);
        server.route("/index/cart/eavllist", Catalog::eavllist);
        server.route("/index/indexs/shopinfo", Catalog::shopinfo);
        server.route("/index/indexs/shopgoods", Catalog::shopgoods);
        server.route("/index/cart/addcart", Catalog::addcart);
    }

    // ---- goods lists ----

    /** The user's id, or null when the request carries no valid token. */
    private static String userId(Call call) {
        JSONObject user = call.user();
        return user == null ? null : user.getString("user_id");
    }

    /** A goods as the lists show it (ApiSY), with the user's islike ("1" liked, else "2"). */
    private static JSONObject row(Call call, JSONObject goods) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"goods_id", "name", "price", "trueprice", "imgurl", "height"}) {
            row.put(key, goods.getString(key));
        }
        row.put("likecount", String.valueOf(Mine.likeCount(call.store, "1", goods.getString("goods_id"))));
        row.put("islike", islike(call, "1", goods.getString("goods_id")));
        return row;
    }

    private static String islike(Call call, String types, String ids) {
        String userId = userId(call);
        return userId != null && Mine.like(call.store, userId, types, ids) != null ? "1" : "2";
    }

    private static List<JSONObject> rows(Call call, List<JSONObject> goods) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject one : goods) {
            rows.add(row(call, one));
        }
        return rows;
    }

    private static List<JSONObject> page(Call call, List<JSONObject> items) {
        return Store.page(items, call.param("page"), 1, PAGE_SIZE);
    }

    private static List<JSONObject> allGoods(Store store) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object one : store.list("goods")) {
            goods.add((JSONObject) one);
        }
        return goods;
    }

    private static int number(JSONObject object, String key) {
        return Integer.parseInt(object.getString(key));
    }

    private static final Comparator<JSONObject> BY_SALES = Comparator.comparingInt((JSONObject g) -> number(g, "ordernum")).reversed();
    private static final Comparator<JSONObject> NEWEST = Comparator.comparing((JSONObject g) -> g.getString("addtime")).reversed();

    /** types "1" recommended (most liked first, then best selling), "2" by sales, "3" newest. */
    private static Object typegoodslist(Call call) {
        List<JSONObject> goods = allGoods(call.store);
        switch (call.param("types")) {
            case "1":
                goods.sort(Comparator.comparingInt((JSONObject g) -> Mine.likeCount(call.store, "1", g.getString("goods_id"))).reversed().thenComparing(BY_SALES));
                break;
            case "2":
                goods.sort(BY_SALES);
                break;
            case "3":
                goods.sort(NEWEST);
                break;
            default:
                throw Reply.refuse("参数错误");
        }
        return page(call, rows(call, goods));
    }

    /** The coupons whose end time has not passed, istrue "2" when this user holds one already. */
    private static Object couponlist(Call call) {
        String userId = call.requireUser().getString("user_id");
        List<JSONObject> found = new ArrayList<>();
        for (Object one : call.store.list("coupons")) {
            JSONObject coupon = (JSONObject) one;
            if (coupon.getString("endtime").compareTo(Store.now()) >= 0) {
                JSONObject row = (JSONObject) coupon.clone();
                row.put("istrue", Mine.held(call.store, userId, coupon.getString("cou_id")) == null ? "1" : "2");
                found.add(row);
            }
        }
        return page(call, found);
    }

    // ---- categories and filters ----

    private static JSONObject category(Call call, String param) {
        JSONObject category = call.store.find("categories", "cate_id", call.param(param));
        if (category == null) {
            throw Reply.refuse("分类不存在");
        }
        return category;
    }

    private static List<JSONObject> children(Store store, String cateId) {
        return store.filter("categories", "pid", cateId);
    }

    /** The third-level categories at or below category. */
    private static List<JSONObject> leaves(Store store, JSONObject category) {
        List<JSONObject> leaves = new ArrayList<>();
        List<JSONObject> children = children(store, category.getString("cate_id"));
        if (children.isEmpty()) {
            leaves.add(category);
        }
        for (JSONObject child : children) {
            leaves.addAll(leaves(store, child));
        }
        return leaves;
    }

    /** The goods filed under category or any category below it, in catalogue order. */
    private static List<JSONObject> below(Store store, JSONObject category) {
        List<String> ids = new ArrayList<>();
        for (JSONObject leaf : leaves(store, category)) {
            ids.add(leaf.getString("cate_id"));
        }
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject one : allGoods(store)) {
            if (ids.contains(one.getString("cate_id"))) {
                goods.add(one);
            }
        }
        return goods;
    }

    /** The top categories, each with its sub categories in infolist. */
    private static Object catelist(Call call) {
        JSONArray tree = new JSONArray();
        for (JSONObject top : children(call.store, "0")) {
            JSONObject group = (JSONObject) top.clone();
            JSONArray infolist = new JSONArray();
            for (JSONObject child : children(call.store, top.getString("cate_id"))) {
                infolist.add(child.clone());
            }
            group.put("infolist", infolist);
            tree.add(group);
        }
        return tree;
    }

    /** The price chips that hold some goods of the category, and its third-level categories. */
    private static Object cateseach(Call call) {
        JSONObject category = category(call, "cate_id");
        JSONArray price = new JSONArray();
        List<JSONObject> goods = below(call.store, category);
        for (int i = 0; i + 1 < PRICE_BANDS.length; i++) {
            for (JSONObject one : goods) {
                BigDecimal money = new BigDecimal(one.getString("trueprice"));
                if (money.compareTo(BigDecimal.valueOf(PRICE_BANDS[i])) >= 0 && money.compareTo(BigDecimal.valueOf(PRICE_BANDS[i + 1])) < 0) {
                    JSONObject chip = new JSONObject(true);
                    chip.put("vlaue", PRICE_BANDS[i] + "-" + PRICE_BANDS[i + 1]);
                    chip.put("pid", String.valueOf(price.size() + 1));
                    price.add(chip);
                    break;
                }
            }
        }
        JSONArray lists = new JSONArray();
        for (JSONObject leaf : leaves(call.store, category)) {
            JSONObject item = new JSONObject(true);
            item.put("name", leaf.getString("name"));
            item.put("threecate_id", leaf.getString("cate_id"));
            lists.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("price", price);
        data.put("lists", lists);
        return data;
    }

    /** The filter attributes of a third-level category: each with the values its goods have. */
    private static Object seachdesc(Call call) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        List<JSONObject> goods = call.store.filter("goods", "cate_id", call.param("threecate_id"));
        for (JSONObject one : goods) {
            for (Object spec : one.getJSONArray("desclist")) {
                JSONObject group = groups.computeIfAbsent(((JSONObject) spec).getString("desc_id"), id -> {
                    JSONObject created = new JSONObject(true);
                    created.put("name", ((JSONObject) spec).getString("name"));
                    created.put("desc_id", id);
                    created.put("vals", new JSONArray());
                    return created;
                });
                String valueId = one.getJSONObject("attrs").getString(group.getString("desc_id"));
                JSONArray vals = group.getJSONArray("vals");
                for (Object value : ((JSONObject) spec).getJSONArray("infolist")) {
                    JSONObject val = (JSONObject) value;
                    if (val.getString("value_id").equals(valueId) && vals.stream().noneMatch(v -> valueId.equals(((JSONObject) v).getString("value_id")))) {
                        vals.add(val.clone());
                    }
                }
            }
        }
        for (JSONObject group : groups.values()) {
            group.getJSONArray("vals").sort(Comparator.comparingInt(v -> number((JSONObject) v, "value_id")));
        }
        return new ArrayList<>(groups.values());
    }

    /** All third-level categories of cate_id's top category, grouped by their parents. */
    private static Object seachall(Call call) {
        JSONObject top = category(call, "cate_id");
        while (!"0".equals(top.getString("pid"))) {
            top = call.store.find("categories", "cate_id", top.getString("pid"));
        }
        JSONArray groups = new JSONArray();
        for (JSONObject group : children(call.store, top.getString("cate_id"))) {
            JSONArray infos = new JSONArray();
            for (JSONObject leaf : leaves(call.store, group)) {
                JSONObject info = new JSONObject(true);
                info.put("name", leaf.getString("name"));
                info.put("threecate_id", leaf.getString("cate_id"));
                infos.add(info);
            }
            JSONObject row = new JSONObject(true);
            row.put("name", group.getString("name"));
            row.put("infos", infos);
            groups.add(row);
        }
        return groups;
    }

    /**
     * The goods of third-level category threecate_id whose filter attributes hold every
     * "desc_id:value_id" of descinfo and whose price lies within strmoney..endmoney (each bound
     * inclusive, blank for none).
     */
    private static Object seachvalue(Call call) {
        BigDecimal low = money(call.param("strmoney"));
        BigDecimal high = money(call.param("endmoney"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject one : allGoods(call.store)) {
            BigDecimal price = new BigDecimal(one.getString("trueprice"));
            if (!call.param("threecate_id").isEmpty() && !call.param("threecate_id").equals(one.getString("cate_id"))
                    || low != null && price.compareTo(low) < 0 || high != null && price.compareTo(high) > 0) {
                continue;
            }
            boolean matches = true;
            for (String pair : call.param("descinfo").split(",")) {
                String[] ids = pair.split(":");
                if (ids.length == 2 && !ids[1].equals(one.getJSONObject("attrs").getString(ids[0]))) {
                    matches = false;
                }
            }
            if (matches) {
                found.add(row(call, one));
            }
        }
        return found;
    }

    private static BigDecimal money(String text) {
        try {
            return text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw Reply.refuse("请输入正确的价格");
        }
    }

    // ---- search ----

    /** The user's searches, newest first (lslist), and the hot searches (rlist). */
    private static Object seachlist(Call call) {
        JSONArray history = new JSONArray();
        String userId = userId(call);
        for (JSONObject search : call.store.filter("searches", "user_id", userId)) {
            history.add(tag(history.size() + 1, search.getString("vals")));
        }
        JSONArray hot = new JSONArray();
        for (Object vals : call.store.list("hot_searches")) {
            hot.add(tag(hot.size() + 1, (String) vals));
        }
        JSONObject data = new JSONObject(true);
        data.put("lslist", history);
        data.put("rlist", hot);
        return data;
    }

    private static JSONObject tag(int id, String vals) {
        JSONObject tag = new JSONObject(true);
        tag.put("seach_id", String.valueOf(id));
        tag.put("vals", vals);
        return tag;
    }

    /** Records vals as the user's newest search (once) and answers the goods whose names hold it. */
    private static Object getseach(Call call) {
        String vals = call.param("vals").trim();
        if (vals.isEmpty()) {
            return new ArrayList<>();
        }
        String userId = userId(call);
        if (userId != null) {
            JSONArray searches = call.store.list("searches");
            searches.removeIf(s -> userId.equals(((JSONObject) s).getString("user_id")) && vals.equals(((JSONObject) s).getString("vals")));
            JSONObject search = new JSONObject(true);
            search.put("user_id", userId);
            search.put("vals", vals);
            search.put("addtime", Store.now());
            searches.add(0, search);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject one : allGoods(call.store)) {
            if (one.getString("name").toLowerCase().contains(vals.toLowerCase())) {
                found.add(one);
            }
        }
        return page(call, rows(call, found));
    }

    // ---- goods detail and reviews ----

    private static JSONObject goods(Call call) {
        JSONObject goods = call.store.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null) {
            throw Reply.refuse("商品不存在");
        }
        return goods;
    }

    /** The goods' reviews, newest first. */
    private static List<JSONObject> evals(Store store, String goodsId) {
        List<JSONObject> evals = store.filter("evals", "goods_id", goodsId);
        evals.sort(Comparator.comparing((JSONObject e) -> e.getString("addtime")).reversed());
        return evals;
    }

    /** A review with its reviewer's nickname and avatar. */
    private static JSONObject review(Store store, JSONObject eval) {
        JSONObject review = (JSONObject) eval.clone();
        JSONObject user = store.find("users", "user_id", eval.getString("user_id"));
        review.put("nickname", user == null ? "" : user.getString("nickname"));
        review.put("headimgurl", user == null ? "" : user.getString("headimgurl"));
        return review;
    }

    /** ApiSPXQ; records the view for the user's footprints (one per goods, the newest on top). */
    private static Object goodsinfo(Call call) {
        JSONObject goods = goods(call);
        String goodsId = goods.getString("goods_id");
        String userId = userId(call);
        if (userId != null) {
            JSONArray views = call.store.list("views");
            views.removeIf(v -> userId.equals(((JSONObject) v).getString("user_id")) && goodsId.equals(((JSONObject) v).getString("goods_id")));
            JSONObject view = new JSONObject(true);
            view.put("user_id", userId);
            view.put("goods_id", goodsId);
            view.put("addtime", Store.now());
            views.add(0, view);
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"goods_id", "name", "trueprice", "price", "zkbl", "iszk", "infos", "desctext", "ordernum"}) {
            info.put(key, goods.getString(key));
        }
        info.put("islike", islike(call, "1", goodsId));
        info.put("likecount", String.valueOf(Mine.likeCount(call.store, "1", goodsId)));
        JSONObject shop = call.store.find("shops", "shop_id", goods.getString("shop_id"));
        JSONObject shopRow = new JSONObject(true);
        shopRow.put("shop_id", shop == null ? "0" : shop.getString("shop_id"));
        shopRow.put("shopimg", shop == null ? "" : shop.getString("shopimg"));
        shopRow.put("name", shop == null ? "" : shop.getString("name"));
        List<JSONObject> evals = evals(call.store, goodsId);
        JSONArray comment = new JSONArray();
        if (!evals.isEmpty()) {
            comment.add(review(call.store, evals.get(0)));
        }
        JSONObject data = new JSONObject(true);
        data.put("goods", info);
        data.put("imglist", goods.getJSONArray("imglist"));
        data.put("yfdesc", goods.getString("yfdesc"));
        data.put("commentnum", String.valueOf(evals.size()));
        data.put("comment", comment);
        data.put("shop", shopRow);
        data.put("desclist", goods.getJSONArray("desclist"));
        return data;
    }

    private static boolean hasImages(JSONObject eval) {
        return !eval.getJSONArray("imglist").isEmpty() || !eval.getJSONArray("imglistto").isEmpty();
    }

    private static boolean hasFollowUp(JSONObject eval) {
        return !eval.getString("descto").isEmpty();
    }

    /** types "0" all, "1" with images (tcount), "2" with follow-ups (zcount); 10 a page. */
    private static Object eavllist(Call call) {
        List<JSONObject> evals = evals(call.store, goods(call).getString("goods_id"));
        List<JSONObject> shown = new ArrayList<>();
        int tcount = 0;
        int zcount = 0;
        for (JSONObject eval : evals) {
            tcount += hasImages(eval) ? 1 : 0;
            zcount += hasFollowUp(eval) ? 1 : 0;
            String types = call.param("types");
            if (types.equals("1") ? hasImages(eval) : types.equals("2") ? hasFollowUp(eval) : true) {
                shown.add(review(call.store, eval));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("tcount", String.valueOf(tcount));
        data.put("zcount", String.valueOf(zcount));
        data.put("infolist", page(call, shown));
        return data;
    }

    // ---- shops ----

    private static JSONObject shop(Call call) {
        JSONObject shop = call.store.find("shops", "shop_id", call.param("shop_id"));
        if (shop == null) {
            throw Reply.refuse("店铺不存在");
        }
        return shop;
    }

    private static Object shopinfo(Call call) {
        JSONObject shop = shop(call);
        JSONObject data = new JSONObject(true);
        data.put("shopname", shop.getString("name"));
        data.put("islike", islike(call, "2", shop.getString("shop_id")));
        data.put("shopimg", shop.getString("shopimg"));
        data.put("shopinfos", shop.getString("shopinfos"));
        return data;
    }

    /** types "1" all (catalogue order), "2" newest first, "3" by sales. */
    private static Object shopgoods(Call call) {
        List<JSONObject> goods = call.store.filter("goods", "shop_id", shop(call).getString("shop_id"));
        switch (call.param("types")) {
            case "1":
                break;
            case "2":
                goods.sort(NEWEST);
                break;
            case "3":
                goods.sort(BY_SALES);
                break;
            default:
                throw Reply.refuse("参数错误");
        }
        return page(call, rows(call, goods));
    }

    // ---- cart ----

    /**
     * Adds num of goods_id in the spec descinfo ("desc_id:value_id,..." naming one value of every
     * spec group) to the user's cart; the same goods and spec adds to the existing line.
     */
    private static Object addcart(Call call) {
        String userId = call.requireUser().getString("user_id");
        JSONObject goods = goods(call);
        int num;
        try {
            num = Integer.parseInt(call.param("num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            throw Reply.refuse("请选择数量");
        }
        String descinfo = spec(goods, call.param("descinfo"));
        for (JSONObject line : call.store.filter("carts", "user_id", userId)) {
            if (goods.getString("goods_id").equals(line.getString("goods_id")) && descinfo.equals(line.getString("descinfo"))) {
                line.put("num", String.valueOf(Integer.parseInt(line.getString("num")) + num));
                call.message = "加入购物车成功";
                return null;
            }
        }
        JSONObject line = new JSONObject(true);
        line.put("cart_id", call.store.nextId("carts", "cart_id"));
        line.put("user_id", userId);
        line.put("goods_id", goods.getString("goods_id"));
        line.put("num", String.valueOf(num));
        line.put("descinfo", descinfo);
        call.store.list("carts").add(line);
        call.message = "加入购物车成功";
        return null;
    }

    /**
     * A spec choice "desc_id:value_id,..." of goods that names one listed value of every spec
     * group and nothing else, in the order of the goods' groups; else the request is refused.
     */
    static String spec(JSONObject goods, String descinfo) {
        Map<String, String> chosen = new LinkedHashMap<>();
        for (String pair : descinfo.split(",")) {
            String[] ids = pair.split(":");
            if (ids.length == 2) {
                chosen.put(ids[0].trim(), ids[1].trim());
            }
        }
        JSONArray groups = goods.getJSONArray("desclist");
        StringBuilder spec = new StringBuilder();
        for (Object group : groups) {
            String descId = ((JSONObject) group).getString("desc_id");
            String valueId = chosen.get(descId);
            if (chosen.size() != groups.size() || valueId == null || ((JSONObject) group).getJSONArray("infolist").stream()
                    .noneMatch(value -> valueId.equals(((JSONObject) value).getString("value_id")))) {
                throw Reply.refuse("请选择规格");
            }
            spec.append(spec.length() == 0 ? "" : ",").append(descId).append(':').append(valueId);
        }
        return spec.toString();
    }
}
