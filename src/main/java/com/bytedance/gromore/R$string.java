/*
 * Maps string-resource names to fixed int identifiers, one static field per name, grouped by
 * prefix into runs of consecutive values. Every field is a blank final set in the single static
 * initializer, so values become readable only once the class is initialized, and reading any field
 * triggers that initialization. No field holds text. Each int is only a key for an Android string
 * lookup such as Context.getString(int), so a wrong value silently selects a different string
 * rather than failing to compile. Across all fields no two values are equal.
 */
package com.bytedance.gromore;

/**
 * The `$` is a legal Java identifier character, so this is a top-level class whose name really is
 * `R$string`, and callers must write that exact name rather than `R.string`. Being final, it
 * cannot be subclassed. Together with the private constructor below, only its static fields are
 * reachable.
 */
public final class R$string
{
    /**
     * First of 27 fields whose values run from 2131820544 to 2131820570 in declaration order. For
     * example, abc_capital_off is the seventh field and gets 2131820544 + 6 = 2131820550. These
     * fields are not constant variables, because they have no initializer at the declaration.
     * Callers therefore read them at run time instead of having the number inlined, and cannot use
     * them as switch case labels.
     */
    public final static int abc_action_bar_home_description;
    public final static int abc_action_bar_up_description;
    public final static int abc_action_menu_overflow_description;
    public final static int abc_action_mode_done;
    public final static int abc_activity_chooser_view_see_all;
    public final static int abc_activitychooserview_choose_application;
    public final static int abc_capital_off;
    public final static int abc_capital_on;
    public final static int abc_menu_alt_shortcut_label;
    public final static int abc_menu_ctrl_shortcut_label;
    public final static int abc_menu_delete_shortcut_label;
    public final static int abc_menu_enter_shortcut_label;
    public final static int abc_menu_function_shortcut_label;
    public final static int abc_menu_meta_shortcut_label;
    public final static int abc_menu_shift_shortcut_label;
    public final static int abc_menu_space_shortcut_label;
    public final static int abc_menu_sym_shortcut_label;
    public final static int abc_prepend_shortcut_label;
    public final static int abc_search_hint;
    public final static int abc_searchview_description_clear;
    public final static int abc_searchview_description_query;
    public final static int abc_searchview_description_search;
    public final static int abc_searchview_description_submit;
    public final static int abc_searchview_description_voice;
    public final static int abc_shareactionprovider_share_with;
    public final static int abc_shareactionprovider_share_with_application;
    public final static int abc_toolbar_collapse_description;
    /**
     * Its value is 2131820575, five above the last abc_ value. That leaves 2131820571 through
     * 2131820574 held by no field in this class, so gaps between groups are expected and are not
     * errors.
     */
    public final static int app_name;
    /**
     * This pair is declared after app_name but assigned first in the static initializer. Its
     * values, 2131820654 and 2131820655, fall between app_name and search_menu_title. Neither
     * declaration order nor assignment order is sorted by value, so nothing should rely on a
     * field's position to infer its number outside the runs noted here.
     */
    public final static int live_in_loading;
    public final static int live_in_loading_failed;
    /**
     * search_menu_title (2131820786) and status_bar_notification_info_overflow (2131820797) each
     * stand alone, with no neighbouring value held by another field. Each must be checked on its
     * own rather than derived from a run.
     */
    public final static int search_menu_title;
    public final static int status_bar_notification_info_overflow;
    /**
     * Start of a run of 171 fields, from this one to tt_will_play. They take every value from
     * 2131820819 to 2131820989 with no gap, in declaration order. Their names appear in sorted
     * order, with digits ahead of letters, which is why tt_00_00 comes first. A field's value can
     * be found from its position: tt_ad is second, so it gets 2131820819 + 1 = 2131820820.
     */
    public final static int tt_00_00;
    public final static int tt_ad;
    public final static int tt_ad_logo_txt;
    public final static int tt_agg_page_close;
    public final static int tt_app_name;
    public final static int tt_app_privacy_dialog_title;
    /**
     * The tt_appdownloader_ prefix covers 49 consecutive fields, from here to
     * tt_appdownloader_wifi_required_title. Their values run from 2131820825 to 2131820873.
     * Several near-identical names, such as the separate cancel and ok labels, are distinct
     * identifiers, so one cannot stand in for another.
     */
    public final static int tt_appdownloader_button_cancel_download;
    public final static int tt_appdownloader_button_queue_for_wifi;
    public final static int tt_appdownloader_button_start_now;
    public final static int tt_appdownloader_download_percent;
    public final static int tt_appdownloader_download_remaining;
    public final static int tt_appdownloader_download_unknown_title;
    public final static int tt_appdownloader_duration_hours;
    public final static int tt_appdownloader_duration_minutes;
    public final static int tt_appdownloader_duration_seconds;
    public final static int tt_appdownloader_jump_unknown_source;
    public final static int tt_appdownloader_label_cancel;
    public final static int tt_appdownloader_label_cancel_directly;
    public final static int tt_appdownloader_label_ok;
    public final static int tt_appdownloader_label_reserve_wifi;
    public final static int tt_appdownloader_notification_download;
    public final static int tt_appdownloader_notification_download_complete_open;
    public final static int tt_appdownloader_notification_download_complete_with_install;
    public final static int tt_appdownloader_notification_download_complete_without_install;
    public final static int tt_appdownloader_notification_download_continue;
    public final static int tt_appdownloader_notification_download_delete;
    public final static int tt_appdownloader_notification_download_failed;
    public final static int tt_appdownloader_notification_download_install;
    public final static int tt_appdownloader_notification_download_open;
    public final static int tt_appdownloader_notification_download_pause;
    public final static int tt_appdownloader_notification_download_restart;
    public final static int tt_appdownloader_notification_download_resume;
    public final static int tt_appdownloader_notification_download_space_failed;
    public final static int tt_appdownloader_notification_download_waiting_net;
    public final static int tt_appdownloader_notification_download_waiting_wifi;
    public final static int tt_appdownloader_notification_downloading;
    public final static int tt_appdownloader_notification_install_finished_open;
    public final static int tt_appdownloader_notification_insufficient_space_error;
    public final static int tt_appdownloader_notification_need_wifi_for_size;
    public final static int tt_appdownloader_notification_no_internet_error;
    public final static int tt_appdownloader_notification_no_wifi_and_in_net;
    public final static int tt_appdownloader_notification_paused_in_background;
    public final static int tt_appdownloader_notification_pausing;
    public final static int tt_appdownloader_notification_prepare;
    public final static int tt_appdownloader_notification_request_btn_no;
    public final static int tt_appdownloader_notification_request_btn_yes;
    public final static int tt_appdownloader_notification_request_message;
    public final static int tt_appdownloader_notification_request_title;
    public final static int tt_appdownloader_notification_waiting_download_complete_handler;
    public final static int tt_appdownloader_resume_in_wifi;
    public final static int tt_appdownloader_tip;
    public final static int tt_appdownloader_wifi_recommended_body;
    public final static int tt_appdownloader_wifi_recommended_title;
    public final static int tt_appdownloader_wifi_required_body;
    public final static int tt_appdownloader_wifi_required_title;
    public final static int tt_application_detail;
    public final static int tt_auto_play_cancel_text;
    public final static int tt_cancel;
    public final static int tt_change_other;
    public final static int tt_click_replay;
    /**
     * tt_comment_num and tt_comment_num_backup are separate entries, 2131820879 and 2131820880. A
     * lookup with one never yields the other's text.
     */
    public final static int tt_comment_num;
    public final static int tt_comment_num_backup;
    public final static int tt_comment_score;
    public final static int tt_common_download_app_detail;
    public final static int tt_common_download_app_privacy;
    public final static int tt_common_download_cancel;
    public final static int tt_confirm_download;
    public final static int tt_confirm_download_have_app_name;
    public final static int tt_dislike_comment_hint;
    public final static int tt_dislike_feedback_repeat;
    public final static int tt_dislike_feedback_success;
    public final static int tt_dislike_header_tv_back;
    public final static int tt_dislike_header_tv_title;
    public final static int tt_dislike_other_suggest;
    public final static int tt_dislike_other_suggest_out;
    public final static int tt_dislike_submit;
    public final static int tt_download;
    public final static int tt_download_finish;
    public final static int tt_ecomm_page_reward_acquire;
    public final static int tt_ecomm_page_reward_slide_tip;
    public final static int tt_ecomm_page_reward_tip;
    public final static int tt_ensure_exit;
    public final static int tt_feedback;
    public final static int tt_full_screen_skip_tx;
    public final static int tt_image_download_apk;
    public final static int tt_install;
    public final static int tt_label_cancel;
    public final static int tt_label_ok;
    public final static int tt_live_back_btn;
    public final static int tt_live_fans_text;
    public final static int tt_live_feed_btn;
    public final static int tt_live_feed_logo;
    public final static int tt_live_finish;
    public final static int tt_live_full_reward_btn;
    public final static int tt_live_loading_btn;
    public final static int tt_live_loading_text;
    public final static int tt_live_watch_text;
    public final static int tt_logo_cn;
    public final static int tt_logo_en;
    /**
     * The tt_mediation_ prefix covers 12 consecutive fields, 2131820918 to 2131820929. Four of
     * them share a suffix with fields that lack the mediation_ part, yet the values differ. For
     * example, tt_mediation_permission_denied is 2131820926 while tt_permission_denied is
     * 2131820937, so swapping one name for the other selects a different resource.
     */
    public final static int tt_mediation_format_adapter_name;
    public final static int tt_mediation_format_error_msg;
    public final static int tt_mediation_format_no_ad_error_msg;
    public final static int tt_mediation_format_setting_error_msg;
    public final static int tt_mediation_format_show_success_msg;
    public final static int tt_mediation_format_success_msg;
    public final static int tt_mediation_label_cancel;
    public final static int tt_mediation_label_ok;
    public final static int tt_mediation_permission_denied;
    public final static int tt_mediation_request_permission_descript_external_storage;
    public final static int tt_mediation_request_permission_descript_location;
    public final static int tt_mediation_request_permission_descript_read_phone_state;
    public final static int tt_no_network;
    public final static int tt_open_app_detail_developer;
    public final static int tt_open_app_detail_privacy;
    public final static int tt_open_app_detail_privacy_list;
    public final static int tt_open_app_name;
    public final static int tt_open_app_version;
    public final static int tt_open_landing_page_app_name;
    /**
     * These permission names differ from the tt_mediation_ ones above only by that prefix. Their
     * values, 2131820937 and 2131820943 to 2131820945, lie later in the same run.
     */
    public final static int tt_permission_denied;
    public final static int tt_permission_list;
    public final static int tt_privacy_back;
    public final static int tt_privacy_policy;
    public final static int tt_privacy_start_download;
    public final static int tt_quit;
    public final static int tt_request_permission_descript_external_storage;
    public final static int tt_request_permission_descript_location;
    public final static int tt_request_permission_descript_read_phone_state;
    public final static int tt_retain_tips_message;
    public final static int tt_reward_auto_jump_live;
    public final static int tt_reward_empty;
    public final static int tt_reward_feedback;
    public final static int tt_reward_full_skip_count_down;
    public final static int tt_reward_live_dialog_btn_text;
    public final static int tt_reward_live_dialog_cancel_count_down_text;
    public final static int tt_reward_live_dialog_cancel_text;
    public final static int tt_reward_live_grant;
    public final static int tt_reward_screen_skip_tx;
    public final static int tt_reward_slip_up_lp_tip;
    public final static int tt_reward_slip_up_tip;
    public final static int tt_reward_slip_up_tip2;
    public final static int tt_slide_up_3d;
    public final static int tt_splash_backup_ad_btn;
    public final static int tt_splash_backup_ad_title;
    public final static int tt_splash_brush_mask_hint;
    public final static int tt_splash_brush_mask_title;
    public final static int tt_splash_click_bar_text;
    public final static int tt_splash_default_click_shake;
    public final static int tt_splash_rock_desc;
    public final static int tt_splash_rock_text;
    public final static int tt_splash_rock_top;
    public final static int tt_splash_rock_top_text;
    public final static int tt_splash_skip_tv_text;
    public final static int tt_splash_wriggle_text;
    public final static int tt_splash_wriggle_top_text;
    public final static int tt_splash_wriggle_top_text_style_17;
    public final static int tt_text_privacy_app_version;
    public final static int tt_text_privacy_development;
    public final static int tt_tip;
    public final static int tt_unlike;
    /**
     * Names are case-sensitive and compared in full. As a result tt_video_bytesize,
     * tt_video_bytesize_M and tt_video_bytesize_MB are three fields with three values, 2131820978,
     * 2131820979 and 2131820980.
     */
    public final static int tt_video_bytesize;
    public final static int tt_video_bytesize_M;
    public final static int tt_video_bytesize_MB;
    public final static int tt_video_continue_play;
    public final static int tt_video_dial_phone;
    public final static int tt_video_dial_replay;
    public final static int tt_video_download_apk;
    public final static int tt_video_mobile_go_detail;
    public final static int tt_video_retry_des_txt;
    public final static int tt_video_without_wifi_tips;
    public final static int tt_web_title_default;
    /**
     * Last field of the tt_ run and of the class. It sits at index 170 of that run, so its value
     * is 2131820819 + 170 = 2131820989, the largest value here.
     */
    public final static int tt_will_play;
    
