/*
 * Maps each drawable resource name to the int ID under which the Android resource table stores
 * that drawable, so calling code can pass a constant such as abc_vector_test to Resources or to
 * view setters instead of looking the resource up by string. Every member is a static final int
 * with no logic, no shared mutable state and no required call order. A value is only meaningful to
 * the Resources of the package whose table defines it. All constants share the upper half 0x7f08,
 * and their values rise strictly from the first declaration to the last, so no two constants are
 * equal.
 */
package com.welsalia.database;

/**
 * Holds only static constants, and being final it cannot be subclassed. A reference such as
 * R$drawable.ksad_ic_fire is a compile-time constant to javac, so the number itself is copied into
 * every class that reads it. A changed value here therefore reaches those classes only after they
 * are recompiled as well. Because the fields are final constants, they may also serve as case
 * labels in a switch on a resource ID.
 */
public final class R$drawable {
  /**
   * Read as 0xPPTTEEEE in the Android resource ID layout. The top byte 0x7f is the package byte
   * used for an application's own package, 0x08 is the type byte that every constant in this class
   * shares, and the low 16 bits, here 0x00a0 or 160, are the entry index within that type. Since
   * the entry part starts well above zero, no constant here equals 0, the value the platform
   * treats as no resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800a0;

  public static final int abc_action_bar_item_background_material = 0x7f0800a1;

  /**
   * The abc_ entries run from 0x7f0800a0 up to 0x7f0800ee with a step of exactly one between
   * neighbours. That spacing follows from the names sorting next to each other; it is not a rule
   * that code may compute IDs from.
   */
  public static final int abc_btn_borderless_material = 0x7f0800a2;

  public static final int abc_btn_check_material = 0x7f0800a3;

  /**
   * An _anim entry and its plain counterpart are separate IDs. Passing one where the other is
   * meant still resolves, because both are declared, so a mix-up shows up only at runtime as a
   * different image rather than as a compile or lookup error.
   */
  public static final int abc_btn_check_material_anim = 0x7f0800a4;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800a5;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800a6;

  public static final int abc_btn_colored_material = 0x7f0800a7;

  public static final int abc_btn_default_mtrl_shape = 0x7f0800a8;

  public static final int abc_btn_radio_material = 0x7f0800a9;

  public static final int abc_btn_radio_material_anim = 0x7f0800aa;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800ab;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800ac;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800ad;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800ae;

  public static final int abc_cab_background_internal_bg = 0x7f0800af;

  public static final int abc_cab_background_top_material = 0x7f0800b0;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800b1;

  public static final int abc_control_background_material = 0x7f0800b2;

  public static final int abc_dialog_material_background = 0x7f0800b3;

  public static final int abc_edit_text_material = 0x7f0800b4;

  public static final int abc_ic_ab_back_material = 0x7f0800b5;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800b6;

  public static final int abc_ic_clear_material = 0x7f0800b7;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800b8;

  public static final int abc_ic_go_search_api_material = 0x7f0800b9;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800ba;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800bb;

  public static final int abc_ic_menu_overflow_material = 0x7f0800bc;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800bd;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800be;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800bf;

  public static final int abc_ic_search_api_material = 0x7f0800c0;

  public static final int abc_ic_voice_search_api_material = 0x7f0800c1;

  public static final int abc_item_background_holo_dark = 0x7f0800c2;

  public static final int abc_item_background_holo_light = 0x7f0800c3;

  public static final int abc_list_divider_material = 0x7f0800c4;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800c5;

  public static final int abc_list_focused_holo = 0x7f0800c6;

  public static final int abc_list_longpressed_holo = 0x7f0800c7;

  public static final int abc_list_pressed_holo_dark = 0x7f0800c8;

  public static final int abc_list_pressed_holo_light = 0x7f0800c9;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800ca;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800cb;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800cc;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800cd;

  public static final int abc_list_selector_holo_dark = 0x7f0800ce;

  public static final int abc_list_selector_holo_light = 0x7f0800cf;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d0;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800d1;

  public static final int abc_ratingbar_indicator_material = 0x7f0800d2;

  public static final int abc_ratingbar_material = 0x7f0800d3;

  public static final int abc_ratingbar_small_material = 0x7f0800d4;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800d5;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d6;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d7;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800d8;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800d9;

  public static final int abc_seekbar_thumb_material = 0x7f0800da;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800db;

  public static final int abc_seekbar_track_material = 0x7f0800dc;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800dd;

  public static final int abc_spinner_textfield_background_material = 0x7f0800de;

  public static final int abc_star_black_48dp = 0x7f0800df;

