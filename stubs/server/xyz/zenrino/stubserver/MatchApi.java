/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class MatchApi {
    private MatchApi() {
    }

    static void register(StubServer s) {
    }
}
