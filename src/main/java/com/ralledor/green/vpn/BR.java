/*
 * Fixed integer ids for bindable properties, where id 0 stands for all properties.
 */
package com.ralledor.green.vpn;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int titleObj = 2;

  public static final int title_obj = 3;
}