  public static final int abc_star_half_black_48dp = 0x7f0800e0;

  public static final int abc_switch_thumb_material = 0x7f0800e1;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800e2;

  public static final int abc_tab_indicator_material = 0x7f0800e3;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800e4;

  public static final int abc_text_cursor_material = 0x7f0800e5;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800e6;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800e7;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800e8;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800e9;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ea;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800eb;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ec;

  public static final int abc_textfield_search_material = 0x7f0800ed;

  public static final int abc_vector_test = 0x7f0800ee;

  /**
   * ahzy_arrow_right sits at 0x7f0800ef, and the next constant jumps to 0x7f0800ff, a gap of 16.
   * Adding 1 to one constant to reach the next therefore yields integers that match no field
   * declared here.
   */
  public static final int ahzy_arrow_right = 0x7f0800ef;

  /**
   * The anythink_ entries span 0x7f0800ff to 0x7f08018e with several gaps, for example 0x10c to
   * 0x111 and 0x11d to 0x11f. Code that needs all of them must name each field rather than loop
   * over a numeric range.
   */
  public static final int anythink_browser_close_icon = 0x7f0800ff;

  public static final int anythink_browser_left_icon = 0x7f080100;

  public static final int anythink_browser_refresh_icon = 0x7f080101;

  public static final int anythink_browser_right_icon = 0x7f080102;

  public static final int anythink_browser_unleft_icon = 0x7f080103;

  public static final int anythink_browser_unright_icon = 0x7f080104;

  public static final int anythink_confirm_dialog_btn_cta = 0x7f080105;

  public static final int anythink_core_blue_corner_button_bg = 0x7f080106;

  public static final int anythink_core_icon_close = 0x7f080107;

  public static final int anythink_core_loading = 0x7f080108;

  public static final int anythink_core_warn_icon = 0x7f080109;

  public static final int anythink_interstitial_loading_default = 0x7f08010a;

  public static final int anythink_myoffer_ad_logo = 0x7f08010b;

  public static final int anythink_myoffer_ad_logo_default = 0x7f08010c;

  /**
   * The jump from 0x7f08010c to 0x7f080111 is one of the gaps noted above. Entry indices in this
   * class are not positions in the class: anythink_myoffer_arrow_up is only the 95th field, but
   * its entry index is 0x111, or 273.
   */
  public static final int anythink_myoffer_arrow_up = 0x7f080111;

  public static final int anythink_myoffer_banner_close = 0x7f080112;

  public static final int anythink_myoffer_base_close_icon = 0x7f080113;

  public static final int anythink_myoffer_base_skip_icon = 0x7f080114;

  public static final int anythink_myoffer_bg_banner = 0x7f080117;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f080118;

  public static final int anythink_myoffer_bg_banner_native = 0x7f080119;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f08011a;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f08011b;

  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f08011c;

  public static final int anythink_myoffer_bg_btn_player_action_36 = 0x7f08011d;

  public static final int anythink_myoffer_bg_button_round_border_white = 0x7f08011f;

  public static final int anythink_myoffer_bg_circle_white = 0x7f080120;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f080121;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f080122;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f080123;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f080124;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f080125;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f080126;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f080127;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f080129;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f08012a;

  public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f08012c;

  public static final int anythink_myoffer_bg_single_pic_splash_shake = 0x7f08012d;

  public static final int anythink_myoffer_bg_white_radius_14 = 0x7f080132;

  public static final int anythink_myoffer_close_icon = 0x7f080134;

  public static final int anythink_myoffer_dash_white_line = 0x7f080135;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f080136;

  public static final int anythink_myoffer_feedback_icon = 0x7f080137;

  public static final int anythink_myoffer_g2c_fullori_bg = 0x7f08013c;

  public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f08013d;

  public static final int anythink_myoffer_g2c_fullori_finger = 0x7f08013e;

  public static final int anythink_myoffer_g2c_gesture_bg = 0x7f080140;

  public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f080144;

  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f080145;

  public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f080149;

  public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f08014a;

  public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f08014b;

  public static final int anythink_myoffer_g2c_slide_finger = 0x7f08014c;

  public static final int anythink_myoffer_guide_to_click_finger = 0x7f080150;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f080151;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f080152;

  public static final int anythink_myoffer_icon_red_packet = 0x7f080154;

  public static final int anythink_myoffer_invalid_button_shape = 0x7f080156;

  public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f080157;

  public static final int anythink_myoffer_left_white_arrow = 0x7f080158;

  public static final int anythink_myoffer_letter_bottom = 0x7f080159;

  public static final int anythink_myoffer_letter_tip = 0x7f08015a;

