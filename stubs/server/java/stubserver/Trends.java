/*
 * Stand-in API server: trend posts and their likes.
 */
package stubserver;

final class Trends {
    private Trends() {
    }

    static void register(StubServer server) {
    }
}
