/*
 * Gives each named image or shape a fixed int id, stored as a static final field of a final class
 * that cannot be instantiated, so other code can pass a field name instead of a bare number. Most
 * fields take a hex literal in their declaration and are compile-time constants. The 33 others are
 * declared blank and get their values in the static block at the end, which the JVM runs once when
 * the class is first initialized. The two kinds give the same numbers at run time but differ at
 * compile time, as noted on the fields. Every field is final, there is no mutable state, and the
 * only method is the private constructor.
 */
package com.ixdelix.tangba;

/**
 * Final, with only static fields and a private constructor, so it can be neither subclassed nor
 * instantiated; callers read ids straight off the class, as in R$drawable.add_photo. Reading a
 * literal-initialized field does not initialize the class, because javac copies the value into the
 * caller. Reading one of the blank finals does initialize it, which runs the static block first.
 */
public final class R$drawable {
  /**
   * Every literal here shares the high bits 0x7f08, and only the low 16 bits change from name to
   * name. This one, 0x7f080007, prints as 2131230727 when logged as a plain int (0x7f080000 is
   * 2131230720, plus 7). Because the initializer is a constant expression, javac copies 0x7f080007
   * into each class that uses the field. A changed value here only reaches those classes when they
   * are compiled again.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The suffixes 000 and 015 do not decide the ids: this field and the next are one apart,
   * 0x7f08000c and 0x7f08000d. A number inside a name therefore cannot be used to work out its id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Ends a run that starts at 0x7f080007 and rises by one per field. The next field, add_photo,
   * steps from 0x5c to 0x60 in the low bits, a jump of four. An id here cannot be found by adding
   * a fixed offset to a neighbour's id.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int add_photo = 0x7f080060;

  /**
   * Blank final with no initializer, so it is not a compile-time constant: it cannot be a case
   * label in a switch, and javac emits a field read instead of inlining a number. The static block
   * sets it to 0x7f080061, between add_photo at 0x7f080060 and alarm_default_btn at 0x7f080062,
   * which keeps the ids rising in declaration order.
   */
  public static final int alarm_bloodsugar_icon;

  public static final int alarm_default_btn = 0x7f080062;

  /**
   * Set in the static block to 0x7f080063, the one slot between alarm_default_btn at 0x7f080062
   * and alarm_prompt_icon at 0x7f080064. After initialization, the fields from add_photo to
   * alarm_select_btn hold six consecutive ids, 0x60 through 0x65 in the low bits.
   */
  public static final int alarm_drug_icon;

  public static final int alarm_prompt_icon = 0x7f080064;

  public static final int alarm_select_btn = 0x7f080065;

  /**
   * arrow_down is 0x7f080069 and arrow_up, two declarations later, is 0x7f08006d, a step of four.
   * Adjacent names often have ids that are not adjacent.
   */
  public static final int arrow_down = 0x7f080069;

  public static final int arrow_up = 0x7f08006d;

  public static final int audio_placeholder = 0x7f08006f;

  public static final int authsdk_bg_loading_dialog = 0x7f080070;

  public static final int authsdk_checkbox_checked_bg = 0x7f080071;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f080072;

  public static final int authsdk_dialog_login_btn_bg = 0x7f080073;

  public static final int authsdk_dialog_shape_corner = 0x7f080074;

  public static final int authsdk_load_dot_white = 0x7f080075;

  public static final int authsdk_return_bg = 0x7f080076;

  public static final int authsdk_waiting_icon = 0x7f080077;

  /**
   * The hide and show fields are one apart, 0x7f080078 and 0x7f080079. Swapping the two names at a
   * use site still compiles, so a mix-up shows only in behaviour, not as a build error.
   */
  public static final int avd_hide_password = 0x7f080078;

  public static final int avd_show_password = 0x7f080079;

  public static final int b_add_circle_primary = 0x7f08007a;

  public static final int b_arrow_right_white = 0x7f08007b;

  public static final int b_btn_check_ixdelix = 0x7f08007c;

  public static final int b_btn_check_ixdelix_dark = 0x7f08007d;

  public static final int b_btn_check_to_off_bl_white = 0x7f08007e;

  public static final int b_btn_check_to_on_bl_000 = 0x7f08007f;

  public static final int b_btn_check_to_on_bl_007 = 0x7f080080;

  public static final int b_btn_check_to_on_bl_015 = 0x7f080081;

  public static final int b_common_btn_radius_selector = 0x7f080082;

  public static final int b_common_btn_radius_selector_white = 0x7f080083;

  public static final int b_common_btn_radius_stroke_selector = 0x7f080084;

  public static final int b_common_btn_selector = 0x7f080085;

  public static final int b_common_btn_stroke_selector = 0x7f080086;

  public static final int b_common_search_btn_selector = 0x7f080087;

  public static final int b_cursor = 0x7f080088;

  public static final int b_gray_thumb = 0x7f080089;

  public static final int b_gray_track = 0x7f08008a;

  public static final int b_green_thumb = 0x7f08008b;

  public static final int b_green_track = 0x7f08008c;

  public static final int b_ic_back_black = 0x7f08008d;

  public static final int b_ic_back_white = 0x7f08008e;

  public static final int b_ic_placeholder = 0x7f08008f;

  public static final int b_image_placeholder = 0x7f080090;

  public static final int b_shape_delete_ff4d60_bg = 0x7f080091;

  public static final int b_thumb = 0x7f080092;

  public static final int b_track = 0x7f080093;

  /**
   * Follows b_track at 0x7f080093 with a jump of 0x1f, or 31, in the low bits. The b_ fields come
   * before the bg_ fields in the declarations, which matches character order: underscore is 0x5f
   * and g is 0x67.
   */
  public static final int bg_blood_card = 0x7f0800b2;

  public static final int bg_blood_curve = 0x7f0800b3;

  public static final int bg_blood_evaluation = 0x7f0800b4;

  public static final int bg_blood_form = 0x7f0800b5;

  public static final int bg_blood_high = 0x7f0800b6;

  public static final int bg_blood_high_round = 0x7f0800b7;

  public static final int bg_blood_low = 0x7f0800b8;

  public static final int bg_blood_low_round = 0x7f0800b9;

  public static final int bg_blood_none = 0x7f0800ba;

  public static final int bg_blood_normal = 0x7f0800bb;