  public static final int anythink_myoffer_letter_top = 0x7f08015b;

  public static final int anythink_myoffer_loading = 0x7f08015c;

  public static final int anythink_myoffer_native_bg_desc = 0x7f08015e;

  public static final int anythink_myoffer_open_icon_gold = 0x7f08015f;

  public static final int anythink_myoffer_panel_textview_2 = 0x7f080160;

  public static final int anythink_myoffer_panel_textview_banner = 0x7f080161;

  public static final int anythink_myoffer_player_fail = 0x7f080162;

  public static final int anythink_myoffer_player_replay = 0x7f080163;

  public static final int anythink_myoffer_player_resume = 0x7f080164;

  public static final int anythink_myoffer_red_packet_bottom_half = 0x7f080165;

  public static final int anythink_myoffer_red_packet_cta_button = 0x7f080166;

  public static final int anythink_myoffer_red_packet_ec_bottom = 0x7f080167;

  public static final int anythink_myoffer_red_packet_ec_icon = 0x7f080168;

  public static final int anythink_myoffer_red_packet_ec_poster = 0x7f080169;

  /**
   * frame1 through frame6 hold the consecutive values 0x7f08016a to 0x7f08016f only because their
   * names sort together. A list of animation frames built from these should name all six
   * constants, because IDs can change whenever the resource set changes and the next build is run.
   */
  public static final int anythink_myoffer_red_packet_frame1 = 0x7f08016a;

  public static final int anythink_myoffer_red_packet_frame2 = 0x7f08016b;

  public static final int anythink_myoffer_red_packet_frame3 = 0x7f08016c;

  public static final int anythink_myoffer_red_packet_frame4 = 0x7f08016d;

  public static final int anythink_myoffer_red_packet_frame5 = 0x7f08016e;

  public static final int anythink_myoffer_red_packet_frame6 = 0x7f08016f;

  public static final int anythink_myoffer_red_packet_receive_page_top = 0x7f080170;

  public static final int anythink_myoffer_red_packet_top_half = 0x7f080171;

  public static final int anythink_myoffer_reward_icon = 0x7f080172;

  public static final int anythink_myoffer_right_arrow = 0x7f080173;

  public static final int anythink_myoffer_rp_second_endcard_bg = 0x7f080174;

  public static final int anythink_myoffer_second_endcard_bg = 0x7f080175;

  public static final int anythink_myoffer_seek_bar_icon = 0x7f080176;

  public static final int anythink_myoffer_shake_icon = 0x7f080177;

  public static final int anythink_myoffer_skip_icon = 0x7f080178;

  public static final int anythink_myoffer_splash_ad_label_bg = 0x7f08017c;

  public static final int anythink_myoffer_splash_bg_info = 0x7f08017d;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f08017e;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f08017f;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f080180;

  public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f080183;

  public static final int anythink_myoffer_splash_bg_skip = 0x7f080184;

  public static final int anythink_myoffer_splash_endcard_header_bg = 0x7f080185;

  public static final int anythink_myoffer_splash_star = 0x7f080186;

  public static final int anythink_myoffer_splash_star_gray = 0x7f080187;

  public static final int anythink_myoffer_video_mute_icon = 0x7f080188;

  public static final int anythink_myoffer_video_mute_icon_s = 0x7f080189;

  public static final int anythink_myoffer_video_mute_v2 = 0x7f08018a;

  public static final int anythink_myoffer_video_no_mute_v2 = 0x7f08018b;

  public static final int anythink_myoffer_webview_bg_reload_button = 0x7f08018c;

  public static final int anythink_myoffer_webview_reload_icon = 0x7f08018d;

  public static final int anythink_player_view_placeholder_icon = 0x7f08018e;

  /**
   * The two avd_ entries are adjacent, 0x196 and 0x197. Swapping them still compiles and resolves,
   * so the only guard against using the hide image for show is the field name.
   */
  public static final int avd_hide_password = 0x7f080196;

  public static final int avd_show_password = 0x7f080197;

  public static final int bd_bg_blur_white = 0x7f08019a;

  public static final int bd_bg_round_corner_blue = 0x7f08019c;

  public static final int bd_bg_square_round_corner_blue = 0x7f08019d;

  /**
   * The step from bd_bg_square_round_corner_blue at 0x19d to bd_progress_bar_horizontal_blue at
   * 0x1e8 is 75, the largest gap so far. It shows again that these values are sparse.
   */
  public static final int bd_progress_bar_horizontal_blue = 0x7f0801e8;

  public static final int bd_rsp_big_red_heart = 0x7f0801e9;

