/*
 * Stand-in for the app's backend.
 */
package xyz.zenrino.stubserver;

final class CourseApi {
    private CourseApi() {
    }

    static void register(StubServer s) {
    }
}
