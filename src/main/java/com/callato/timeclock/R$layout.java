package com.callato.timeclock;

/**
 * Layout resource ids for dialogs and floating items.
 */
public final class R$layout {
  public static final int dialog_permission = 0x7f0c0032;

  public static final int dialog_show_video = 0x7f0c0034;

  public static final int dialog_try_show_video = 0x7f0c0035;

  /**
   * item_float and item_float_countdown are distinct layouts with adjacent ids.
   */
  public static final int item_float = 0x7f0c0038;

  public static final int item_float_countdown = 0x7f0c0039;

  private R$layout() {
  }
}
