package com.callato.timeclock;

/**
 * Color resource ids; values must match the packaged resource table.
 */
public final class R$color {
  /**
   * Ids are fixed by the resource build and must not be edited by hand.
   */
  public static final int black = 0x7f050022;

  public static final int white = 0x7f050352;

  private R$color() {
  }
}
