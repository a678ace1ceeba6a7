package com.callato.timeclock;

/**
 * Font resource ids, numbered consecutively from the start of the font type range.
 */
public final class R$font {
  /**
   * A rename or removal in resources changes these values, so they must be regenerated rather than
   * edited.
   */
  public static final int cartoon = 0x7f080000;

  public static final int dig2_fount = 0x7f080001;

  public static final int dig_fount = 0x7f080002;

  public static final int number1 = 0x7f080003;

  public static final int number2 = 0x7f080004;

  public static final int science = 0x7f080005;

  private R$font() {
  }
}