  public static final int bg_blood_normal_round = 0x7f0800bc;

  /**
   * bg_blood_normal_round is 0x7f0800bc and this field is 0x7f0800be, so the low bits skip 0xbd.
   * Code that walks from one id to the next by adding one would land on a number with no field in
   * this class.
   */
  public static final int bg_btn_select_border = 0x7f0800be;

  public static final int bg_btn_select_green = 0x7f0800bf;

  public static final int bg_calendar_projection = 0x7f0800c0;

  public static final int bg_dash_line = 0x7f0800c1;

  public static final int bg_diet_finish = 0x7f0800c8;

  public static final int bg_divider = 0x7f0800c9;

  public static final int bg_edittext = 0x7f0800cd;

  public static final int bg_edittext_focused = 0x7f0800ce;

  public static final int bg_edittext_normal = 0x7f0800cf;

  public static final int bg_fillet_frame_blue = 0x7f0800d1;

  public static final int bg_fillet_gray = 0x7f0800d2;

  public static final int bg_fillet_white = 0x7f0800d3;

  public static final int bg_fillet_white_10 = 0x7f0800d4;

  public static final int bg_medicine_finish = 0x7f0800e4;

  public static final int bg_share_food = 0x7f080104;

  public static final int bg_status_select_blue = 0x7f080108;

  /**
   * Differs from bg_status_select_blue only by the trailing underscore. The two are separate
   * fields with ids 0x7f080108 and 0x7f080109, so adding or dropping the underscore at a use site
   * silently picks the other id instead of failing to compile.
   */
  public static final int bg_status_select_blue_ = 0x7f080109;

  public static final int bg_sugar_finish_btn = 0x7f08010a;

  public static final int bg_sugar_finish_line = 0x7f08010b;

  public static final int bg_time_select = 0x7f08010d;

  public static final int black_background = 0x7f080116;

  /**
   * First of five blank finals. Their static-block values, 0x7f080117 through 0x7f08011b, fill the
   * space between black_background at 0x7f080116 and blood_sugar_radius_stroke_selector at
   * 0x7f08011c. Once the class is initialized, that gives seven consecutive ids, 0x116 to 0x11c in
   * the low bits.
   */
  public static final int blood_statue_10;

  /**
   * One field with one id, 0x7f080118, carries both 30 and 20 in its name. No field in this class
   * is named for 20 or for 30 alone.
   */
  public static final int blood_statue_30_and_20;

  /**
   * Paired like the field above. The static block gives it 0x7f080119, one above
   * blood_statue_30_and_20.
   */
  public static final int blood_statue_40_and_50;

  /**
   * Static-block value 0x7f08011a. Of the five statue fields, this is the fourth in both
   * declaration order and id order.
   */
  public static final int blood_statue_60_and_70;

  /**
   * Last of the five at 0x7f08011b. The numbers in their names run 10, 30 and 20, 40 and 50, 60
   * and 70, 80, and their ids rise by one each in that same order.
   */
  public static final int blood_statue_80;

  public static final int blood_sugar_radius_stroke_selector = 0x7f08011c;

  /**
   * bottom_share_item_selector is 0x7f080123, seven above blood_sugar_radius_stroke_selector at
   * 0x7f08011c. The one field declared between them, bottom_share_item_selector's neighbour in
   * name order, sits at the start of that jump.
   */
  public static final int bottom_share_item_selector = 0x7f080123;

  public static final int bottom_warning_input_icon = 0x7f080125;

  public static final int brvah_sample_footer_loading = 0x7f080126;

  public static final int brvah_sample_footer_loading_progress = 0x7f080127;

  /**
   * Starts a run of four consecutive ids, 0x7f08012a to 0x7f08012d, that alternates between a
   * still state and an animation for checked and unchecked. The order follows the names, not the
   * order of the states.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08012a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08012c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08012d;

  public static final int btn_default_bg = 0x7f08012e;

  public static final int btn_left_bottom_selector = 0x7f080130;

  public static final int btn_left_false = 0x7f080131;

  public static final int btn_left_true = 0x7f080132;

  public static final int btn_radio_off_mtrl = 0x7f080133;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080134;

  public static final int btn_radio_on_mtrl = 0x7f080135;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080136;

  public static final int btn_retry_normal = 0x7f080138;

  public static final int btn_retry_press = 0x7f080139;

  public static final int btn_retry_selector = 0x7f08013a;

  public static final int btn_retry_text_selector = 0x7f08013b;

  public static final int btn_right_bottom_selector = 0x7f08013c;

  public static final int btn_right_false = 0x7f08013d;

  public static final int btn_right_true = 0x7f08013e;

  public static final int btn_scan_fail = 0x7f080142;

  public static final int btn_selector_blue = 0x7f080143;

  public static final int btn_selector_default = 0x7f080144;

  public static final int btn_selector_pink = 0x7f080145;

  public static final int btn_selector_rectangle_blue = 0x7f080146;

  public static final int btn_shape_bg = 0x7f080147;

  public static final int btn_shape_bg_pink = 0x7f080148;

  public static final int btn_shape_frame_bg = 0x7f080149;

  public static final int btn_shape_rectangle_bg = 0x7f08014a;

  public static final int btn_shape_unselected_bg = 0x7f08014b;

  public static final int btn_shape_unselected_bg_pink = 0x7f08014c;

  public static final int btn_shape_unselected_rectangle_bg = 0x7f08014d;

  public static final int button_dialog_kongzue_blue_dark = 0x7f080156;

  public static final int button_dialog_kongzue_gray_dark = 0x7f080157;

  public static final int button_dialog_left = 0x7f080158;

  public static final int button_dialog_left_dark = 0x7f080159;

  public static final int button_dialog_left_dark_down = 0x7f08015a;

  public static final int button_dialog_left_down = 0x7f08015b;

  public static final int button_dialog_left_normal = 0x7f08015c;

  public static final int button_dialog_one = 0x7f08015d;

  public static final int button_dialog_one_dark = 0x7f08015e;

  public static final int button_dialog_one_dark_down = 0x7f08015f;

  public static final int button_dialog_one_down = 0x7f080160;

  public static final int button_dialog_one_normal = 0x7f080161;

  public static final int button_dialog_right = 0x7f080162;

  public static final int button_dialog_right_dark = 0x7f080163;

  public static final int button_dialog_right_dark_down = 0x7f080164;

  public static final int button_dialog_right_down = 0x7f080165;

  public static final int button_dialog_right_normal = 0x7f080166;

  public static final int button_menu = 0x7f080167;

  public static final int button_menu_ios_all = 0x7f080168;

  public static final int button_menu_ios_bottom = 0x7f080169;

  public static final int button_menu_ios_middle = 0x7f08016a;

  public static final int button_menu_ios_top = 0x7f08016b;

  public static final int button_selectordialog_blue = 0x7f08016c;

  public static final int button_selectordialog_gray = 0x7f08016d;

  public static final int button_selectordialog_green = 0x7f08016e;

  public static final int button_selectordialog_orange = 0x7f08016f;

  public static final int buybuybuy = 0x7f080170;

  /**
   * buybuybuy is 0x7f080170 and carousel_layout_page is 0x7f08019f, a jump of 0x2f, or 47, in the
   * low bits. This is one of several large breaks between declarations that sit next to each
   * other.
   */
  public static final int carousel_layout_page = 0x7f08019f;

