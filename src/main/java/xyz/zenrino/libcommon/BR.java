/*
 * Holds two integer constants, _all as 0 and vm as 1.
 */
package xyz.zenrino.libcommon;

public class BR {
    public static final int _all;
    public static final int vm;

    static {
        // Set in a static block rather than at declaration, so these are not compile-time
        // constants and callers read them at run time.
        _all = 0;
        vm = 1;
    }
}
