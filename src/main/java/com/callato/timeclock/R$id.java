package com.callato.timeclock;

/**
 * View ids used with findViewById; values must match the packaged resource table.
 */
public final class R$id {
  public static final int back = 0x7f090052;

  public static final int count = 0x7f09007c;

  public static final int itemTime = 0x7f0900dc;

  public static final int item_set = 0x7f0900dd;

  public static final int next = 0x7f090138;

  /**
   * off and off_item_set are separate ids and are not interchangeable.
   */
  public static final int off = 0x7f09013f;

  public static final int off_item_set = 0x7f090140;

  public static final int offset = 0x7f090141;

  public static final int play = 0x7f090163;

  public static final int textView = 0x7f0901ca;

  public static final int time = 0x7f0901d5;

  public static final int title = 0x7f0901d6;

  public static final int tryCount = 0x7f0901e6;

  private R$id() {
  }
}