  public static final int checkbox_select = 0x7f0801ac;

  /**
   * checked is 0x7f0801ad and the similar-looking nochecked further down is 0x7f0806d0. Fields
   * with related names can sit far apart, because their position follows the spelling of the whole
   * name.
   */
  public static final int checked = 0x7f0801ad;

  public static final int common_band_solid = 0x7f0801ed;

  public static final int common_bg_dialog_input = 0x7f0801ee;

  public static final int common_bianlalogo_fenxiang = 0x7f0801ef;

  public static final int common_calendar_icon = 0x7f0801f0;

  public static final int common_cancel = 0x7f0801f1;

  public static final int common_check_green_ = 0x7f0801f2;

  public static final int common_checkbox_selector = 0x7f0801f3;

  public static final int common_coach_diabetes_customer_bg_00cb84_shape = 0x7f0801f4;

  public static final int common_coach_diabetes_customer_bg_c54c5e_shape = 0x7f0801f5;

  public static final int common_coach_diabetes_customer_bg_e9a968_shape = 0x7f0801f6;

  public static final int common_date_picker_linear_gradient = 0x7f0801f7;

  public static final int common_default_avatar_doctor = 0x7f0801f8;

  public static final int common_default_female = 0x7f0801f9;

  public static final int common_default_female_gray = 0x7f0801fa;

  public static final int common_default_female_round = 0x7f0801fb;

  public static final int common_default_female_round_gray = 0x7f0801fc;

  public static final int common_default_image = 0x7f0801fd;

  public static final int common_default_male = 0x7f0801fe;

  public static final int common_default_male_gray = 0x7f0801ff;

  public static final int common_default_male_round = 0x7f080200;

  public static final int common_default_male_round_gray = 0x7f080201;

  public static final int common_dialog_button_press_shape = 0x7f080202;

  public static final int common_dialog_button_selector = 0x7f080203;

  public static final int common_dialog_divider = 0x7f080204;

  public static final int common_drawable_divider = 0x7f080205;

  public static final int common_evaluate_dialog_btn_selector = 0x7f080206;

  public static final int common_evaluate_reason_select = 0x7f080207;

  public static final int common_five_days_icon = 0x7f080208;

  public static final int common_gray_btn_normal_rectangle_shape = 0x7f080209;

  public static final int common_gray_btn_pressed_rectangle_shape = 0x7f08020a;

  public static final int common_gray_level1_stroke_rectangle_shape = 0x7f08020b;

  public static final int common_gray_radius_selector = 0x7f08020c;

  public static final int common_gray_rectangle_radius_shape = 0x7f08020d;

  public static final int common_gray_select_btn = 0x7f08020e;

  public static final int common_green_dark_rectangle_shape = 0x7f08020f;

  public static final int common_green_dark_stroke_rectangle_shape = 0x7f080210;

  public static final int common_green_rectangle_shape = 0x7f080211;

  public static final int common_green_select_btn = 0x7f080212;

  public static final int common_green_select_btn_stroke = 0x7f080213;

  public static final int common_green_stroke_rectangle_shape = 0x7f080214;

  public static final int common_green_white_rectangle_shape = 0x7f080215;

  public static final int common_green_white_stroke_rectangle_shape = 0x7f080216;

  public static final int common_home_banner_indicator_selected = 0x7f080217;

  public static final int common_home_banner_indicator_unselected = 0x7f080218;

  public static final int common_home_banner_know_ixdelix_indicator_selected = 0x7f080219;

  public static final int common_home_banner_know_ixdelix_indicator_unselected = 0x7f08021a;

  public static final int common_home_placeholder_avatar = 0x7f08021b;

  public static final int common_ic_arrow = 0x7f08021c;

  public static final int common_ic_arrow_back_black_24dp = 0x7f08021d;

  public static final int common_ic_back = 0x7f08021e;

  public static final int common_ic_boy = 0x7f08021f;

  public static final int common_ic_camera = 0x7f080220;

  /**
   * common_ic_check_ is 0x7f080221 and common_ic_checked is 0x7f080222. The trailing underscore
   * places the first one ahead, since underscore (0x5f) is below e (0x65).
   */
  public static final int common_ic_check_ = 0x7f080221;

  public static final int common_ic_checked = 0x7f080222;

  public static final int common_ic_clear_black_24dp = 0x7f080223;

  public static final int common_ic_edit_input_clear_focus = 0x7f080224;

  public static final int common_ic_edit_input_clear_unfocus = 0x7f080225;

  public static final int common_ic_edit_password_not_see = 0x7f080226;

  public static final int common_ic_edit_password_not_see_focus = 0x7f080227;

  public static final int common_ic_edit_password_see = 0x7f080228;

  public static final int common_ic_edit_password_see_focus = 0x7f080229;

  public static final int common_ic_empty_view = 0x7f08022a;

  public static final int common_ic_evaluating_no_data_white = 0x7f08022b;

  public static final int common_ic_girl = 0x7f08022c;

  public static final int common_ic_history_black_24dp = 0x7f08022d;

  public static final int common_ic_more_dot = 0x7f08022e;

  public static final int common_ic_more_vert_black_24dp = 0x7f08022f;

  public static final int common_ic_placeholder = 0x7f080230;

