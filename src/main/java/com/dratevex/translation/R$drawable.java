/*
 * Maps each drawable name to a fixed int ID that Android code hands to resource lookups such as
 * Context.getDrawable or View.setBackgroundResource in place of a file path. Each field is a
 * public static final int set from a hex literal, so the values are compile-time constants that
 * javac copies into every class that reads them. The class holds no mutable state, runs no logic,
 * and its members can be read in any order. The values rise by exactly one from line to line,
 * following the alphabetical order of the names.
 */
package com.dratevex.translation;

/**
 * Declared final and paired with the private constructor at the end, so the type works only as a
 * namespace for its constants: it cannot be subclassed or instantiated.
 */
public final class R$drawable {
  /**
   * Each ID follows the Android resource layout 0xPPTTEEEE. For 0x7f070006 the top byte 0x7f is
   * the package, the next byte 0x07 is the resource type shared by every field here, and the low
   * 16 bits 0x0006 are the entry index. The next line, abc_action_bar_item_background_material,
   * takes entry 0x0007.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  /**
   * The sequence has no gaps between neighbours. abc_btn_switch_to_on_mtrl_00012 is 0x7f070014 and
   * this line is 0x7f070015, so an ID can be checked against the one above it by adding one.
   */
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  public static final int abc_item_background_holo_light = 0x7f07002f;
  public static final int abc_list_divider_material = 0x7f070030;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  public static final int abc_list_focused_holo = 0x7f070032;
  public static final int abc_list_longpressed_holo = 0x7f070033;
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  /**
   * Long names don't change how the value is built. This entry is still just the previous ID
   * 0x7f070035 plus one, with the package and type bytes left alone.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  public static final int abc_ratingbar_material = 0x7f07003f;
  public static final int abc_ratingbar_small_material = 0x7f070040;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  public static final int abc_seekbar_track_material = 0x7f070048;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  public static final int abc_switch_thumb_material = 0x7f07004b;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  public static final int abc_tab_indicator_material = 0x7f07004d;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  public static final int abc_text_cursor_material = 0x7f07004f;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_material = 0x7f07005a;
  /**
   * Since the values run in order, hand-editing one can collide with a neighbour. For example,
   * setting abc_vector_test to 0x7f07005c would equal avd_hide_password, and two names would then
   * resolve to the same drawable.
   */
  public static final int abc_vector_test = 0x7f07005b;
  public static final int avd_hide_password = 0x7f07005c;
  public static final int avd_show_password = 0x7f07005d;
  public static final int bac_content = 0x7f07005e;
  public static final int bac_top = 0x7f07005f;
  /**
   * Digits inside a name have no effect on its value. bg_80c0c0c0_10 gets entry 0x0060 only
   * because it sorts directly after bac_top at 0x005f.
   */
  public static final int bg_80c0c0c0_10 = 0x7f070060;
  public static final int bg_dialog_my_delet = 0x7f070061;
  public static final int bg_ffd400_10 = 0x7f070062;
  public static final int bg_shuru = 0x7f070063;
  public static final int bg_toast = 0x7f070064;
  public static final int btn_checkbox_checked_mtrl = 0x7f070065;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070066;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070067;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070068;
  public static final int btn_radio_off_mtrl = 0x7f070069;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006a;
  public static final int btn_radio_on_mtrl = 0x7f07006b;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006c;
  public static final int card_77dba7_23_bottom = 0x7f07006d;
  public static final int card_77dba7_23_bottomright = 0x7f07006e;
  public static final int card_ffd400_23 = 0x7f07006f;
  public static final int card_fff9da_10 = 0x7f070070;
  public static final int card_ffffff_10 = 0x7f070071;
  public static final int card_ffffff_23 = 0x7f070072;
  public static final int card_ffffff_23_bottomleft = 0x7f070073;
  public static final int card_shape = 0x7f070074;
  /**
   * These are constant expressions, so Java accepts them as case labels in a switch over an int
   * ID. That use inlines them into the calling class as well.
   */
  public static final int cursor = 0x7f070075;
  public static final int design_bottom_navigation_item_background = 0x7f070076;
  public static final int design_fab_background = 0x7f070077;
  public static final int design_ic_visibility = 0x7f070078;
  public static final int design_ic_visibility_off = 0x7f070079;
  public static final int design_password_eye = 0x7f07007a;
  public static final int design_snackbar_background = 0x7f07007b;
  public static final int download_confirm_background_confirm = 0x7f07007c;
  public static final int download_confirm_background_landscape = 0x7f07007d;
  public static final int download_confirm_background_portrait = 0x7f07007e;
  public static final int gdt_ic_back = 0x7f07007f;
  /**
   * The step from 0x7f07007f to 0x7f070080 shows that only the low 16-bit entry field counts
   * upward. The carry from 0x7f to 0x80 stays inside that field, so the type byte remains 0x07.
   */
  public static final int gdt_ic_browse = 0x7f070080;
  public static final int gdt_ic_download = 0x7f070081;
  public static final int gdt_ic_enter_fullscreen = 0x7f070082;
  public static final int gdt_ic_exit_fullscreen = 0x7f070083;
  public static final int gdt_ic_express_back_to_port = 0x7f070084;
  public static final int gdt_ic_express_close = 0x7f070085;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f070086;
  public static final int gdt_ic_express_pause = 0x7f070087;
  public static final int gdt_ic_express_play = 0x7f070088;
  public static final int gdt_ic_express_volume_off = 0x7f070089;
  public static final int gdt_ic_express_volume_on = 0x7f07008a;
  public static final int gdt_ic_gesture_arrow_down = 0x7f07008b;
  public static final int gdt_ic_gesture_arrow_right = 0x7f07008c;
  public static final int gdt_ic_gesture_hand = 0x7f07008d;
  public static final int gdt_ic_native_back = 0x7f07008e;
  public static final int gdt_ic_native_download = 0x7f07008f;
  public static final int gdt_ic_native_volume_off = 0x7f070090;
  public static final int gdt_ic_native_volume_on = 0x7f070091;
  public static final int gdt_ic_pause = 0x7f070092;
  public static final int gdt_ic_play = 0x7f070093;
  public static final int gdt_ic_progress_thumb_normal = 0x7f070094;
  public static final int gdt_ic_replay = 0x7f070095;
  public static final int gdt_ic_seekbar_background = 0x7f070096;
  public static final int gdt_ic_seekbar_progress = 0x7f070097;
  public static final int gdt_ic_video_detail_close = 0x7f070098;
  public static final int gdt_ic_volume_off = 0x7f070099;
  public static final int gdt_ic_volume_on = 0x7f07009a;
  /**
   * Callers hold copies of these numbers after compilation rather than references to the fields.
   * If this table is regenerated with new values, any caller that was not recompiled keeps passing
   * the old number and can load a different drawable or fail the lookup.
   */
  public static final int ic_about = 0x7f07009b;
  public static final int ic_arrow_down = 0x7f07009c;
  public static final int ic_arrow_right = 0x7f07009d;
  public static final int ic_back = 0x7f07009e;
  public static final int ic_chahao = 0x7f07009f;
  public static final int ic_close = 0x7f0700a0;
  public static final int ic_collect_select = 0x7f0700a1;
  public static final int ic_collect_unselect = 0x7f0700a2;
  public static final int ic_download_confirm_close = 0x7f0700a3;
  public static final int ic_fenxiang = 0x7f0700a4;
  public static final int ic_fuzhi = 0x7f0700a5;
  public static final int ic_fuzhi_detail = 0x7f0700a6;
  public static final int ic_guanyuwomen = 0x7f0700a7;
  public static final int ic_history = 0x7f0700a8;
  public static final int ic_huhuan = 0x7f0700a9;
  public static final int ic_lajitong = 0x7f0700aa;
  /**
   * None of the IDs is zero, because each one carries 0x7f in its top byte. A zero passed to the
   * Android resource APIs is the null resource ID, so it never stands for a drawable in this
   * table.
   */
  public static final int ic_logo = 0x7f0700ab;
  public static final int ic_mtrl_checked_circle = 0x7f0700ac;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700ad;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700ae;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700af;
  public static final int ic_shezhi = 0x7f0700b0;
  public static final int ic_text_center = 0x7f0700b1;
  public static final int ic_text_left = 0x7f0700b2;
  public static final int ic_text_right = 0x7f0700b3;
  public static final int ic_volume = 0x7f0700b4;
  /**
   * Entry 0x00b5 sits between ic_volume at 0x00b4 and material_ic_clear_black_24dp at 0x00b6. This
   * matches the alphabetical ordering, since names starting with "ic_" sort before names starting
   * with "material_".
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0700b5;
  public static final int material_ic_clear_black_24dp = 0x7f0700b6;
  public static final int material_ic_edit_black_24dp = 0x7f0700b7;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700b8;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700b9;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700ba;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700bb;
  public static final int mtrl_dialog_background = 0x7f0700bc;
  public static final int mtrl_dropdown_arrow = 0x7f0700bd;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700be;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700bf;
  public static final int mtrl_ic_cancel = 0x7f0700c0;
  public static final int mtrl_ic_error = 0x7f0700c1;
  public static final int mtrl_popupmenu_background = 0x7f0700c2;
  public static final int mtrl_popupmenu_background_dark = 0x7f0700c3;
  public static final int mtrl_tabs_default_indicator = 0x7f0700c4;
  public static final int navigation_empty_icon = 0x7f0700c5;
  /**
   * Nearby names that share a prefix are still distinct entries with their own IDs.
   * notification_action_background is 0x7f0700c6 and notification_bg is 0x7f0700c7, and no value
   * repeats anywhere in the class.
   */
  public static final int notification_action_background = 0x7f0700c6;
  public static final int notification_bg = 0x7f0700c7;
  public static final int notification_bg_low = 0x7f0700c8;
  public static final int notification_bg_low_normal = 0x7f0700c9;
  public static final int notification_bg_low_pressed = 0x7f0700ca;
  public static final int notification_bg_normal = 0x7f0700cb;
  public static final int notification_bg_normal_pressed = 0x7f0700cc;
  public static final int notification_icon_background = 0x7f0700cd;
  public static final int notification_template_icon_bg = 0x7f0700ce;
  public static final int notification_template_icon_low_bg = 0x7f0700cf;
  public static final int notification_tile_bg = 0x7f0700d0;
  public static final int notify_panel_notification_icon_bg = 0x7f0700d1;
  /**
   * An ID is only meaningful against the resource table it was generated with.
   * Resources.getDrawable throws Resources.NotFoundException when it is given a number that has no
   * entry in that table.
   */
  public static final int selector_common = 0x7f0700d2;
  public static final int shape_pre_movie_time = 0x7f0700d3;
  public static final int shape_splash_skip_view_custom_bg = 0x7f0700d4;
  public static final int shouye_suishenyi = 0x7f0700d5;
  public static final int test_custom_background = 0x7f0700d6;
  public static final int tooltip_frame_dark = 0x7f0700d7;
  /**
   * This is the last constant, at entry 0x00d8. Counting from 0x0006 through 0x00d8 gives 211 IDs,
   * one for each field declared above.
   */
  public static final int tooltip_frame_light = 0x7f0700d8;
  /**
   * The private constructor stops instances from being created. Every member is static, so an
   * instance would carry no data anyway.
   */
  private R$drawable() {}
}
