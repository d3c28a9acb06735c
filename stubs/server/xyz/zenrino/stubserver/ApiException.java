/*
 * Stand-in for the app's backend: a refused request, answered as ResultBean {code, msg, data:null}.
 */
package xyz.zenrino.stubserver;

final class ApiException extends Exception {
    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A refusal the app shows to the user (its msg), with code 400. */
    static ApiException fail(String msg) {
        return new ApiException(StubServer.BAD_REQUEST, msg);
    }
}