  public static final int common_ic_radio_button = 0x7f080231;

  public static final int common_ic_search_black_24dp = 0x7f080232;

  public static final int common_ic_user_info = 0x7f080233;

  public static final int common_icon_ixdelix_loading = 0x7f080234;

  public static final int common_icon_choice_pic = 0x7f080235;

  public static final int common_icon_choice_topic = 0x7f080236;

  public static final int common_icon_close = 0x7f080237;

  public static final int common_icon_earth = 0x7f080238;

  public static final int common_icon_gray_close = 0x7f080239;

  public static final int common_icon_image_place_holder = 0x7f08023a;

  public static final int common_icon_mayo_medal = 0x7f08023b;

  public static final int common_icon_right_arrow = 0x7f08023c;

  public static final int common_icon_search_white_icon = 0x7f08023d;

  public static final int common_icon_share_ixdelix = 0x7f08023e;

  public static final int common_icon_share_pyq = 0x7f08023f;

  public static final int common_icon_share_save = 0x7f080240;

  public static final int common_icon_share_webo = 0x7f080241;

  public static final int common_icon_share_wechat = 0x7f080242;

  public static final int common_icon_slogan_translate_bg = 0x7f080243;

  public static final int common_icon_v_auth_user = 0x7f080244;

  public static final int common_icon_v_experience_user = 0x7f080245;

  public static final int common_image_placeholder = 0x7f080246;

  public static final int common_img_search_empty = 0x7f080247;

  public static final int common_is_no_wifi_top_bg = 0x7f080248;

  public static final int common_item_divider = 0x7f080249;

  public static final int common_item_horizontal_divider = 0x7f08024a;

  public static final int common_loading_dialog_bg = 0x7f08024b;

  public static final int common_login_verification_code_bg = 0x7f08024c;

  public static final int common_orange_rectangle_radius_selector = 0x7f08024d;

  public static final int common_oval_btn_selector = 0x7f08024e;

  /**
   * The double underscore is part of the identifier. A use site written with a single underscore
   * does not compile, because no such field exists here.
   */
  public static final int common_pink__stroke_rectangle_shape = 0x7f08024f;

  public static final int common_progress_bar_style = 0x7f080250;

  public static final int common_radio_button = 0x7f080251;

  public static final int common_ratingstars = 0x7f080252;

  public static final int common_rect_btn_selector = 0x7f080253;

  public static final int common_shape_dialog_bg = 0x7f080254;

  public static final int common_shape_edit_bg = 0x7f080255;

  public static final int common_shape_gray_d7_bg = 0x7f080256;

  public static final int common_shape_hollow_c3c3c3_20_radius = 0x7f080257;

  public static final int common_shape_reason_nomal_bg = 0x7f080258;

  public static final int common_shape_reason_press_bg = 0x7f080259;

  public static final int common_shape_toast_bg = 0x7f08025a;

  public static final int common_shape_white_top_8_radius_bg = 0x7f08025b;

  public static final int common_share_black = 0x7f08025c;

  public static final int common_star_empty = 0x7f08025d;

  public static final int common_star_select = 0x7f08025e;

  public static final int common_suggestion_item_background = 0x7f08025f;

  public static final int common_svg_back_arrow = 0x7f080260;

  public static final int common_svg_go_arrow = 0x7f080261;

  public static final int common_tan_shangxian_bot = 0x7f080262;

  public static final int common_tittle_arrow_left = 0x7f080263;

  public static final int common_tittle_arrow_left_white = 0x7f080264;

  public static final int common_tool_background = 0x7f080265;

  public static final int common_v_auth_user = 0x7f080266;

  public static final int common_v_experience_user = 0x7f080267;

  public static final int common_web_error_bg = 0x7f080268;

  public static final int common_white_rectangle_shape = 0x7f080269;

  public static final int common_widget_ic_7dp_arrow_left = 0x7f08026a;

  public static final int common_widget_ic_7dp_arrow_right = 0x7f08026b;

  public static final int common_widget_ic_navigation_arrow_left = 0x7f08026c;

  public static final int common_widget_ic_navigation_arrow_right = 0x7f08026d;

  public static final int common_xieyi_jiantou_gengduo = 0x7f08026e;

  /**
   * Follows common_xieyi_jiantou_gengduo at 0x7f08026e with a jump of 0x62, or 98, in the low
   * bits. Among neighbours traced in this class, this is the widest gap.
   */
  public static final int cv_bg_material = 0x7f0802d0;

  public static final int daily_data_go_detail = 0x7f0802d1;

  /**
   * def is 0x7f0802df and def_qq is 0x7f0802e0. The same pairing appears again further down, where
   * sel and sel_qq are 0x7f08072a and 0x7f08072b.
   */
  public static final int def = 0x7f0802df;

  public static final int def_qq = 0x7f0802e0;

  public static final int design_bottom_navigation_item_background = 0x7f0802e5;

  public static final int design_fab_background = 0x7f0802e6;

  public static final int design_ic_visibility = 0x7f0802e7;

  public static final int design_ic_visibility_off = 0x7f0802e8;

  public static final int design_password_eye = 0x7f0802e9;

  public static final int design_snackbar_background = 0x7f0802ea;

  public static final int dialog_btn_selector = 0x7f0802ee;

  public static final int dialog_custom_bg = 0x7f0802ef;

  public static final int dialog_shadow = 0x7f0802f3;

  public static final int divider_dialog = 0x7f0802f9;

  public static final int ease_default_image = 0x7f08034d;

  public static final int ease_groups_icon = 0x7f080356;

  public static final int editbox_bkg = 0x7f080394;

  public static final int editbox_bkg_dark = 0x7f080395;

  public static final int editbox_bkg_ios = 0x7f080396;

  public static final int editbox_bkg_ios_dark = 0x7f080397;

  public static final int ee_1 = 0x7f080398;

  public static final int ee_10 = 0x7f080399;

  public static final int ee_11 = 0x7f08039a;

  public static final int ee_12 = 0x7f08039b;

  public static final int ee_13 = 0x7f08039c;

  public static final int ee_14 = 0x7f08039d;

  public static final int ee_15 = 0x7f08039e;

  public static final int ee_16 = 0x7f08039f;

  public static final int ee_17 = 0x7f0803a0;

  public static final int ee_18 = 0x7f0803a1;

