/*
 * Holds fixed int identifiers that any class in the package can read without an instance.
 */
package xyz.zenrino.match;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
