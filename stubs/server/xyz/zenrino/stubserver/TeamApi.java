/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class TeamApi {
    private TeamApi() {
    }

    static void register(StubServer s) {
    }
}