  public static final int ee_19 = 0x7f0803a2;

  public static final int ee_2 = 0x7f0803a3;

  public static final int ee_20 = 0x7f0803a4;

  public static final int ee_21 = 0x7f0803a5;

  public static final int ee_22 = 0x7f0803a6;

  public static final int ee_23 = 0x7f0803a7;

  public static final int ee_24 = 0x7f0803a8;

  public static final int ee_25 = 0x7f0803a9;

  public static final int ee_26 = 0x7f0803aa;

  public static final int ee_27 = 0x7f0803ab;

  public static final int ee_28 = 0x7f0803ac;

  public static final int ee_29 = 0x7f0803ad;

  public static final int ee_3 = 0x7f0803ae;

  public static final int ee_30 = 0x7f0803af;

  public static final int ee_31 = 0x7f0803b0;

  public static final int ee_32 = 0x7f0803b1;

  public static final int ee_33 = 0x7f0803b2;

  public static final int ee_34 = 0x7f0803b3;

  public static final int ee_35 = 0x7f0803b4;

  public static final int ee_4 = 0x7f0803b5;

  public static final int ee_5 = 0x7f0803b6;

  public static final int ee_6 = 0x7f0803b7;

  public static final int ee_7 = 0x7f0803b8;

  public static final int ee_8 = 0x7f0803b9;

  public static final int ee_9 = 0x7f0803ba;

  public static final int empty_cute_girl_box = 0x7f0803bb;

  public static final int empty_drawable = 0x7f0803bd;

  public static final int fab_add = 0x7f0803ca;

  /**
   * Blank final set to 0x7f0803cb in the static block, right after fab_add at 0x7f0803ca. Because
   * it is not a constant, it cannot be used where Java requires one, such as an annotation value
   * or a switch label.
   */
  public static final int fade_green;

  /**
   * Gets 0x7f0803cc in the static block, one above fade_green. The next declared field,
   * forward_icon_add_, is 0x7f0803d1, five higher.
   */
  public static final int family_connect_bg;

  public static final int forward_icon_add_ = 0x7f0803d1;

  public static final int fragmentation_help = 0x7f0803d4;

  public static final int fragmentation_ic_expandable = 0x7f0803d5;

  public static final int fragmentation_ic_right = 0x7f0803d6;

  public static final int fragmentation_ic_stack = 0x7f0803d7;

  public static final int gif_tag = 0x7f0803db;

  public static final int gouxuanno = 0x7f0803de;

  public static final int gouxuanok = 0x7f0803df;

  public static final int gray_radius = 0x7f0803e3;

  public static final int ic_about = 0x7f08044e;

  /**
   * Static-block value 0x7f08044f, one above ic_about at 0x7f08044e. ic_add_white follows at
   * 0x7f080451, two above this field.
   */
  public static final int ic_add_big;

  public static final int ic_add_white = 0x7f080451;

  public static final int ic_admin = 0x7f080453;

  public static final int ic_arrow_back_24dp = 0x7f080455;

  public static final int ic_arrow_back_white_24dp = 0x7f080456;

  public static final int ic_arrow_bottom_blue = 0x7f080457;

  public static final int ic_arrow_bottom_gray = 0x7f080458;

  public static final int ic_arrow_white = 0x7f080459;

  public static final int ic_back_white = 0x7f08045c;

  public static final int ic_ixdelix = 0x7f08045d;

  public static final int ic_bind = 0x7f080462;

  /**
   * Static-block value 0x7f080464, between ic_bind at 0x7f080462 and ic_brocast at 0x7f080465.
   */
  public static final int ic_blood_list_logo;

  public static final int ic_brocast = 0x7f080465;

  public static final int ic_camera = 0x7f080469;

  public static final int ic_cancel_location = 0x7f08046b;

  public static final int ic_cancel_transparent_2dp = 0x7f08046c;

  public static final int ic_check = 0x7f08046f;

  public static final int ic_checked = 0x7f080470;

  public static final int ic_clear = 0x7f080471;

  public static final int ic_close_black_24dp = 0x7f080472;

  public static final int ic_close_dialog = 0x7f080473;

  public static final int ic_close_white_24dp = 0x7f080475;

  /**
   * ic_coach_no_remark gets 0x7f080477 and ic_coach_remark gets 0x7f08047a. The names are
   * adjacent, but the ids are three apart.
   */
  public static final int ic_coach_no_remark;

  public static final int ic_coach_remark;

  public static final int ic_default_image = 0x7f080490;

  public static final int ic_delete_ = 0x7f080491;

  public static final int ic_delete_photo = 0x7f080492;

  public static final int ic_ease_ixdelix_helper = 0x7f08049c;

  public static final int ic_ease_ixdelix_user_verify = 0x7f08049d;

  public static final int ic_ease_chat_group_icon = 0x7f08049e;

  public static final int ic_ease_default_avatar = 0x7f08049f;

  public static final int ic_ease_good = 0x7f0804a0;

  public static final int ic_ease_group_icon = 0x7f0804a1;

  public static final int ic_ease_notice = 0x7f0804a2;

  public static final int ic_ease_sport = 0x7f0804a3;

  public static final int ic_ease_system_notice = 0x7f0804a4;

  public static final int ic_edit_password = 0x7f0804a7;

  public static final int ic_emptyview_small = 0x7f0804a8;

  /**
   * Static-block value 0x7f0804be. It lies between ic_emptyview_small at 0x7f0804a8 and
   * ic_file_download_black_24dp at 0x7f0804c0.
   */
  public static final int ic_family_link_dialog_bg;

  public static final int ic_file_download_black_24dp = 0x7f0804c0;

  public static final int ic_fuzzy_search = 0x7f0804d2;

  public static final int ic_growth_value = 0x7f0804d6;

  /**
   * Static-block value 0x7f0804d8, one below ic_home_blood_pressure at 0x7f0804d9 and two above
   * ic_growth_value at 0x7f0804d6.
   */
  public static final int ic_help_white;

  public static final int ic_home_blood_pressure = 0x7f0804d9;

  public static final int ic_home_saccharification = 0x7f0804df;

  public static final int ic_home_urine_ketone = 0x7f0804e2;

  public static final int ic_home_weight = 0x7f0804e3;

  public static final int ic_info = 0x7f0804e5;