  public static final int bd_rsp_small_red_heart = 0x7f0801ea;

  public static final int btn_checkbox_checked_mtrl = 0x7f0801ed;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ee;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801ef;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801f0;

  /**
   * Field names must match the resource names exactly, spelling included, because each field name
   * is the name under which the drawable is filed. Renaming a constant without renaming the
   * resource breaks the link between them.
   */
  public static final int btn_pricacy_policy_enter_bg = 0x7f0801f1;

  public static final int btn_radio_off_mtrl = 0x7f0801f2;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801f3;

  public static final int btn_radio_on_mtrl = 0x7f0801f4;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801f5;

  public static final int btn_update_cancel_bg = 0x7f0801f6;

  public static final int btn_update_now_bg = 0x7f0801f7;

  /**
   * The design_ entries start at 0x7f08024b, after a gap of 84 entries from btn_update_now_bg at
   * 0x1f7. Their relative order still follows name order.
   */
  public static final int design_fab_background = 0x7f08024b;

  public static final int design_ic_visibility = 0x7f08024c;

  public static final int design_ic_visibility_off = 0x7f08024d;

  public static final int design_password_eye = 0x7f08024e;

  public static final int design_snackbar_background = 0x7f08024f;

  /**
   * gdt_ic_express_pause and gdt_ic_express_play are neighbours, 0x338 and 0x339, because their
   * names sort together, not because they are paired in any way the code enforces.
   */
  public static final int gdt_ic_express_pause = 0x7f080338;

  public static final int gdt_ic_express_play = 0x7f080339;

  public static final int ic_back_close = 0x7f08033f;

  public static final int ic_clock_black_24dp = 0x7f080341;

  public static final int ic_close = 0x7f080342;

  public static final int ic_keyboard_black_24dp = 0x7f080365;

  public static final int ic_login_agree_select = 0x7f080366;

  public static final int ic_login_agree_unselect = 0x7f080367;

  public static final int ic_m3_chip_check = 0x7f080368;

  public static final int ic_m3_chip_checked_circle = 0x7f080369;

  public static final int ic_m3_chip_close = 0x7f08036a;

