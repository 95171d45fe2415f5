/* Stand-in API server: a refusal, answered as {code, msg, data: ""}. */
package stubserver;

public final class Reply extends RuntimeException {
    final String code;

    private Reply(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** "201": the request is refused for the reason given. */
    public static Reply refuse(String msg) {
        return new Reply("201", msg);
    }

    /** "202": the request needs a valid token. */
    public static Reply notLoggedIn() {
        return new Reply("202", "请先登录");
    }
}
