package com.callato.timeclock;

/**
 * XML resource ids for backup configuration files.
 */
public final class R$xml {
  /**
   * These ids are normally referenced from the manifest; the values here only mirror them.
   */
  public static final int backup_rules = 0x7f140000;

  public static final int data_extraction_rules = 0x7f140001;

  private R$xml() {
  }
}