  /**
   * Both ic_m3_chip_ and ic_mtrl_ names appear here, separated by a gap from 0x36a to 0x3f2. These
   * IDs must not be persisted to disk or a database across app updates, since they can change
   * between builds; storing the name and resolving it with Resources.getIdentifier survives such a
   * change.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0803f2;

  public static final int ic_mtrl_chip_checked_black = 0x7f0803f3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0803f4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0803f5;

  public static final int ic_qq = 0x7f0803f6;

  public static final int ic_stat_bd_notif_download = 0x7f0803f7;

  public static final int ic_wechat = 0x7f080401;

  /**
   * The ksad_ block is the largest run in this class, from 0x7f080499 to 0x7f080588, with
   * scattered gaps such as 0x49b to 0x49d and 0x4b2 to 0x4bd. Each field in it is an ordinary
   * drawable ID like the others.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080499;

  public static final int ksad_ad_dislike_gray = 0x7f08049a;

  public static final int ksad_ad_hand = 0x7f08049b;

  public static final int ksad_ad_live_end = 0x7f08049d;

  public static final int ksad_api_default_app_icon = 0x7f08049e;

  public static final int ksad_arrow_left = 0x7f08049f;

  public static final int ksad_author_icon_bg = 0x7f0804a1;

  public static final int ksad_click_wave_bg = 0x7f0804a3;

  public static final int ksad_compliance_view_bg = 0x7f0804a5;

  public static final int ksad_compliance_white_bg = 0x7f0804a6;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0804a7;

  public static final int ksad_coupon_dialog_bg = 0x7f0804a8;

  public static final int ksad_default_app_icon = 0x7f0804a9;

  public static final int ksad_download_progress_mask_bg = 0x7f0804aa;

  public static final int ksad_draw_bottom_bg = 0x7f0804ab;

  public static final int ksad_draw_card_close = 0x7f0804ac;

  public static final int ksad_draw_card_white_bg = 0x7f0804ad;

  public static final int ksad_draw_concert_light_bg = 0x7f0804ae;

  public static final int ksad_draw_convert_light_press = 0x7f0804af;

  public static final int ksad_draw_convert_light_unpress = 0x7f0804b0;

  public static final int ksad_draw_convert_normal_bg = 0x7f0804b1;

  public static final int ksad_draw_download_progress = 0x7f0804b2;

  public static final int ksad_feed_app_download_before_bg = 0x7f0804bd;

  public static final int ksad_feed_download_progress = 0x7f0804c0;

  public static final int ksad_feed_immerse_image_bg = 0x7f0804c2;

  public static final int ksad_feed_immerse_video_bg = 0x7f0804c3;

  public static final int ksad_feed_shake_bg = 0x7f0804c6;

  public static final int ksad_feed_webview_bg = 0x7f0804c7;

  public static final int ksad_ic_arrow_right = 0x7f0804c8;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0804c9;

  public static final int ksad_ic_clock = 0x7f0804ca;

  public static final int ksad_ic_clock_grey = 0x7f0804cb;

  public static final int ksad_ic_default_user_avatar = 0x7f0804cc;

  public static final int ksad_ic_fire = 0x7f0804cd;

  public static final int ksad_ic_reflux_recommend = 0x7f0804ce;

  public static final int ksad_ic_rotate_line = 0x7f0804cf;

  public static final int ksad_ic_rotate_phone = 0x7f0804d0;

  public static final int ksad_ic_shake_hand = 0x7f0804d2;

  public static final int ksad_ic_shake_phone = 0x7f0804d3;

  public static final int ksad_icon_auto_close = 0x7f0804d4;

  public static final int ksad_image_player_sweep1 = 0x7f0804d5;

  public static final int ksad_image_player_sweep2 = 0x7f0804d6;

  public static final int ksad_install_dialog_bg = 0x7f0804d7;

  public static final int ksad_install_tips_bg = 0x7f0804d8;

  public static final int ksad_install_tips_bottom_bg = 0x7f0804d9;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0804da;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0804db;

  public static final int ksad_install_tips_ic_close = 0x7f0804dc;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0804dd;

  public static final int ksad_interstitial_btn_bg = 0x7f0804de;

  public static final int ksad_interstitial_btn_voice = 0x7f0804df;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0804e0;

  public static final int ksad_interstitial_close = 0x7f0804e1;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0804e2;

  public static final int ksad_interstitial_left_arrow = 0x7f0804e3;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0804e4;

  public static final int ksad_interstitial_mute = 0x7f0804e5;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0804e6;

  public static final int ksad_interstitial_right_arrow = 0x7f0804e7;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0804e8;

  public static final int ksad_interstitial_toast_bg = 0x7f0804e9;

  public static final int ksad_interstitial_toast_logo = 0x7f0804ea;

  public static final int ksad_interstitial_unmute = 0x7f0804eb;

  public static final int ksad_interstitial_video_play = 0x7f0804ec;

  public static final int ksad_jinniu_light_sweep = 0x7f0804ed;

  /**
   * The doubled ksad_ksad_ prefix belongs to the resource name as it stands. References must spell
   * it in full, and the three entries still sort between ksad_jinniu_light_sweep at 0x4ed and
   * ksad_live_icon_corner_badge_bg at 0x4f1.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0804ee;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0804ef;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0804f0;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f0804f1;

  public static final int ksad_live_top_back = 0x7f0804f2;

  public static final int ksad_logo_bg_big_radius = 0x7f0804f3;

  public static final int ksad_logo_gray = 0x7f0804f4;

  public static final int ksad_logo_white = 0x7f0804f5;

  public static final int ksad_main_color_card_bg = 0x7f0804f6;

  public static final int ksad_message_toast_2_bg = 0x7f0804f7;

  public static final int ksad_message_toast_bg = 0x7f0804f8;

  /**
   * After ksad_message_toast_bg at 0x4f8 the values skip to 0x4fd. Comparing a runtime ID against
   * a range like 0x7f0804f8 to 0x7f0804fd to detect toast drawables would be wrong, because no
   * declared constant lies inside that span.
   */
  public static final int ksad_native_video_duration_bg = 0x7f0804fd;

  public static final int ksad_navi_back_selector = 0x7f0804fe;

  public static final int ksad_navi_close_selector = 0x7f0804ff;

  public static final int ksad_navigation_back = 0x7f080500;

  public static final int ksad_navigation_back_pressed = 0x7f080501;

  public static final int ksad_navigation_close = 0x7f080502;

  public static final int ksad_navigation_close_pressed = 0x7f080503;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080504;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080505;

  public static final int ksad_notification_default_icon = 0x7f080506;

  public static final int ksad_notification_install_bg = 0x7f080507;

  public static final int ksad_notification_progress = 0x7f080508;

  public static final int ksad_notification_small_icon = 0x7f080509;

  public static final int ksad_page_close = 0x7f08050a;

  public static final int ksad_photo_video_play_icon_2 = 0x7f08050b;

  public static final int ksad_play_again_dialog_img = 0x7f08050c;