    static {
        // Java requires each blank static final to be assigned exactly once before this block
        // completes, so deleting or duplicating an assignment is a compile error. The order of the
        // assignments has no effect, since none of them reads another field. The block runs once,
        // under the JVM's class-initialization lock, so threads that race to read a field first
        // all see the assigned values.
        live_in_loading = 2131820654;
        live_in_loading_failed = 2131820655;
        // In hex, 2131820544 is 0x7F110000. Under Android's resource-ID layout, the upper 16 bits
        // are shared by every value in this class, and only the low 16 bits change. This field's
        // low bits are 0. The largest, tt_will_play, has 2131820989 − 2131820544 = 445, which
        // still fits in those bits.
        abc_action_bar_home_description = 2131820544;
        abc_action_bar_up_description = 2131820545;
        abc_action_menu_overflow_description = 2131820546;
        abc_action_mode_done = 2131820547;
        abc_activity_chooser_view_see_all = 2131820548;
        abc_activitychooserview_choose_application = 2131820549;
        abc_capital_off = 2131820550;
        abc_capital_on = 2131820551;
        abc_menu_alt_shortcut_label = 2131820552;
        abc_menu_ctrl_shortcut_label = 2131820553;
        abc_menu_delete_shortcut_label = 2131820554;
        abc_menu_enter_shortcut_label = 2131820555;
        abc_menu_function_shortcut_label = 2131820556;
        abc_menu_meta_shortcut_label = 2131820557;
        abc_menu_shift_shortcut_label = 2131820558;
        abc_menu_space_shortcut_label = 2131820559;
        abc_menu_sym_shortcut_label = 2131820560;
        abc_prepend_shortcut_label = 2131820561;
        abc_search_hint = 2131820562;
        abc_searchview_description_clear = 2131820563;
        abc_searchview_description_query = 2131820564;
        abc_searchview_description_search = 2131820565;
        abc_searchview_description_submit = 2131820566;
        abc_searchview_description_voice = 2131820567;
        abc_shareactionprovider_share_with = 2131820568;
        abc_shareactionprovider_share_with_application = 2131820569;
        abc_toolbar_collapse_description = 2131820570;
        // app_name sits 31 above the abc_ base, since 2131820575 − 2131820544 = 31. The abc_ run
        // ends at offset 26, so offsets 27 to 30 are unused by any field here.
        app_name = 2131820575;
        // Offsets from the 2131820544 base show how sparse this stretch is. search_menu_title is
        // at 242 and status_bar_notification_info_overflow at 253, while the live_in_loading pair
        // sits at 110 and 111.
        search_menu_title = 2131820786;
        status_bar_notification_info_overflow = 2131820797;
        // From here on, each assignment is 2131820819 plus the field's index in the tt_ run,
        // counting from 0. When checking a changed value, count its position in the declarations
        // above and add it to 2131820819. For example, tt_cancel is at index 57 and holds
        // 2131820876.
        tt_00_00 = 2131820819;
        tt_ad = 2131820820;
        tt_ad_logo_txt = 2131820821;
        tt_agg_page_close = 2131820822;
        tt_app_name = 2131820823;
        tt_app_privacy_dialog_title = 2131820824;
        tt_appdownloader_button_cancel_download = 2131820825;
        tt_appdownloader_button_queue_for_wifi = 2131820826;
        tt_appdownloader_button_start_now = 2131820827;
        tt_appdownloader_download_percent = 2131820828;
        tt_appdownloader_download_remaining = 2131820829;
        tt_appdownloader_download_unknown_title = 2131820830;
        tt_appdownloader_duration_hours = 2131820831;
        tt_appdownloader_duration_minutes = 2131820832;
        tt_appdownloader_duration_seconds = 2131820833;
        tt_appdownloader_jump_unknown_source = 2131820834;
        tt_appdownloader_label_cancel = 2131820835;
        tt_appdownloader_label_cancel_directly = 2131820836;
        tt_appdownloader_label_ok = 2131820837;
        tt_appdownloader_label_reserve_wifi = 2131820838;
        tt_appdownloader_notification_download = 2131820839;
        tt_appdownloader_notification_download_complete_open = 2131820840;
        tt_appdownloader_notification_download_complete_with_install = 2131820841;
        tt_appdownloader_notification_download_complete_without_install = 2131820842;
        tt_appdownloader_notification_download_continue = 2131820843;
        tt_appdownloader_notification_download_delete = 2131820844;
        tt_appdownloader_notification_download_failed = 2131820845;
        tt_appdownloader_notification_download_install = 2131820846;
        tt_appdownloader_notification_download_open = 2131820847;
        tt_appdownloader_notification_download_pause = 2131820848;
        tt_appdownloader_notification_download_restart = 2131820849;
        tt_appdownloader_notification_download_resume = 2131820850;
        tt_appdownloader_notification_download_space_failed = 2131820851;
        tt_appdownloader_notification_download_waiting_net = 2131820852;
        tt_appdownloader_notification_download_waiting_wifi = 2131820853;
        tt_appdownloader_notification_downloading = 2131820854;
        tt_appdownloader_notification_install_finished_open = 2131820855;
        tt_appdownloader_notification_insufficient_space_error = 2131820856;
        tt_appdownloader_notification_need_wifi_for_size = 2131820857;
        tt_appdownloader_notification_no_internet_error = 2131820858;
        tt_appdownloader_notification_no_wifi_and_in_net = 2131820859;
        tt_appdownloader_notification_paused_in_background = 2131820860;
        tt_appdownloader_notification_pausing = 2131820861;
        tt_appdownloader_notification_prepare = 2131820862;
        tt_appdownloader_notification_request_btn_no = 2131820863;
        tt_appdownloader_notification_request_btn_yes = 2131820864;
        tt_appdownloader_notification_request_message = 2131820865;
        tt_appdownloader_notification_request_title = 2131820866;
        tt_appdownloader_notification_waiting_download_complete_handler = 2131820867;
        tt_appdownloader_resume_in_wifi = 2131820868;
        tt_appdownloader_tip = 2131820869;
        tt_appdownloader_wifi_recommended_body = 2131820870;
        tt_appdownloader_wifi_recommended_title = 2131820871;
        tt_appdownloader_wifi_required_body = 2131820872;
        tt_appdownloader_wifi_required_title = 2131820873;
        tt_application_detail = 2131820874;
        tt_auto_play_cancel_text = 2131820875;
        tt_cancel = 2131820876;
        tt_change_other = 2131820877;
        tt_click_replay = 2131820878;
        tt_comment_num = 2131820879;
        tt_comment_num_backup = 2131820880;
        tt_comment_score = 2131820881;
        tt_common_download_app_detail = 2131820882;
        tt_common_download_app_privacy = 2131820883;
        tt_common_download_cancel = 2131820884;
        tt_confirm_download = 2131820885;
        tt_confirm_download_have_app_name = 2131820886;
        tt_dislike_comment_hint = 2131820887;
        tt_dislike_feedback_repeat = 2131820888;
        tt_dislike_feedback_success = 2131820889;
        tt_dislike_header_tv_back = 2131820890;
        tt_dislike_header_tv_title = 2131820891;
        tt_dislike_other_suggest = 2131820892;
        tt_dislike_other_suggest_out = 2131820893;
        tt_dislike_submit = 2131820894;
        tt_download = 2131820895;
        tt_download_finish = 2131820896;
        tt_ecomm_page_reward_acquire = 2131820897;
        tt_ecomm_page_reward_slide_tip = 2131820898;
        tt_ecomm_page_reward_tip = 2131820899;
        tt_ensure_exit = 2131820900;
        tt_feedback = 2131820901;
        tt_full_screen_skip_tx = 2131820902;
        tt_image_download_apk = 2131820903;
        tt_install = 2131820904;
        tt_label_cancel = 2131820905;
        tt_label_ok = 2131820906;
        tt_live_back_btn = 2131820907;
        tt_live_fans_text = 2131820908;
        tt_live_feed_btn = 2131820909;
        tt_live_feed_logo = 2131820910;
        tt_live_finish = 2131820911;
        tt_live_full_reward_btn = 2131820912;
        tt_live_loading_btn = 2131820913;
        tt_live_loading_text = 2131820914;
        tt_live_watch_text = 2131820915;
        tt_logo_cn = 2131820916;
        tt_logo_en = 2131820917;
        // The tt_mediation_ assignments run from 2131820918 to 2131820929 in the same order as
        // their declarations. The last, read_phone_state, is base 2131820918 plus 11.
        tt_mediation_format_adapter_name = 2131820918;
        tt_mediation_format_error_msg = 2131820919;
        tt_mediation_format_no_ad_error_msg = 2131820920;
        tt_mediation_format_setting_error_msg = 2131820921;
        tt_mediation_format_show_success_msg = 2131820922;
        tt_mediation_format_success_msg = 2131820923;
        tt_mediation_label_cancel = 2131820924;
        tt_mediation_label_ok = 2131820925;
        tt_mediation_permission_denied = 2131820926;
        tt_mediation_request_permission_descript_external_storage = 2131820927;
        tt_mediation_request_permission_descript_location = 2131820928;
        tt_mediation_request_permission_descript_read_phone_state = 2131820929;
        tt_no_network = 2131820930;
        tt_open_app_detail_developer = 2131820931;
        tt_open_app_detail_privacy = 2131820932;
        tt_open_app_detail_privacy_list = 2131820933;
        tt_open_app_name = 2131820934;
        tt_open_app_version = 2131820935;
        tt_open_landing_page_app_name = 2131820936;
        tt_permission_denied = 2131820937;
        tt_permission_list = 2131820938;
        tt_privacy_back = 2131820939;
        tt_privacy_policy = 2131820940;
        tt_privacy_start_download = 2131820941;
        tt_quit = 2131820942;
        tt_request_permission_descript_external_storage = 2131820943;
        tt_request_permission_descript_location = 2131820944;
        tt_request_permission_descript_read_phone_state = 2131820945;
        tt_retain_tips_message = 2131820946;
        tt_reward_auto_jump_live = 2131820947;
        tt_reward_empty = 2131820948;
        tt_reward_feedback = 2131820949;
        tt_reward_full_skip_count_down = 2131820950;
        tt_reward_live_dialog_btn_text = 2131820951;
        tt_reward_live_dialog_cancel_count_down_text = 2131820952;
        tt_reward_live_dialog_cancel_text = 2131820953;
        tt_reward_live_grant = 2131820954;
        tt_reward_screen_skip_tx = 2131820955;
        tt_reward_slip_up_lp_tip = 2131820956;
        tt_reward_slip_up_tip = 2131820957;
        tt_reward_slip_up_tip2 = 2131820958;
        tt_slide_up_3d = 2131820959;
        tt_splash_backup_ad_btn = 2131820960;
        tt_splash_backup_ad_title = 2131820961;
        tt_splash_brush_mask_hint = 2131820962;
        tt_splash_brush_mask_title = 2131820963;
        tt_splash_click_bar_text = 2131820964;
        tt_splash_default_click_shake = 2131820965;
        tt_splash_rock_desc = 2131820966;
        tt_splash_rock_text = 2131820967;
        tt_splash_rock_top = 2131820968;
        tt_splash_rock_top_text = 2131820969;
        tt_splash_skip_tv_text = 2131820970;
        tt_splash_wriggle_text = 2131820971;
        tt_splash_wriggle_top_text = 2131820972;
        tt_splash_wriggle_top_text_style_17 = 2131820973;
        tt_text_privacy_app_version = 2131820974;
        tt_text_privacy_development = 2131820975;
        tt_tip = 2131820976;
        tt_unlike = 2131820977;
        // Three adjacent bytesize values, one apart, matching their declaration order above.
        // Reordering these lines alone would not change which value each name gets, because each
        // line names its own field.
        tt_video_bytesize = 2131820978;
        tt_video_bytesize_M = 2131820979;
        tt_video_bytesize_MB = 2131820980;
        tt_video_continue_play = 2131820981;
        tt_video_dial_phone = 2131820982;
        tt_video_dial_replay = 2131820983;
        tt_video_download_apk = 2131820984;
        tt_video_mobile_go_detail = 2131820985;
        tt_video_retry_des_txt = 2131820986;
        tt_video_without_wifi_tips = 2131820987;
        tt_web_title_default = 2131820988;
        // Final assignment. The static initializer completes only after this line, and only then
        // can any reader see a field's value.
        tt_will_play = 2131820989;
    }
    
    /**
     * The private, empty constructor means no code outside this class can create an instance.
     * Since nothing here calls it either, the class is never instantiated and acts only as a
     * holder for its static fields.
     */
    private R$string() {
    }
}
