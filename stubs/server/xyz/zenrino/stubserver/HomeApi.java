/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