  public static final int ksad_play_again_dialog_img_bg = 0x7f08050d;

  public static final int ksad_playable_pre_tips_bg = 0x7f08050e;

  public static final int ksad_reward_apk_stars_divider = 0x7f08050f;

  public static final int ksad_reward_apk_tags_divider = 0x7f080510;

  public static final int ksad_reward_call_bg = 0x7f080511;

  public static final int ksad_reward_card_bg = 0x7f080512;

  public static final int ksad_reward_card_close = 0x7f080513;

  public static final int ksad_reward_card_tag_bg = 0x7f080514;

  public static final int ksad_reward_card_tag_white_bg = 0x7f080515;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080516;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080517;

  public static final int ksad_reward_follow_add = 0x7f080518;

  public static final int ksad_reward_follow_arrow_down = 0x7f080519;

  public static final int ksad_reward_gift = 0x7f08051a;

  public static final int ksad_reward_install_btn_bg = 0x7f08051b;

  public static final int ksad_reward_jinniu_close = 0x7f08051c;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f08051d;

  public static final int ksad_reward_live_app_download_bg = 0x7f08051e;

  public static final int ksad_reward_live_download_progress = 0x7f08051f;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080520;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f080521;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080522;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080523;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080524;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080525;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080526;

  public static final int ksad_reward_preview_bottom_bg = 0x7f080527;

  public static final int ksad_reward_preview_close = 0x7f080528;

  public static final int ksad_reward_preview_top_gift = 0x7f080529;

  public static final int ksad_reward_preview_topbar_progress = 0x7f08052a;

  public static final int ksad_reward_red_right_arrow = 0x7f08052b;

  public static final int ksad_reward_reflux_recommand = 0x7f08052c;

  public static final int ksad_reward_reflux_title_close = 0x7f08052d;

  public static final int ksad_reward_step_big_icon_forground = 0x7f08052e;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08052f;

  public static final int ksad_reward_step_icon_checked = 0x7f080530;

  public static final int ksad_reward_task_dialog_bg = 0x7f080531;

  public static final int ksad_sdk_logo = 0x7f080532;

  public static final int ksad_seconed_confirm_bg = 0x7f080533;

  public static final int ksad_seekbar_btn_slider = 0x7f080534;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f080535;

  public static final int ksad_shake_center_bg = 0x7f080536;

  public static final int ksad_shake_layout_bg = 0x7f080537;

  public static final int ksad_shake_tips_bg = 0x7f080538;

  public static final int ksad_shake_tips_icon_bg = 0x7f080539;

  public static final int ksad_skip_view_bg = 0x7f08053a;

  public static final int ksad_slide_hand = 0x7f08053b;

  public static final int ksad_slide_hand_bg = 0x7f08053c;

  public static final int ksad_splash_actionbar_bg = 0x7f08053e;

  public static final int ksad_splash_bg_slide = 0x7f080540;

  public static final int ksad_splash_default_bgimg = 0x7f080541;

  public static final int ksad_splash_default_icon = 0x7f080542;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080544;

  public static final int ksad_splash_endcard_close = 0x7f080545;

  public static final int ksad_splash_endcard_close_bg = 0x7f080546;

  public static final int ksad_splash_endcard_giftbox = 0x7f080547;

  public static final int ksad_splash_endcard_title = 0x7f080548;

  public static final int ksad_splash_float_white_bg = 0x7f080549;

  public static final int ksad_splash_hand = 0x7f08054a;

  public static final int ksad_splash_hand_lb = 0x7f08054b;

  public static final int ksad_splash_hand_lt = 0x7f08054c;

  public static final int ksad_splash_hand_rb = 0x7f08054d;

  public static final int ksad_splash_hand_rt = 0x7f08054e;

  public static final int ksad_splash_logo = 0x7f080550;

  public static final int ksad_splash_logo_bg = 0x7f080551;

  public static final int ksad_splash_mute = 0x7f080552;

  public static final int ksad_splash_mute_pressed = 0x7f080553;

  public static final int ksad_splash_side_bg = 0x7f08055b;

  public static final int ksad_splash_sound_selector = 0x7f080561;

  public static final int ksad_splash_unmute = 0x7f080562;

  public static final int ksad_splash_unmute_pressed = 0x7f080563;

  public static final int ksad_splash_vplus_close = 0x7f080565;

  public static final int ksad_split_mini_video_close_btn = 0x7f080566;

  public static final int ksad_star_checked = 0x7f080567;

  public static final int ksad_star_half = 0x7f080568;

  public static final int ksad_star_unchecked = 0x7f080569;