  public static final int ic_information_description = 0x7f0804e6;

  public static final int ic_input_sn_keyboard = 0x7f0804e8;

  public static final int ic_loading_spinner = 0x7f0804ef;

  public static final int ic_location_get = 0x7f0804f0;

  public static final int ic_location_mormal = 0x7f0804f2;

  public static final int ic_location_selector = 0x7f0804f3;

  public static final int ic_log_out = 0x7f0804f4;

  /**
   * Static-block value 0x7f0804fc, one below ic_medical_add at 0x7f0804fd.
   */
  public static final int ic_manual_entry;

  public static final int ic_medical_add = 0x7f0804fd;

  public static final int ic_message = 0x7f0804fe;

  public static final int ic_message_blue = 0x7f0804ff;

  /**
   * Static-block value 0x7f080500. With ic_message at 0x7f0804fe and ic_message_blue at
   * 0x7f0804ff, the three message fields hold consecutive ids, and ic_mtrl_chip_checked_black
   * continues at 0x7f080501.
   */
  public static final int ic_message_org;

  public static final int ic_mtrl_chip_checked_black = 0x7f080501;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080502;

  public static final int ic_mtrl_chip_close_circle = 0x7f080503;

  public static final int ic_my_go = 0x7f080505;

  /**
   * First of four blank finals set to 0x7f080513 through 0x7f080516. Their ids rise in the names'
   * alphabetical order (before_sleep, moning, night, noon), so sorting by id gives that order and
   * no other.
   */
  public static final int ic_period_before_sleep;

  public static final int ic_period_moning;

  public static final int ic_period_night;

  public static final int ic_period_noon;

  public static final int ic_placeholder = 0x7f08051a;

  public static final int ic_read = 0x7f08051d;

  /**
   * Static-block value 0x7f08051e, one above ic_read at 0x7f08051d. ic_scan_back, next in the
   * declarations, is 0x7f080529.
   */
  public static final int ic_record_link_dialog_bg;

  public static final int ic_scan_back = 0x7f080529;

  public static final int ic_search = 0x7f08052a;

  public static final int ic_serve_medication_add = 0x7f08052d;

  public static final int ic_share_community = 0x7f08053c;

  public static final int ic_smiley_face = 0x7f08053f;

  public static final int ic_title_add = 0x7f08054c;

  /**
   * ic_user_no_remark gets 0x7f08055d and ic_user_remark gets 0x7f08055e. ic_usrer_default follows
   * at 0x7f08055f, so the three form an unbroken run once the static block has run.
   */
  public static final int ic_user_no_remark;

  public static final int ic_user_remark;

  public static final int ic_usrer_default = 0x7f08055f;

  public static final int ic_video = 0x7f080565;

  public static final int ic_video_play = 0x7f080566;

  public static final int ic_wechat_gray = 0x7f080567;

  /**
   * Static-block value 0x7f080568, one above ic_wechat_gray at 0x7f080567. ic_wechat_white is
   * 0x7f08056b, three above this field.
   */
  public static final int ic_wechat_green;

  public static final int ic_wechat_white = 0x7f08056b;

  public static final int icon_app_logo = 0x7f08057a;

  public static final int icon_audio = 0x7f08057c;

  public static final int icon_close_black = 0x7f080588;

  public static final int icon_empty = 0x7f080594;

  public static final int icon_in_progress_complete = 0x7f08059c;

  public static final int icon_in_progress_expired = 0x7f08059d;

  public static final int icon_mask_ixdelix = 0x7f0805a3;

  public static final int icon_phone = 0x7f0805b1;

  public static final int icon_topic_gray = 0x7f0805d1;

  public static final int icon_topic_green = 0x7f0805d2;

  public static final int icon_topic_selector = 0x7f0805d3;

  public static final int image_placeholder = 0x7f080600;

  public static final int img_ios_notification = 0x7f08060c;

  public static final int img_square_normal = 0x7f08060d;

  public static final int img_square_selector = 0x7f08060e;

  public static final int in_put_radius_stroke_selector = 0x7f08060f;

  /**
   * The high, low and normal fields get 0x7f080611, 0x7f080612 and 0x7f080613 in the static block,
   * in that name order. in_put_radius_stroke_selector, declared just before, is 0x7f08060f.
   */
  public static final int input_record_high_bg;

  public static final int input_record_low_bg;

  public static final int input_record_normal_bg;

  public static final int item_select_bg = 0x7f08061b;

  public static final int iv_cross_back = 0x7f080620;

  public static final int iv_load_empty = 0x7f080621;

  public static final int iv_load_error = 0x7f080622;

  public static final int keyboard_back_img = 0x7f080626;

  /**
   * Static-block value 0x7f080627, between keyboard_back_img at 0x7f080626 and
   * kprogresshud_spinner at 0x7f080628.
   */
  public static final int keyboard_delete_img;

  public static final int kprogresshud_spinner = 0x7f080628;

  public static final int ksw_md_thumb = 0x7f080629;

  /**
   * The ids follow the spelling of the names, not the number after the underscore. loading_1 is
   * 0x7f080632, loading_10 is 0x7f080633 and loading_2 is 0x7f080634. Stepping through loading_1
   * to loading_10 by id order therefore visits 10 second.
   */
  public static final int loading_1 = 0x7f080632;

  public static final int loading_10 = 0x7f080633;

  public static final int loading_2 = 0x7f080634;

  public static final int loading_3 = 0x7f080635;

  public static final int loading_4 = 0x7f080636;

  public static final int loading_5 = 0x7f080637;

  public static final int loading_6 = 0x7f080638;

  public static final int loading_7 = 0x7f080639;

  public static final int loading_8 = 0x7f08063a;

  public static final int loading_9 = 0x7f08063b;

  public static final int lock = 0x7f08063d;

  public static final int login_advertising_logo = 0x7f08063e;

  public static final int login_advertising_top_container_bg = 0x7f08063f;

  public static final int message_bar_bg = 0x7f0806af;

  public static final int more_1x = 0x7f0806bb;

  public static final int mtrl_snackbar_background = 0x7f0806bf;

  public static final int mtrl_tabs_default_indicator = 0x7f0806c0;

  public static final int navigation_empty_icon = 0x7f0806c3;

  public static final int no_banner = 0x7f0806c5;

  public static final int no_data_icon = 0x7f0806c8;

