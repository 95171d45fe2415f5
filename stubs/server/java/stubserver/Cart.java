/*
 * Stand-in API server: the cart, the order preview, coupons usable for it, submitting orders and paying.
 */
package stubserver;

final class Cart {
    private Cart() {
    }

    static void register(StubServer server) {
    }
}