  public static final int ksad_tips_card_bg = 0x7f08056a;

  public static final int ksad_toast_corner_bg = 0x7f08056b;

  public static final int ksad_toast_text = 0x7f08056c;

  public static final int ksad_video_actionbar_app_progress = 0x7f08056d;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08056e;

  public static final int ksad_video_actionbar_cover_normal = 0x7f08056f;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080570;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080571;

  /**
   * The 12, 16 and 20 variants sit at 0x572, 0x573 and 0x574. The digits are part of each name and
   * carry no meaning that the code here reads.
   */
  public static final int ksad_video_app_12_bg = 0x7f080572;

  public static final int ksad_video_app_16_bg = 0x7f080573;

  public static final int ksad_video_app_20_bg = 0x7f080574;

  public static final int ksad_video_btn_bg = 0x7f080575;

  public static final int ksad_video_closedialog_bg = 0x7f080576;

  public static final int ksad_video_install_bg = 0x7f080577;

  public static final int ksad_video_play_165 = 0x7f080578;

  public static final int ksad_video_play_176 = 0x7f080579;

  public static final int ksad_video_player_back_btn = 0x7f08057a;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08057b;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08057c;

  public static final int ksad_video_player_pause_btn = 0x7f08057d;

  public static final int ksad_video_player_pause_center = 0x7f08057e;

  public static final int ksad_video_player_play_btn = 0x7f08057f;

  public static final int ksad_video_progress = 0x7f080580;

  public static final int ksad_video_progress_normal = 0x7f080581;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080582;

  public static final int ksad_video_reward_icon = 0x7f080583;

  public static final int ksad_video_skip_icon = 0x7f080584;

  public static final int ksad_video_sound_close = 0x7f080585;

  public static final int ksad_video_sound_open = 0x7f080586;

  public static final int ksad_video_sound_selector = 0x7f080587;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080588;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080589;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08058a;

  public static final int ksad_web_reward_task_img = 0x7f08058b;

  public static final int ksad_web_reward_task_text_bg = 0x7f08058c;

  public static final int ksad_web_tip_bar_close_button = 0x7f08058d;

  /**
   * live_loading_anim at 0x58e and live_loading_background at 0x58f are adjacent. The names alone
   * tell which drawable plays and which sits behind it.
   */
  public static final int live_loading_anim = 0x7f08058e;

  public static final int live_loading_background = 0x7f08058f;

  /**
   * m3_ sorts before material_ because '3' comes before 'a' in character order. That is why the
   * m3_ run at 0x591 to 0x598 precedes material_ at 0x599 to 0x5a2.
   */
  public static final int m3_appbar_background = 0x7f080591;

  public static final int m3_popupmenu_background_overlay = 0x7f080592;

  public static final int m3_radiobutton_ripple = 0x7f080593;

  public static final int m3_selection_control_ripple = 0x7f080594;

  public static final int m3_tabs_background = 0x7f080595;

  public static final int m3_tabs_line_indicator = 0x7f080596;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080597;

  public static final int m3_tabs_transparent_background = 0x7f080598;

  public static final int material_cursor_drawable = 0x7f080599;

  public static final int material_ic_calendar_black_24dp = 0x7f08059a;

  public static final int material_ic_clear_black_24dp = 0x7f08059b;

  public static final int material_ic_edit_black_24dp = 0x7f08059c;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08059d;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08059e;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08059f;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805a0;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805a1;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805a2;

  /**
   * mtrl_ resumes at 0x5c9 after material_ ends at 0x5a2, a gap of 39, even though both name
   * groups sit side by side alphabetically.
   */
  public static final int mtrl_dialog_background = 0x7f0805c9;

  public static final int mtrl_dropdown_arrow = 0x7f0805ca;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0805cb;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0805cc;

  public static final int mtrl_ic_cancel = 0x7f0805cd;

  public static final int mtrl_ic_error = 0x7f0805ce;

  public static final int mtrl_navigation_bar_item_background = 0x7f0805cf;

  public static final int mtrl_popupmenu_background = 0x7f0805d0;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0805d1;

  public static final int mtrl_tabs_default_indicator = 0x7f0805d2;

  public static final int navigation_empty_icon = 0x7f0805d3;

  /**
   * The notification_ entries occupy 0x5d4 to 0x5de without gaps, followed directly by
   * notify_panel_notification_icon_bg at 0x5df.
   */
  public static final int notification_action_background = 0x7f0805d4;

  public static final int notification_bg = 0x7f0805d5;

  public static final int notification_bg_low = 0x7f0805d6;

  public static final int notification_bg_low_normal = 0x7f0805d7;

