/*
 * Integer ids for data-binding variables, with _all at 0 and vm at 1.
 */
package com.welretra.dscj;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
