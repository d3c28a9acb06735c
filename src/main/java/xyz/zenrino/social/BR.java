/*
 * Defines two public integer constants, zero and one, used as ids.
 */
package xyz.zenrino.social;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
