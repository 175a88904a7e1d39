/*
 * Holds one generated string resource id as a constant, and the private constructor stops anyone
 * creating an instance.
 */
package com.bartoszlipinski.viewpropertyobjectanimator;

public final class R$string {
  public static final int app_name = 2131886309;

  private R$string() {}
}
