/*
 * Stand-in API server: trend posts (TRENDSINFO) and their likes (ADDCANCEL), the like count
 * being the number of users who like the post.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class Trends {
    private Trends() {
    }

    static void register(StubServer server) {
        server.route("/index/cate/trendsinfo", Trends::trendsinfo);
        server.route("/index/cate/addcancel", Trends::addcancel);
    }

    private static JSONObject trend(Call call) {
        JSONObject trend = call.store.find("trends", "trends_id", call.param("trends_id"));
        if (trend == null) {
            throw Reply.refuse("动态不存在");
        }
        return trend;
    }

    /** The user's like of the post, or null. */
    private static JSONObject like(Call call, String userId) {
        for (JSONObject like : call.store.filter("trend_likes", "trends_id", call.param("trends_id"))) {
            if (like.getString("user_id").equals(userId)) {
                return like;
            }
        }
        return null;
    }

    private static Object trendsinfo(Call call) {
        JSONObject user = call.requireUser();
        JSONObject data = (JSONObject) trend(call).clone();
        data.put("count", String.valueOf(call.store.filter("trend_likes", "trends_id", data.getString("trends_id")).size()));
        data.put("islike", like(call, user.getString("user_id")) == null ? "2" : "1");
        return data;
    }

    /** islike "1" likes the post, "2" takes the like back. */
    private static Object addcancel(Call call) {
        String userId = call.requireUser().getString("user_id");
        trend(call);
        JSONObject like = like(call, userId);
        if ("1".equals(call.param("islike"))) {
            if (like == null) {
                like = new JSONObject(true);
                like.put("user_id", userId);
                like.put("trends_id", call.param("trends_id"));
                call.store.list("trend_likes").add(like);
            }
            call.message = "已喜欢";
        } else {
            call.store.list("trend_likes").remove(like);
            call.message = "已取消";
        }
        return null;
    }
}
