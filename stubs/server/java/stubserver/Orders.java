/*
 * Stand-in API server: my orders and their actions, and reviews.
 */
package stubserver;

final class Orders {
    private Orders() {
    }

    static void register(StubServer server) {
    }
}
