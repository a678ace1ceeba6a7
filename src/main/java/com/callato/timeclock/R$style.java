package com.callato.timeclock;

/**
 * Style resource ids referenced from code.
 */
public final class R$style {
  public static final int Dialog = 0x7f120125;

  /**
   * Theme_Clock corresponds to the resource style Theme.Clock, since dots become underscores in
   * field names.
   */
  public static final int Theme_Clock = 0x7f120238;

  private R$style() {
  }
}
