package com.callato.timeclock;

/**
 * Drawable resource ids; each value must match the packaged resource table.
 */
public final class R$drawable {
  /**
   * Ids share the 0x7f07 type prefix; gaps in the low bits belong to resources not listed here.
   */
  public static final int help = 0x7f07008c;

  public static final int ic_bn_rotate = 0x7f07008e;

  public static final int ic_bn_second = 0x7f07008f;

  public static final int ic_bn_setting = 0x7f070090;

  public static final int ic_bn_skin = 0x7f070091;

  public static final int ic_bn_timing = 0x7f070092;

  public static final int ic_clock_page_1 = 0x7f07009b;

  public static final int ic_close = 0x7f07009c;

  public static final int ic_menu_set = 0x7f0700a4;

  public static final int ic_show_video = 0x7f0700aa;

  public static final int ic_user_bei = 0x7f0700ab;

  public static final int ic_user_bg = 0x7f0700ac;

  public static final int ic_weather_city = 0x7f0700ad;

  public static final int icon_back = 0x7f0700b0;

  public static final int icon_close = 0x7f0700b3;

  public static final int icon_floating_window = 0x7f0700b9;

  public static final int icon_hourglass = 0x7f0700ba;

  public static final int icon_mail = 0x7f0700bb;

  public static final int icon_more = 0x7f0700bc;

  public static final int icon_privacy_policy = 0x7f0700be;

  public static final int icon_seckill_float_window = 0x7f0700bf;

  public static final int icon_selected = 0x7f0700c0;

  /**
   * Names are used as they stand, since code refers to these exact fields.
   */
  public static final int icon_user_24or12 = 0x7f0700c1;

  public static final int icon_user_about_us = 0x7f0700c2;

  public static final int icon_user_agreement = 0x7f0700c3;

  public static final int icon_user_banben = 0x7f0700c4;

  public static final int icon_user_bei = 0x7f0700c5;

  public static final int icon_user_clear = 0x7f0700c6;

  public static final int icon_user_contact_us = 0x7f0700c7;

  public static final int icon_user_feedback = 0x7f0700c8;

  public static final int icon_user_reversal = 0x7f0700c9;

  private R$drawable() {
  }
}
