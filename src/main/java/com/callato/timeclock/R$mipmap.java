package com.callato.timeclock;

/**
 * Mipmap resource ids for clock faces, digits and menu icons.
 */
public final class R$mipmap {
  /**
   * clockN_pr runs 1 to 7 consecutively, so an index can map to an id only if this order is kept.
   */
  public static final int clock1_pr = 0x7f0e0001;

  public static final int clock2_pr = 0x7f0e0002;

  public static final int clock3_pr = 0x7f0e0003;

  public static final int clock4_pr = 0x7f0e0004;

  public static final int clock5_pr = 0x7f0e0005;

  public static final int clock6_pr = 0x7f0e0006;

  public static final int clock7_pr = 0x7f0e0007;

  /**
   * Suffixes _h and _v pair horizontal and vertical backgrounds for the same face.
   */
  public static final int ic_clock5_1 = 0x7f0e0012;

  public static final int ic_clock5_bg_h = 0x7f0e0013;

  public static final int ic_clock5_bg_v = 0x7f0e0014;

  public static final int ic_clock6_bg_h = 0x7f0e0015;

  public static final int ic_clock6_bg_v = 0x7f0e0016;

  public static final int ic_clock7_bg_h = 0x7f0e0017;

  public static final int ic_clock7_bg_v = 0x7f0e0018;

  public static final int ic_help = 0x7f0e0019;

  public static final int ic_launcher = 0x7f0e001a;

  public static final int ic_menu_item_float = 0x7f0e001b;

  public static final int ic_menu_item_skin = 0x7f0e001c;

  public static final int ic_menu_item_to = 0x7f0e001d;

  public static final int ic_menu_item_widget = 0x7f0e001e;

  /**
   * ic_time_1 has no _s entry while ic_time_2 does, so code indexing by part must handle the
   * missing one.
   */
  public static final int ic_time_1_bg = 0x7f0e001f;

  public static final int ic_time_1_c = 0x7f0e0020;

  public static final int ic_time_1_h = 0x7f0e0021;

  public static final int ic_time_1_m = 0x7f0e0022;

  public static final int ic_time_2_bg = 0x7f0e0023;

  public static final int ic_time_2_c = 0x7f0e0024;

  public static final int ic_time_2_h = 0x7f0e0025;

  public static final int ic_time_2_m = 0x7f0e0026;

  public static final int ic_time_2_s = 0x7f0e0027;

  public static final int ic_user = 0x7f0e0028;

  /**
   * number_1_0 to number_1_9 are consecutive, 0x7f0e002d to 0x7f0e0036; digit d maps to 0x7f0e002d
   * plus d, for example 7 gives 0x7f0e0034.
   */
  public static final int number_1_0 = 0x7f0e002d;

  public static final int number_1_1 = 0x7f0e002e;

  public static final int number_1_2 = 0x7f0e002f;

  public static final int number_1_3 = 0x7f0e0030;

  public static final int number_1_4 = 0x7f0e0031;

  public static final int number_1_5 = 0x7f0e0032;

  public static final int number_1_6 = 0x7f0e0033;

  public static final int number_1_7 = 0x7f0e0034;

  public static final int number_1_8 = 0x7f0e0035;

  public static final int number_1_9 = 0x7f0e0036;

  /**
   * timepice10 sorts before timepice1 by name, so ids do not follow the numeric face order.
   */
  public static final int timepice10_bg = 0x7f0e0037;

  public static final int timepice10_h = 0x7f0e0038;

  public static final int timepice10_m = 0x7f0e0039;

  public static final int timepice10_pr = 0x7f0e003a;

  public static final int timepice10_s = 0x7f0e003b;

  public static final int timepice1_bg = 0x7f0e003c;

  public static final int timepice1_h = 0x7f0e003d;

  public static final int timepice1_m = 0x7f0e003e;

  public static final int timepice1_pr = 0x7f0e003f;

  public static final int timepice1_s = 0x7f0e0040;

  public static final int timepice2_bg = 0x7f0e0041;

  public static final int timepice2_h = 0x7f0e0042;

  public static final int timepice2_m = 0x7f0e0043;

  public static final int timepice2_pr = 0x7f0e0044;

  public static final int timepice2_s = 0x7f0e0045;

  public static final int timepice3_bg = 0x7f0e0046;

  public static final int timepice3_h = 0x7f0e0047;

  public static final int timepice3_m = 0x7f0e0048;

  public static final int timepice3_pr = 0x7f0e0049;

  public static final int timepice3_s = 0x7f0e004a;

  public static final int timepice4_bg = 0x7f0e004b;

  public static final int timepice4_h = 0x7f0e004c;

  /**
   * timepice4 has no _s entry, unlike the other faces.
   */
  public static final int timepice4_m = 0x7f0e004d;

  public static final int timepice4_pr = 0x7f0e004e;

  /**
   * timepice5 and timepice8 have _bg, _bg_h and _bg_v all present.
   */
  public static final int timepice5_bg = 0x7f0e004f;

  public static final int timepice5_bg_h = 0x7f0e0050;

  public static final int timepice5_bg_v = 0x7f0e0051;

  public static final int timepice5_h = 0x7f0e0052;

  public static final int timepice5_m = 0x7f0e0053;

  public static final int timepice5_pr = 0x7f0e0054;

  public static final int timepice5_s = 0x7f0e0055;

  /**
   * timepice6 has six extra numbered parts and a second background.
   */
  public static final int timepice6_1 = 0x7f0e0056;

  public static final int timepice6_2 = 0x7f0e0057;

  public static final int timepice6_3 = 0x7f0e0058;

  public static final int timepice6_4 = 0x7f0e0059;

  public static final int timepice6_5 = 0x7f0e005a;

  public static final int timepice6_6 = 0x7f0e005b;

  public static final int timepice6_bg = 0x7f0e005c;

  public static final int timepice6_bg2 = 0x7f0e005d;

  public static final int timepice6_h = 0x7f0e005e;

  public static final int timepice6_m = 0x7f0e005f;

  public static final int timepice6_pr = 0x7f0e0060;

  public static final int timepice6_s = 0x7f0e0061;

  public static final int timepice7_bg = 0x7f0e0062;

  public static final int timepice7_h = 0x7f0e0063;

  public static final int timepice7_m = 0x7f0e0064;

  public static final int timepice7_pr = 0x7f0e0065;

  public static final int timepice7_s = 0x7f0e0066;

  public static final int timepice8_bg = 0x7f0e0067;

  public static final int timepice8_bg_h = 0x7f0e0068;

  public static final int timepice8_bg_v = 0x7f0e0069;

  public static final int timepice8_h = 0x7f0e006a;

  public static final int timepice8_m = 0x7f0e006b;

  public static final int timepice8_pr = 0x7f0e006c;

  public static final int timepice8_s = 0x7f0e006d;

  public static final int timepice9_bg = 0x7f0e006e;

  public static final int timepice9_h = 0x7f0e006f;

  public static final int timepice9_m = 0x7f0e0070;

  public static final int timepice9_pr = 0x7f0e0071;

  public static final int timepice9_s = 0x7f0e0072;

  private R$mipmap() {
  }
}