  public static final int notification_bg_low_pressed = 0x7f0805d8;

  public static final int notification_bg_normal = 0x7f0805d9;

  public static final int notification_bg_normal_pressed = 0x7f0805da;

  public static final int notification_icon_background = 0x7f0805db;

  public static final int notification_template_icon_bg = 0x7f0805dc;

  public static final int notification_template_icon_low_bg = 0x7f0805dd;

  public static final int notification_tile_bg = 0x7f0805de;

  public static final int notify_panel_notification_icon_bg = 0x7f0805df;

  public static final int public_fff_fff_16_bg = 0x7f0805e1;

  /**
   * The qmui_ entries run contiguously from 0x5e2 to 0x602, 33 constants in all. The qmui_s_ names
   * sort inside that run because 's' follows 'i' and 'p'.
   */
  public static final int qmui_divider = 0x7f0805e2;

  public static final int qmui_divider_bottom_bitmap = 0x7f0805e3;

  public static final int qmui_divider_top_bitmap = 0x7f0805e4;

  public static final int qmui_icon_checkbox_checked = 0x7f0805e5;

  public static final int qmui_icon_checkbox_normal = 0x7f0805e6;

  public static final int qmui_icon_checkmark = 0x7f0805e7;

  public static final int qmui_icon_chevron = 0x7f0805e8;

  public static final int qmui_icon_notify_done = 0x7f0805e9;

  public static final int qmui_icon_notify_error = 0x7f0805ea;

  public static final int qmui_icon_notify_info = 0x7f0805eb;

  public static final int qmui_icon_popup_close = 0x7f0805ec;

  public static final int qmui_icon_popup_close_with_bg = 0x7f0805ed;

  public static final int qmui_icon_pull_down = 0x7f0805ee;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0805ef;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0805f0;

  public static final int qmui_icon_scroll_bar = 0x7f0805f1;

  public static final int qmui_icon_switch_checked = 0x7f0805f2;

  public static final int qmui_icon_switch_normal = 0x7f0805f3;

  public static final int qmui_icon_tip_new = 0x7f0805f4;

  public static final int qmui_icon_topbar_back = 0x7f0805f5;

  public static final int qmui_popup_arrow_down = 0x7f0805f6;

  public static final int qmui_popup_bg = 0x7f0805f7;

  public static final int qmui_s_checkbox = 0x7f0805f8;

  public static final int qmui_s_icon_switch = 0x7f0805f9;

  public static final int qmui_s_list_item_bg_1 = 0x7f0805fa;

  public static final int qmui_s_list_item_bg_2 = 0x7f0805fb;

  public static final int qmui_s_switch_thumb = 0x7f0805fc;

  public static final int qmui_s_switch_track = 0x7f0805fd;

  public static final int qmui_switch_thumb = 0x7f0805fe;

  public static final int qmui_switch_thumb_checked = 0x7f0805ff;

  public static final int qmui_switch_track = 0x7f080600;

  public static final int qmui_switch_track_checked = 0x7f080601;

  public static final int qmui_tips_point = 0x7f080602;

  /**
   * The two test_ entries are ordinary drawable IDs, 0x645 and 0x646. Nothing in this class marks
   * them apart from the others.
   */
  public static final int test_custom_background = 0x7f080645;

  public static final int test_level_drawable = 0x7f080646;

  public static final int tooltip_frame_dark = 0x7f080647;

  public static final int tooltip_frame_light = 0x7f080648;

  /**
   * tt_appdownloader_ sorts before ttdownloader_ because '_' (0x5F) precedes 'd' (0x64). This
   * places 0x655 to 0x65b ahead of 0x6d6 to 0x6e0.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080655;

  public static final int tt_appdownloader_action_new_bg = 0x7f080656;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080657;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080658;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080659;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08065a;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08065b;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f0806d6;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0806d7;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0806d8;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0806d9;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0806da;

  public static final int ttdownloader_bg_transparent = 0x7f0806db;

  public static final int ttdownloader_bg_white_corner = 0x7f0806dc;

  public static final int ttdownloader_dash_line = 0x7f0806dd;

  public static final int ttdownloader_icon_back_arrow = 0x7f0806de;

  public static final int ttdownloader_icon_download = 0x7f0806df;

  public static final int ttdownloader_icon_yes = 0x7f0806e0;

  /**
   * This is the highest value in the class, 0x7f0807bd, entry index 1981. It is the 534th
   * constant, so the entries declared here span indices 160 to 1981 and fill only part of that
   * range.
   */
  public static final int update_top = 0x7f0807bd;
}
