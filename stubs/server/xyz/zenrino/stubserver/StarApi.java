/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class StarApi {
    private StarApi() {
    }

    static void register(StubServer s) {
    }
}
