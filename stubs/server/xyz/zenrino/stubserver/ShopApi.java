/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
    }
}