  public static final int no_input_record_bg = 0x7f0806cc;

  public static final int nochecked = 0x7f0806d0;

  public static final int notification_action_background = 0x7f0806d1;

  public static final int notification_bg = 0x7f0806d2;

  public static final int notification_bg_low = 0x7f0806d3;

  public static final int notification_bg_low_normal = 0x7f0806d4;

  public static final int notification_bg_low_pressed = 0x7f0806d5;

  public static final int notification_bg_normal = 0x7f0806d6;

  public static final int notification_bg_normal_pressed = 0x7f0806d7;

  public static final int notification_icon_background = 0x7f0806d8;

  public static final int notification_template_icon_bg = 0x7f0806d9;

  public static final int notification_template_icon_low_bg = 0x7f0806da;

  public static final int notification_tile_bg = 0x7f0806db;

  public static final int notify_panel_notification_icon_bg = 0x7f0806dc;

  public static final int num_oval = 0x7f0806dd;

  public static final int orange_oval = 0x7f0806e0;

  public static final int p_seekbar_thumb_normal = 0x7f0806e2;

  public static final int p_seekbar_thumb_pressed = 0x7f0806e3;

  public static final int pharmacy_ring = 0x7f0806e5;

  public static final int picture_audio = 0x7f0806e9;

  public static final int picture_back = 0x7f0806ea;

  public static final int picture_btn_music_shape = 0x7f0806eb;

  public static final int picture_checkbox_selector = 0x7f0806ec;

  public static final int picture_layer_progress = 0x7f0806ed;

  public static final int picture_sb_thumb = 0x7f0806ee;

  public static final int picture_warning = 0x7f0806ef;

  /**
   * Static-block value 0x7f0806f0, one above picture_warning at 0x7f0806ef. Other fields also have
   * placeholder in their names, such as b_image_placeholder at 0x7f080090 and ic_placeholder at
   * 0x7f08051a. Each one is a separate id, so swapping one for another changes the value passed
   * on.
   */
  public static final int placeholder;

  public static final int plus = 0x7f0806f3;

  public static final int progress_detail_waring = 0x7f0806f7;

  public static final int progressbar_horizontal = 0x7f0806f9;

  public static final int progressbar_mini = 0x7f0806fa;

  /**
   * Static-block value 0x7f0806fe. tangba_qr_code, which also ends in qr_code, is a separate field
   * set to 0x7f080814.
   */
  public static final int qr_code;

  public static final int radio_button_select_ = 0x7f080702;

  public static final int radiobutton_select = 0x7f080703;

  public static final int rect_button_bottom_menu_ios = 0x7f080708;

  public static final int rect_button_bottom_menu_ios_down = 0x7f080709;

  public static final int rect_button_bottom_menu_ios_down_bottom = 0x7f08070a;

  public static final int rect_button_bottom_menu_ios_down_middle = 0x7f08070b;

  public static final int rect_button_bottom_menu_ios_down_top = 0x7f08070c;

  public static final int rect_dark = 0x7f08070d;

  public static final int rect_dlg_dark = 0x7f08070e;

  public static final int rect_light = 0x7f080710;

  public static final int retry_btn_default = 0x7f08071e;

  public static final int retry_btn_press = 0x7f08071f;

  public static final int retry_btn_selector = 0x7f080720;

  public static final int rich_page_indicator_focused = 0x7f080721;

  public static final int rich_page_indicator_unfocused = 0x7f080722;

  public static final int rotate_pro = 0x7f080726;

  public static final int round_rect_white = 0x7f080727;

  public static final int save_local = 0x7f080728;

  public static final int sel = 0x7f08072a;

  public static final int sel_qq = 0x7f08072b;

  public static final int selector_gird_item = 0x7f08073b;

  public static final int selector_pickerview_btn = 0x7f08073d;

  public static final int shape_btn_blue_33 = 0x7f08075e;

  public static final int shape_btn_default_33 = 0x7f08075f;

  public static final int share_black = 0x7f080781;

  public static final int share_pyq = 0x7f08078c;

  public static final int share_weix = 0x7f080798;

  public static final int square_select_selector = 0x7f0807a3;

  public static final int start = 0x7f0807a4;

  /**
   * Static-block value 0x7f080814, between start at 0x7f0807a4 and test_ at 0x7f080815.
   */
  public static final int tangba_qr_code;

  /**
   * The trailing underscore is part of the name. No field called test exists in this class.
   */
  public static final int test_ = 0x7f080815;

  public static final int tooltip_frame_dark = 0x7f080830;

  public static final int tooltip_frame_light = 0x7f080831;

  public static final int ucrop_crop = 0x7f080834;

  public static final int ucrop_ic_angle = 0x7f080835;

  public static final int ucrop_ic_crop = 0x7f080836;

  public static final int ucrop_ic_crop_unselected = 0x7f080837;

  public static final int ucrop_ic_cross = 0x7f080838;

  public static final int ucrop_ic_done = 0x7f080839;

  public static final int ucrop_ic_next = 0x7f08083a;

  public static final int ucrop_ic_reset = 0x7f08083b;

  public static final int ucrop_ic_rotate = 0x7f08083c;

  public static final int ucrop_ic_rotate_unselected = 0x7f08083d;

  public static final int ucrop_ic_scale = 0x7f08083e;

  public static final int ucrop_ic_scale_unselected = 0x7f08083f;

  public static final int ucrop_rotate = 0x7f080840;

  public static final int ucrop_scale = 0x7f080841;

  public static final int ucrop_shadow_upside = 0x7f080842;

  public static final int ucrop_vector_ic_crop = 0x7f080843;

  public static final int ucrop_vector_loader = 0x7f080844;

  public static final int ucrop_vector_loader_animated = 0x7f080845;

  public static final int ucrop_wrapper_controls_shape = 0x7f080846;

  public static final int umcsdk_check_image = 0x7f080847;

  public static final int umcsdk_exception_bg = 0x7f080848;

  public static final int umcsdk_exception_icon = 0x7f080849;

  public static final int umcsdk_load_complete_w = 0x7f08084a;

  public static final int umcsdk_load_dot_white = 0x7f08084b;

  public static final int umcsdk_login_btn_bg = 0x7f08084c;

  public static final int umcsdk_login_btn_normal = 0x7f08084d;

