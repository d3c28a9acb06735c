/*
 * Integer constants, 0 for _all and 1 for vm, used to identify bindable variables in data binding
 * calls.
 */
package xyz.zenrino.moduleteam;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
