/*
 * Holds one int identifier for each named drawable resource, so code can refer to an image, shape
 * or background by a checked field name instead of a bare number. The class has no state that
 * changes: every field is static final, and the private constructor means it is never
 * instantiated, so its only use is reading these constants. In the entries shown, the values rise
 * as the names go in character order, and the numbering has gaps, so each value has to be read
 * from its own field and never worked out from a neighbour.
 */
package com.bytedance.gromore;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so callers reach every member statically, for example R$drawable.tt_close_btn, and
 * never through an instance.
 */
public final class R$drawable {
    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant; javac copies the value into any class that reads it, so changing a number here has
     * no effect on an already compiled caller until that caller is compiled again. The same
     * property lets these fields serve as case labels in a switch over a resource id.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165225;
    public static final int abc_action_bar_item_background_material = 2131165226;
    public static final int abc_btn_borderless_material = 2131165227;
    /**
     * Values skip numbers: abc_btn_check_material is 2131165228 but the next field is 2131165230,
     * so abc_btn_check_material + 1, which is 2131165229, matches no field here, and arithmetic on
     * one id to reach another gives a wrong result.
     */
    public static final int abc_btn_check_material = 2131165228;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165230;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165231;
    /**
     * abc_btn_colored_material sorts after abc_btn_check_to_on_mtrl_015 because "colored" follows
     * "check" at the second letter, 'o' after 'h', and its value 2131165232 follows 2131165231 in
     * the same order.
     */
    public static final int abc_btn_colored_material = 2131165232;
    public static final int abc_btn_default_mtrl_shape = 2131165233;
    public static final int abc_btn_radio_material = 2131165234;
    /**
     * Another gap: abc_btn_radio_material is 2131165234 and the next entry is 2131165236, so
     * 2131165235 has no field in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165236;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165238;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165239;
    public static final int abc_cab_background_internal_bg = 2131165240;
    public static final int abc_cab_background_top_material = 2131165241;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165242;
    public static final int abc_control_background_material = 2131165243;
    public static final int abc_dialog_material_background = 2131165244;
    public static final int abc_edit_text_material = 2131165245;
    public static final int abc_ic_ab_back_material = 2131165246;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165247;
    public static final int abc_ic_clear_material = 2131165248;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165249;
    public static final int abc_ic_go_search_api_material = 2131165250;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165251;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165252;
    public static final int abc_ic_menu_overflow_material = 2131165253;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165254;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165255;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165256;
    public static final int abc_ic_search_api_material = 2131165257;
    public static final int abc_ic_voice_search_api_material = 2131165258;
    public static final int abc_item_background_holo_dark = 2131165259;
    public static final int abc_item_background_holo_light = 2131165260;
    public static final int abc_list_divider_material = 2131165261;
    public static final int abc_list_divider_mtrl_alpha = 2131165262;
    public static final int abc_list_focused_holo = 2131165263;
    public static final int abc_list_longpressed_holo = 2131165264;
    public static final int abc_list_pressed_holo_dark = 2131165265;
    public static final int abc_list_pressed_holo_light = 2131165266;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165267;
    public static final int abc_list_selector_background_transition_holo_light = 2131165268;
    public static final int abc_list_selector_disabled_holo_dark = 2131165269;
    public static final int abc_list_selector_disabled_holo_light = 2131165270;
    public static final int abc_list_selector_holo_dark = 2131165271;
    public static final int abc_list_selector_holo_light = 2131165272;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165273;
    public static final int abc_popup_background_mtrl_mult = 2131165274;
    public static final int abc_ratingbar_indicator_material = 2131165275;
    public static final int abc_ratingbar_material = 2131165276;
    public static final int abc_ratingbar_small_material = 2131165277;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165279;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165280;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165281;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165282;
    public static final int abc_seekbar_thumb_material = 2131165283;
    public static final int abc_seekbar_tick_mark_material = 2131165284;
    public static final int abc_seekbar_track_material = 2131165285;
    public static final int abc_spinner_mtrl_am_alpha = 2131165286;
    public static final int abc_spinner_textfield_background_material = 2131165287;
    /**
     * The values jump from 2131165287 on the line above to 2131165290 here, leaving two numbers
     * without a field between abc_spinner_textfield_background_material and
     * abc_switch_thumb_material.
     */
    public static final int abc_switch_thumb_material = 2131165290;
    public static final int abc_switch_track_mtrl_alpha = 2131165291;
    public static final int abc_tab_indicator_material = 2131165292;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165293;
    public static final int abc_text_cursor_material = 2131165294;
    /**
     * From abc_text_cursor_material at 2131165294 the next value is 2131165298, so three numbers
     * (2131165295 through 2131165297) are absent here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165298;
    public static final int abc_textfield_default_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165301;
    public static final int abc_textfield_search_material = 2131165302;
    public static final int abc_vector_test = 2131165303;
    /**
     * bg_round_blue starts a new name group at 2131165308, five above abc_vector_test at
     * 2131165303; code that loops over a range of ids would hit four values with no field here.
     */
    public static final int bg_round_blue = 2131165308;
    public static final int bg_round_white = 2131165309;
    /**
     * The widest gap in the list: bg_round_white is 2131165309 and live_loading_anim is
     * 2131165386, so 76 numbers in between name nothing in this class.
     */
    public static final int live_loading_anim = 2131165386;
    public static final int live_loading_background = 2131165387;
    /**
     * The notification entries start at 2131165447, sixty above live_loading_background at
     * 2131165387, and then run in order with one skip before notification_template_icon_bg.
     */
    public static final int notification_action_background = 2131165447;
    public static final int notification_bg = 2131165448;
    public static final int notification_bg_low = 2131165449;
    public static final int notification_bg_low_normal = 2131165450;
    public static final int notification_bg_low_pressed = 2131165451;
    public static final int notification_bg_normal = 2131165452;
    public static final int notification_bg_normal_pressed = 2131165453;
    public static final int notification_icon_background = 2131165454;
    /**
     * notification_icon_background is 2131165454 and this entry is 2131165456, so 2131165455 is
     * not a field here.
     */
    public static final int notification_template_icon_bg = 2131165456;
    public static final int notification_template_icon_low_bg = 2131165457;
    public static final int notification_tile_bg = 2131165458;
    public static final int notify_panel_notification_icon_bg = 2131165459;
    /**
     * tooltip_frame_dark is 2131165461, two above notify_panel_notification_icon_bg at 2131165459,
     * leaving 2131165460 without a field.
     */
    public static final int tooltip_frame_dark = 2131165461;
    public static final int tooltip_frame_light = 2131165462;
    /**
     * From here to the last field the numbering has no gaps: this entry is 2131165463 and
     * ttdownloader_icon_yes is 2131165619, a span of 156 that matches the 157 fields in that run,
     * so within this block every number from start to end has a field.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131165463;
    public static final int tt_ad_logo = 2131165464;
    public static final int tt_ad_logo_backup = 2131165465;
    public static final int tt_ad_logo_new = 2131165466;
    public static final int tt_ad_logo_small = 2131165467;
    public static final int tt_ad_skip_btn_bg = 2131165468;
    public static final int tt_adapter_baidu_logo = 2131165469;
    public static final int tt_adapter_gdt_logo = 2131165470;
    public static final int tt_adapter_ks_logo = 2131165471;
    public static final int tt_adl_action_bg = 2131165472;
    public static final int tt_adl_action_new_bg = 2131165473;
    public static final int tt_adl_download_progress_bar_horizontal = 2131165474;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131165475;
    public static final int tt_adl_install_action_bg = 2131165476;
    public static final int tt_app_detail_back_btn = 2131165477;
    public static final int tt_app_detail_black = 2131165478;
    public static final int tt_app_detail_info = 2131165479;
    public static final int tt_appdownloader_action_bg = 2131165480;
    public static final int tt_appdownloader_action_new_bg = 2131165481;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131165482;
    public static final int tt_appdownloader_detail_download_success_bg = 2131165483;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165484;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165485;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165486;
    public static final int tt_arrow_down = 2131165487;
    public static final int tt_arrow_left = 2131165488;
    public static final int tt_arrow_right = 2131165489;
    public static final int tt_arrow_up = 2131165490;
    public static final int tt_back_video = 2131165491;
    public static final int tt_blue_hand = 2131165492;
    public static final int tt_browser_progress_style = 2131165493;
    public static final int tt_close_btn = 2131165494;
    public static final int tt_close_move_details_normal = 2131165495;
    public static final int tt_copy_privacy_url_btn = 2131165496;
    public static final int tt_coupon_bg = 2131165497;
    public static final int tt_dislike_icon = 2131165498;
    /**
     * tt_dislike_icon2 sits between tt_dislike_icon and tt_dislike_icon_inter_night because after
     * the common prefix the character '2' (code 50) sorts before '_' (code 95), and the values
     * 2131165498, 2131165499 and 2131165500 follow that same order.
     */
    public static final int tt_dislike_icon2 = 2131165499;
    public static final int tt_dislike_icon_inter_night = 2131165500;
    public static final int tt_dislike_icon_night = 2131165501;
    public static final int tt_download_btn_bg = 2131165502;
    public static final int tt_download_dialog_btn_bg = 2131165503;
    public static final int tt_ecomm_page_backup_img = 2131165504;
    public static final int tt_ecomm_page_btn_bg = 2131165505;
    public static final int tt_ecomm_page_line = 2131165506;
    public static final int tt_enlarge_video = 2131165507;
    public static final int tt_forward_video = 2131165508;
    public static final int tt_ic_back_light = 2131165509;
    public static final int tt_ic_top_again_bg = 2131165510;
    public static final int tt_ic_top_arrow_right = 2131165511;
    public static final int tt_icon_live_video = 2131165512;
    public static final int tt_im_fs_handle = 2131165513;
    public static final int tt_im_fs_tip = 2131165514;
    public static final int tt_live_ad_loading_btn_status = 2131165515;
    public static final int tt_live_ad_status_icon = 2131165516;
    public static final int tt_live_avatar_bg = 2131165517;
    public static final int tt_live_feed_status_icon = 2131165518;
    public static final int tt_live_icon_red = 2131165519;
    public static final int tt_live_loading = 2131165520;
    public static final int tt_live_video_loading_progress = 2131165521;
    public static final int tt_lu_backup_img = 2131165522;
    public static final int tt_mute = 2131165523;
    public static final int tt_new_pause_video = 2131165524;
    public static final int tt_new_play_video = 2131165525;
    public static final int tt_normalscreen_loading = 2131165526;
    public static final int tt_open_app_detail_download_btn_bg = 2131165527;
    public static final int tt_open_app_detail_list_item = 2131165528;
    public static final int tt_play_movebar_textpage = 2131165529;
    public static final int tt_playable_btn_bk = 2131165530;
    public static final int tt_playable_game_icon = 2131165531;
    /**
     * The two star entries differ only in empty versus full, and their values 2131165532 and
     * 2131165533 are adjacent, but code that needs one of them should still name its field rather
     * than add or subtract one from the other.
     */
    public static final int tt_ratingbar_empty_star2 = 2131165532;
    public static final int tt_ratingbar_full_star2 = 2131165533;
    public static final int tt_refreshing_video_textpage = 2131165534;
    public static final int tt_refreshing_video_textpage_normal = 2131165535;
    public static final int tt_refreshing_video_textpage_pressed = 2131165536;
    public static final int tt_retain_gift = 2131165537;
    public static final int tt_reward_again_gift = 2131165538;
    public static final int tt_reward_auth_gold_icon = 2131165539;
    public static final int tt_reward_box_time_bg = 2131165540;
    public static final int tt_reward_browse_multi_icon = 2131165541;
    public static final int tt_reward_chest_box = 2131165542;
    public static final int tt_reward_chest_btn_bg = 2131165543;
    public static final int tt_reward_chest_gift2 = 2131165544;
    public static final int tt_reward_chest_gift_open2 = 2131165545;
    public static final int tt_reward_chest_tip = 2131165546;
    public static final int tt_reward_coin = 2131165547;
    public static final int tt_reward_dislike_icon = 2131165548;
    public static final int tt_reward_full_feedback = 2131165549;
    public static final int tt_reward_full_mute = 2131165550;
    public static final int tt_reward_full_unmute = 2131165551;
    public static final int tt_right_arrow = 2131165552;
    public static final int tt_saas_close = 2131165553;
    public static final int tt_shadow_fullscreen_top = 2131165554;
    public static final int tt_shop_page_red_bag = 2131165555;
    public static final int tt_shop_page_return = 2131165556;
    public static final int tt_shrink_fullscreen = 2131165557;
    public static final int tt_shrink_video = 2131165558;
    public static final int tt_skip_btn = 2131165559;
    public static final int tt_splash_ad_backup_bg = 2131165560;
    public static final int tt_splash_ad_backup_btn_bg = 2131165561;
    public static final int tt_splash_arrow = 2131165562;
    public static final int tt_splash_card_btn_bg = 2131165563;
    public static final int tt_splash_card_close = 2131165564;
    public static final int tt_splash_card_feedback_bg = 2131165565;
    public static final int tt_splash_card_shake = 2131165566;
    public static final int tt_splash_click_bar_go = 2131165567;
    public static final int tt_splash_hand = 2131165568;
    public static final int tt_splash_hand2 = 2131165569;
    public static final int tt_splash_hand3 = 2131165570;
    public static final int tt_splash_mute = 2131165571;
    public static final int tt_splash_rock = 2131165572;
    public static final int tt_splash_shake_hand = 2131165573;
    public static final int tt_splash_slide_right_bg = 2131165574;
    public static final int tt_splash_slide_right_circle = 2131165575;
    public static final int tt_splash_slide_up_10 = 2131165576;
    public static final int tt_splash_slide_up_arrow = 2131165577;
    public static final int tt_splash_slide_up_bg = 2131165578;
    public static final int tt_splash_slide_up_circle = 2131165579;
    public static final int tt_splash_slide_up_finger = 2131165580;
    public static final int tt_splash_twist = 2131165581;
    public static final int tt_splash_unlock_btn_bg = 2131165582;
    public static final int tt_splash_unlock_icon_empty = 2131165583;
    public static final int tt_splash_unlock_image_arrow = 2131165584;
    public static final int tt_splash_unlock_image_go = 2131165585;
    public static final int tt_splash_unmute = 2131165586;
    /**
     * tt_star, tt_star_empty_bg, tt_star_full_bg and tt_star_thick take 2131165587 to 2131165590
     * in order, since the shorter name tt_star sorts before any name that extends it.
     */
    public static final int tt_star = 2131165587;
    public static final int tt_star_empty_bg = 2131165588;
    public static final int tt_star_full_bg = 2131165589;
    public static final int tt_star_thick = 2131165590;
    public static final int tt_stop_movebar_textpage = 2131165591;
    public static final int tt_suggestion_logo = 2131165592;
    public static final int tt_tooltip_people = 2131165593;
    public static final int tt_ugen_back = 2131165594;
    public static final int tt_ugen_close = 2131165595;
    public static final int tt_ugen_logo = 2131165596;
    public static final int tt_ugen_muted = 2131165597;
    public static final int tt_ugen_rating_star = 2131165598;
    public static final int tt_ugen_unmuted = 2131165599;
    public static final int tt_unmute = 2131165600;
    public static final int tt_user = 2131165601;
    /**
     * Two names can differ only slightly, as tt_video_close_drawable here and tt_close_btn at
     * 2131165494 do, yet each has its own id; choosing by name alone is the only link between a
     * field and its resource.
     */
    public static final int tt_video_close_drawable = 2131165602;
    public static final int tt_video_loading_progress_bar = 2131165603;
    public static final int tt_white_hand = 2131165604;
    public static final int tt_white_righterbackicon_titlebar = 2131165605;
    public static final int tt_white_slide_up = 2131165606;
    public static final int tt_wriggle_union = 2131165607;
    public static final int tt_wriggle_union_white = 2131165608;
    /**
     * ttdownloader_bg_appinfo_btn, at 2131165609, follows every tt_ name because at the third
     * character '_' (code 95) sorts before 'd' (code 100), so all tt_ entries come first and the
     * ttdownloader_ block closes the list.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131165609;
    public static final int ttdownloader_bg_appinfo_dialog = 2131165610;
    public static final int ttdownloader_bg_button_blue_corner = 2131165611;
    public static final int ttdownloader_bg_kllk_btn1 = 2131165612;
    public static final int ttdownloader_bg_kllk_btn2 = 2131165613;
    public static final int ttdownloader_bg_transparent = 2131165614;
    public static final int ttdownloader_bg_white_corner = 2131165615;
    public static final int ttdownloader_dash_line = 2131165616;
    public static final int ttdownloader_icon_back_arrow = 2131165617;
    public static final int ttdownloader_icon_download = 2131165618;
    /**
     * This is the highest value in the class, 2131165619; all values here are positive and fit
     * well inside int, and none is 0, which Android resource APIs treat as meaning no resource.
     */
    public static final int ttdownloader_icon_yes = 2131165619;

    /**
     * The empty private constructor stops any instance from being created with new from outside
     * the class; it does no work, since all fields are set as constants when the class is
     * initialised.
     */
    private R$drawable() {
    }
}
