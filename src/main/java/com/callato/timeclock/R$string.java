package com.callato.timeclock;

/**
 * String resource ids; values must match the packaged resource table.
 */
public final class R$string {
  public static final int ad_off = 0x7f11001b;

  public static final int app_name = 0x7f11001f;

  public static final int contact_us_value = 0x7f11003a;

  public static final int hint_one_back_app = 0x7f110067;

  public static final int hourglass = 0x7f110068;

  public static final int i_got_it = 0x7f110069;

  public static final int mail = 0x7f110081;

  /**
   * Plain and _2 variants are separate strings with separate ids.
   */
  public static final int main_menu_item_floating_window = 0x7f110082;

  public static final int main_menu_item_floating_window_2 = 0x7f110083;

  public static final int main_menu_item_max_clock = 0x7f110084;

  public static final int main_menu_item_skin = 0x7f110085;

  public static final int main_menu_item_skin_2 = 0x7f110086;

  public static final int main_menu_item_to_direction_2 = 0x7f110087;

  /**
   * Landscape and portrait labels are separate entries picked by the caller.
   */
  public static final int main_menu_item_to_direction_landscape = 0x7f110088;

  public static final int main_menu_item_to_direction_portrait = 0x7f110089;

  public static final int main_menu_item_widget = 0x7f11008a;

  public static final int main_menu_item_widget_2 = 0x7f11008b;

  public static final int main_menu_value = 0x7f11008c;

  public static final int open_floating_window = 0x7f1100e5;

  /**
   * setTime is camel case while most keys are snake case; the field names must match exactly.
   */
  public static final int setTime = 0x7f1100f7;

  public static final int set_weather_city = 0x7f1100f8;

  public static final int setting = 0x7f1100f9;

  public static final int title_set_city = 0x7f11010f;

  public static final int title_widget = 0x7f110110;

  /**
   * The id jump from 0x7f110110 to 0x7f1101be covers strings not listed here.
   */
  public static final int user_12or24 = 0x7f1101be;

  public static final int user_about_us = 0x7f1101bf;

  public static final int user_agreement = 0x7f1101c0;

  public static final int user_banben = 0x7f1101c2;

  public static final int user_bei = 0x7f1101c3;

  public static final int user_bei_value = 0x7f1101c4;

  public static final int user_clear = 0x7f1101c5;

  public static final int user_contact_us = 0x7f1101c6;

  public static final int user_feedback = 0x7f1101c7;

  public static final int user_privacy_policy = 0x7f1101c8;

  public static final int user_reversal = 0x7f1101c9;

  public static final int user_slogan1 = 0x7f1101ca;

  public static final int user_slogan2 = 0x7f1101cb;

  public static final int user_weather_city = 0x7f1101cc;

  public static final int widget_help = 0x7f1101cd;

  private R$string() {
  }
}
