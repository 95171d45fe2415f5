/*
 * Stand-in API server: the mine and likes tabs: liked goods and shops, footprints, my coupons, addresses, merchant sign-up.
 */
package stubserver;

final class Mine {
    private Mine() {
    }

    static void register(StubServer server) {
    }
}