  public static final int umcsdk_login_btn_press = 0x7f08084e;

  public static final int umcsdk_login_btn_unable = 0x7f08084f;

  public static final int umcsdk_mobile_logo = 0x7f080850;

  public static final int umcsdk_return_bg = 0x7f080851;

  public static final int umcsdk_shape_input = 0x7f080852;

  public static final int umcsdk_toast_bg = 0x7f080853;

  public static final int umcsdk_uncheck_image = 0x7f080854;

  /**
   * Static-block value 0x7f080855. It sits between umcsdk_uncheck_image at 0x7f080854 and its
   * small counterpart at 0x7f080856, so the large field comes before the small one in id order as
   * well as in name order.
   */
  public static final int umeng_push_notification_default_large_icon;

  public static final int umeng_push_notification_default_small_icon = 0x7f080856;

  public static final int unlock = 0x7f080858;

  public static final int upsdk_btn_emphasis_normal_layer = 0x7f08085d;

  public static final int upsdk_cancel_bg = 0x7f08085e;

  public static final int upsdk_cancel_normal = 0x7f08085f;

  public static final int upsdk_cancel_pressed_bg = 0x7f080860;

  public static final int upsdk_third_download_bg = 0x7f080861;

  public static final int upsdk_update_all_button = 0x7f080862;

  public static final int video_back = 0x7f080869;

  public static final int video_backward_icon = 0x7f08086a;

  public static final int video_brightness_6_white_36dp = 0x7f08086b;

  public static final int video_click_error_selector = 0x7f08086c;

  public static final int video_click_pause_selector = 0x7f08086d;

  public static final int video_click_play_selector = 0x7f08086e;

  public static final int video_dialog_progress = 0x7f08086f;

  public static final int video_dialog_progress_bg = 0x7f080870;

  public static final int video_enlarge = 0x7f080871;

  public static final int video_error_normal = 0x7f080872;

  public static final int video_error_pressed = 0x7f080873;

  public static final int video_forward_icon = 0x7f080874;

  public static final int video_icon = 0x7f080875;

  public static final int video_jump_btn_bg = 0x7f080876;

  public static final int video_loading = 0x7f080877;

  public static final int video_loading_bg = 0x7f080878;

  public static final int video_pause_normal = 0x7f080879;

  public static final int video_pause_pressed = 0x7f08087a;

  public static final int video_play_normal = 0x7f08087c;

  public static final int video_play_pressed = 0x7f08087d;

  public static final int video_progress = 0x7f08087e;

  public static final int video_seek_progress = 0x7f08087f;

  public static final int video_seek_thumb = 0x7f080880;

  public static final int video_seek_thumb_normal = 0x7f080881;

  public static final int video_seek_thumb_pressed = 0x7f080882;

  public static final int video_shrink = 0x7f080883;

  public static final int video_small_close = 0x7f080884;

  public static final int video_title_bg = 0x7f080885;

  public static final int video_volume_icon = 0x7f080886;

  public static final int video_volume_progress_bg = 0x7f080887;

  public static final int weibosdk_common_shadow_top = 0x7f080895;

  public static final int weibosdk_empty_failed = 0x7f080896;

  public static final int wheel_date_bg = 0x7f08089a;

  public static final int wheel_date_val = 0x7f08089b;

  public static final int white_radius = 0x7f08089d;

  public static final int white_rectangle_shape = 0x7f08089e;

  public static final int white_ripple = 0x7f08089f;

  public static final int widget_ic_navigation_arrow_left = 0x7f0808a0;

  public static final int widget_ic_navigation_arrow_right = 0x7f0808a1;

  public static final int widget_state_error = 0x7f0808a2;

  public static final int widget_state_success = 0x7f0808a3;

  public static final int widget_state_warning = 0x7f0808a4;

  /**
   * The last two literal ids in the class, 0x7f0808b5 and 0x7f0808b6. The longer name comes second
   * because it extends the shorter one.
   */
  public static final int yw_1222_0335 = 0x7f0808b5;

  public static final int yw_1222_0335_mwua = 0x7f0808b6;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Each blank final above must be definitely assigned exactly once in this block, or javac
    // rejects the class. The 33 assignments match the 33 blank declarations one for one. Every
    // right-hand side is a literal, so the order of the lines has no effect on the results.
    alarm_bloodsugar_icon = 0x7f080061;
    alarm_drug_icon = 0x7f080063;
    blood_statue_10 = 0x7f080117;
    blood_statue_30_and_20 = 0x7f080118;
    blood_statue_40_and_50 = 0x7f080119;
    blood_statue_60_and_70 = 0x7f08011a;
    blood_statue_80 = 0x7f08011b;
    fade_green = 0x7f0803cb;
    family_connect_bg = 0x7f0803cc;
    ic_add_big = 0x7f08044f;
    ic_blood_list_logo = 0x7f080464;
    // These two coach fields get ids three apart, 0x7f080477 and 0x7f08047a. The user pair below
    // gets ids one apart, 0x7f08055d and 0x7f08055e.
    ic_coach_no_remark = 0x7f080477;
    ic_coach_remark = 0x7f08047a;
    ic_family_link_dialog_bg = 0x7f0804be;
    ic_help_white = 0x7f0804d8;
    ic_manual_entry = 0x7f0804fc;
    ic_message_org = 0x7f080500;
    ic_period_before_sleep = 0x7f080513;
    ic_period_moning = 0x7f080514;
    ic_period_night = 0x7f080515;
    ic_period_noon = 0x7f080516;
    ic_record_link_dialog_bg = 0x7f08051e;
    ic_user_no_remark = 0x7f08055d;
    ic_user_remark = 0x7f08055e;
    ic_wechat_green = 0x7f080568;
    input_record_high_bg = 0x7f080611;
    input_record_low_bg = 0x7f080612;
    input_record_normal_bg = 0x7f080613;
    keyboard_delete_img = 0x7f080627;
    // Like every assignment in this block, this one runs once when the class is initialized. After
    // that the field cannot change, so any later read returns 0x7f0806f0.
    placeholder = 0x7f0806f0;
    qr_code = 0x7f0806fe;
    tangba_qr_code = 0x7f080814;
    umeng_push_notification_default_large_icon = 0x7f080855;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. All members are
   * static, so no object is ever needed.
   */
  private R$drawable() {}
}
