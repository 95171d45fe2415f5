/*
 * Stand-in API server: browsing: home lists, banners, categories and filters, search, goods detail, reviews of a goods, shop pages, claimable coupons, likes and follows, adding to the cart.
 */
package stubserver;

final class Catalog {
    private Catalog() {
    }

    static void register(StubServer server) {
    }
}
