/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
    }
}
