/*
 * Holds a fixed table of named int constants, one per drawable name, so other code can refer to
 * each drawable by field instead of by raw number. The class holds no state beyond these static
 * final values and cannot be instantiated, so no call order or setup step is involved. Read from
 * top to bottom, the values rise strictly from 2131230727 to 2131232950, so no two names share a
 * number. The sequence has many gaps, though: the 545 fields cover a span of 2224 possible values,
 * and only the listed ones are claimed here.
 */
package com.ixdelix.coachmodule;

/**
 * Marked final and given only static members, so there is nothing to subclass or hold an instance
 * of. Every field is a compile-time constant. Code that reads one takes the number when that code
 * is compiled, so changing a value here without recompiling its users leaves them holding the old
 * number. Because every value is distinct, any set of these fields can serve as case labels in one
 * switch without a duplicate-label error.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. The run of fields from here through abc_vector_test climbs by
   * exactly one each time, from 2131230727 to 2131230812: 86 fields with no holes between them.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The two switch constants end in 00001 and 00012, while the check and radio pairs above end in
   * 000 and 015. They are still adjacent values (2131230740 and 2131230741), so the suffix digits
   * say nothing about the spacing of the numbers.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  /**
   * The holo_dark / holo_light pairs here and below always take consecutive values, dark first.
   * For example, abc_item_background_holo_dark is 2131230767 and its light partner is 2131230768.
   */
  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  /**
   * The select-handle fields come in left, middle and right groups, each with a dark and a light
   * form. That makes six consecutive values, 2131230801 through 2131230806, ordered by position
   * first and then dark before light.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * Last value of the opening run, 2131230812. The next field starts at 2131230832, so the 19
   * numbers from 2131230813 to 2131230831 belong to no field in this class.
   */
  public static final int abc_vector_test = 2131230812;

  /**
   * The authsdk run sits at 2131230832 to 2131230839, eight consecutive values. The two avd fields
   * that follow continue without a break at 2131230840 and 2131230841.
   */
  public static final int authsdk_bg_loading_dialog = 2131230832;

  public static final int authsdk_checkbox_checked_bg = 2131230833;

  public static final int authsdk_checkbox_uncheck_bg = 2131230834;

  public static final int authsdk_dialog_login_btn_bg = 2131230835;

  public static final int authsdk_dialog_shape_corner = 2131230836;

  public static final int authsdk_load_dot_white = 2131230837;

  public static final int authsdk_return_bg = 2131230838;

  public static final int authsdk_waiting_icon = 2131230839;

  public static final int avd_hide_password = 2131230840;

  public static final int avd_show_password = 2131230841;

  /**
   * The b_ prefixed run begins at 2131230842, straight after avd_show_password. It stays
   * consecutive up to b_common_search_btn_selector at 2131230855, then skips one number.
   */
  public static final int b_add_circle_primary = 2131230842;

  public static final int b_arrow_right_white = 2131230843;

  public static final int b_btn_check_ixdelix = 2131230844;

  public static final int b_btn_check_ixdelix_dark = 2131230845;

  public static final int b_btn_check_to_off_bl_white = 2131230846;

  public static final int b_btn_check_to_on_bl_000 = 2131230847;

  public static final int b_btn_check_to_on_bl_007 = 2131230848;

  public static final int b_btn_check_to_on_bl_015 = 2131230849;

  public static final int b_common_btn_radius_selector = 2131230850;

  public static final int b_common_btn_radius_selector_white = 2131230851;

  public static final int b_common_btn_radius_stroke_selector = 2131230852;

  public static final int b_common_btn_selector = 2131230853;

  public static final int b_common_btn_stroke_selector = 2131230854;

  public static final int b_common_search_btn_selector = 2131230855;

  /**
   * b_gray_thumb is 2131230857, two above the field before it, so 2131230856 is held by no field
   * here. From this point, b_track at 2131230867 ends the b_ run with no further holes.
   */
  public static final int b_gray_thumb = 2131230857;

  public static final int b_gray_track = 2131230858;

  public static final int b_green_thumb = 2131230859;

  public static final int b_green_track = 2131230860;

  public static final int b_ic_back_black = 2131230861;

  public static final int b_ic_back_white = 2131230862;

  public static final int b_ic_placeholder = 2131230863;

  public static final int b_image_placeholder = 2131230864;

  public static final int b_shape_delete_ff4d60_bg = 2131230865;

  /**
   * b_thumb and b_track (2131230866, 2131230867) sit apart from the colored thumb and track pairs
   * above them. The gray and green variants are numbered earlier, at 2131230857 to 2131230860.
   */
  public static final int b_thumb = 2131230866;

  public static final int b_track = 2131230867;

  /**
   * bg_dash_line jumps from 2131230867 to 2131230913, a gap of 46, so 45 values in between are
   * unclaimed here. bg_divider then skips again, to 2131230921.
   */
  public static final int bg_dash_line = 2131230913;

  public static final int bg_divider = 2131230921;

  /**
   * The three edit-text backgrounds are consecutive at 2131230925 to 2131230927. The plain
   * bg_edittext comes first, then the focused and normal forms in that order.
   */
  public static final int bg_edittext = 2131230925;

  public static final int bg_edittext_focused = 2131230926;

  public static final int bg_edittext_normal = 2131230927;

  /**
   * The name is kept exactly as spelled, since callers refer to it by this identifier. Its value,
   * 2131230993, is 66 above bg_edittext_normal, so 65 numbers in between are held by no field
   * here.
   */
  public static final int bg_user_manger_is_beauty = 2131230993;

  public static final int bottom_share_item_selector = 2131231011;

  public static final int brvah_sample_footer_loading = 2131231014;

  public static final int brvah_sample_footer_loading_progress = 2131231015;

  /**
   * The four checkbox fields run 2131231018 to 2131231021. The four radio fields below start at
   * 2131231027, so 2131231022 to 2131231026 are unclaimed here, as is 2131231031 before the retry
   * group.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231018;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231019;

  public static final int btn_checkbox_unchecked_mtrl = 2131231020;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231021;

  public static final int btn_radio_off_mtrl = 2131231027;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231028;

  public static final int btn_radio_on_mtrl = 2131231029;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231030;

  public static final int btn_retry_normal = 2131231032;

  public static final int btn_retry_press = 2131231033;

  public static final int btn_retry_selector = 2131231034;

  public static final int btn_retry_text_selector = 2131231035;

  /**
   * From here to button_selectordialog_orange, 26 fields take the consecutive values 2131231062 to
   * 2131231087. The left, one and right dialog-button groups each list five variants in the same
   * order: base, dark, dark_down, down, normal.
   */
  public static final int button_dialog_kongzue_blue_dark = 2131231062;

  public static final int button_dialog_kongzue_gray_dark = 2131231063;

  public static final int button_dialog_left = 2131231064;

  public static final int button_dialog_left_dark = 2131231065;

  public static final int button_dialog_left_dark_down = 2131231066;

  public static final int button_dialog_left_down = 2131231067;

  public static final int button_dialog_left_normal = 2131231068;

  public static final int button_dialog_one = 2131231069;

  public static final int button_dialog_one_dark = 2131231070;

  public static final int button_dialog_one_dark_down = 2131231071;

  public static final int button_dialog_one_down = 2131231072;

  public static final int button_dialog_one_normal = 2131231073;

  public static final int button_dialog_right = 2131231074;

  public static final int button_dialog_right_dark = 2131231075;

  public static final int button_dialog_right_dark_down = 2131231076;

  public static final int button_dialog_right_down = 2131231077;

  public static final int button_dialog_right_normal = 2131231078;

  /**
   * The button_menu group uses the suffixes all, bottom, middle and top. It is numbered in that
   * textual order (2131231080 to 2131231083), not in the visual top-to-bottom order the words
   * suggest.
   */
  public static final int button_menu = 2131231079;

  public static final int button_menu_ios_all = 2131231080;

  public static final int button_menu_ios_bottom = 2131231081;

  public static final int button_menu_ios_middle = 2131231082;

  public static final int button_menu_ios_top = 2131231083;

  public static final int button_selectordialog_blue = 2131231084;

  public static final int button_selectordialog_gray = 2131231085;

  public static final int button_selectordialog_green = 2131231086;

  public static final int button_selectordialog_orange = 2131231087;

  /**
   * The coach_ run starts at 2131231158 after a gap of 70 from the previous field. It then stays
   * consecutive through coach_empty_test at 2131231181, which makes 24 fields.
   */
  public static final int coach_arrows = 2131231158;

  /**
   * The four score-circle fields are 2131231159 to 2131231162. The unsuffixed name takes the
   * lowest value, and the _2, _3 and _4 forms follow it in numeric order.
   */
  public static final int coach_bg_coach_antiaging_score_circle = 2131231159;

  public static final int coach_bg_coach_antiaging_score_circle_2 = 2131231160;

  public static final int coach_bg_coach_antiaging_score_circle_3 = 2131231161;

  public static final int coach_bg_coach_antiaging_score_circle_4 = 2131231162;

  public static final int coach_bg_gray_18radius = 2131231163;

  public static final int coach_bg_round_69e1c3_radius_15 = 2131231164;

  public static final int coach_bg_round_e0b678_radius_3 = 2131231165;

  public static final int coach_blood_pressure_icon = 2131231166;

  public static final int coach_coach_ic_white_history_scheme = 2131231167;

  /**
   * The hip-shape colour variants follow the order of their names, from blue at 2131231168 to
   * yellow at 2131231176. The white_round_8dp form sits between white and yellow, at 2131231175.
   */
  public static final int coach_customer_hip_shape_blue = 2131231168;

  public static final int coach_customer_hip_shape_brown = 2131231169;

  public static final int coach_customer_hip_shape_gray = 2131231170;

  public static final int coach_customer_hip_shape_green = 2131231171;

  public static final int coach_customer_hip_shape_red = 2131231172;

  public static final int coach_customer_hip_shape_violet = 2131231173;

  public static final int coach_customer_hip_shape_white = 2131231174;

  public static final int coach_customer_hip_shape_white_round_8dp = 2131231175;

  public static final int coach_customer_hip_shape_yellow = 2131231176;

  public static final int coach_customer_tip_red = 2131231177;

  public static final int coach_customer_top_bg = 2131231178;

  public static final int coach_dot_red_shape = 2131231179;

  public static final int coach_edit_bg_shape = 2131231180;

  public static final int coach_empty_test = 2131231181;

  /**
   * coach_ic_blood_sugar_record is 2131231187, six above coach_empty_test, so 2131231182 to
   * 2131231186 are held by no field here. The icon run then continues consecutively to
   * coach_ic_yinshi at 2131231196.
   */
  public static final int coach_ic_blood_sugar_record = 2131231187;

  public static final int coach_ic_customer_no_data = 2131231188;

  public static final int coach_ic_medication_icon = 2131231189;

  public static final int coach_ic_niaotong = 2131231190;

  public static final int coach_ic_step_icon = 2131231191;

  public static final int coach_ic_symptom_icon = 2131231192;

  public static final int coach_ic_today_blood_sugar = 2131231193;

  public static final int coach_ic_weight_record_icon = 2131231194;

  public static final int coach_ic_white_user_trace = 2131231195;

  public static final int coach_ic_yinshi = 2131231196;

  /**
   * Value 2131231198 skips 2131231197. Further down, the coach_ fields skip 2131231200 to
   * 2131231205, 2131231208 and 2131231211 before coach_zixunjiaolian_icon closes the group at
   * 2131231212.
   */
  public static final int coach_is_security_service = 2131231198;

  public static final int coach_manually_icon = 2131231199;

  public static final int coach_remark_arrows_icon = 2131231206;

  public static final int coach_remark_icon = 2131231207;

  public static final int coach_shape_customer_header_gradual = 2131231209;

  public static final int coach_shape_green_gradual = 2131231210;

  public static final int coach_zixunjiaolian_icon = 2131231212;

  /**
   * The common_ group is the longest unbroken stretch in the table. It runs 130 consecutive
   * values, 2131231213 to 2131231342, ending at common_xieyi_jiantou_gengduo. A name found
   * anywhere in it can be located by counting up from this first value.
   */
  public static final int common_band_solid = 2131231213;

  public static final int common_bg_dialog_input = 2131231214;

  public static final int common_bianlalogo_fenxiang = 2131231215;

  public static final int common_calendar_icon = 2131231216;

  public static final int common_cancel = 2131231217;

  /**
   * The trailing underscore is part of the identifier and must be kept in any reference. The same
   * holds for common_ic_check_, forward_icon_add_ and test_ further down.
   */
  public static final int common_check_green_ = 2131231218;

  public static final int common_checkbox_selector = 2131231219;

  public static final int common_coach_diabetes_customer_bg_00cb84_shape = 2131231220;

  public static final int common_coach_diabetes_customer_bg_c54c5e_shape = 2131231221;

  public static final int common_coach_diabetes_customer_bg_e9a968_shape = 2131231222;

  public static final int common_date_picker_linear_gradient = 2131231223;

  /**
   * The default avatar fields pair each gender with gray, round and round_gray forms. Female takes
   * 2131231225 to 2131231228 and male takes 2131231230 to 2131231233. common_default_image sits
   * between them, at 2131231229.
   */
  public static final int common_default_avatar_doctor = 2131231224;

  public static final int common_default_female = 2131231225;

  public static final int common_default_female_gray = 2131231226;

  public static final int common_default_female_round = 2131231227;

  public static final int common_default_female_round_gray = 2131231228;

  public static final int common_default_image = 2131231229;

  public static final int common_default_male = 2131231230;

  public static final int common_default_male_gray = 2131231231;

  public static final int common_default_male_round = 2131231232;

  public static final int common_default_male_round_gray = 2131231233;

  public static final int common_dialog_button_press_shape = 2131231234;

  public static final int common_dialog_button_selector = 2131231235;

  public static final int common_dialog_divider = 2131231236;

  public static final int common_drawable_divider = 2131231237;

  public static final int common_evaluate_dialog_btn_selector = 2131231238;

  public static final int common_evaluate_reason_select = 2131231239;

  public static final int common_five_days_icon = 2131231240;

  public static final int common_gray_btn_normal_rectangle_shape = 2131231241;

  public static final int common_gray_btn_pressed_rectangle_shape = 2131231242;

  public static final int common_gray_level1_stroke_rectangle_shape = 2131231243;

  public static final int common_gray_radius_selector = 2131231244;

  public static final int common_gray_rectangle_radius_shape = 2131231245;

  public static final int common_gray_select_btn = 2131231246;

  public static final int common_green_dark_rectangle_shape = 2131231247;

  public static final int common_green_dark_stroke_rectangle_shape = 2131231248;

  public static final int common_green_rectangle_shape = 2131231249;

  public static final int common_green_select_btn = 2131231250;

  public static final int common_green_select_btn_stroke = 2131231251;

  public static final int common_green_stroke_rectangle_shape = 2131231252;

  public static final int common_green_white_rectangle_shape = 2131231253;

  public static final int common_green_white_stroke_rectangle_shape = 2131231254;

  /**
   * The banner indicator fields come in selected / unselected pairs that are always adjacent,
   * selected first. For example, the plain pair is 2131231255 and 2131231256, and the know_ixdelix
   * pair is 2131231257 and 2131231258.
   */
  public static final int common_home_banner_indicator_selected = 2131231255;

  public static final int common_home_banner_indicator_unselected = 2131231256;

  public static final int common_home_banner_know_ixdelix_indicator_selected = 2131231257;

  public static final int common_home_banner_know_ixdelix_indicator_unselected = 2131231258;

  public static final int common_home_placeholder_avatar = 2131231259;

  public static final int common_ic_arrow = 2131231260;

  public static final int common_ic_arrow_back_black_24dp = 2131231261;

  public static final int common_ic_back = 2131231262;

  public static final int common_ic_boy = 2131231263;

  public static final int common_ic_camera = 2131231264;

  public static final int common_ic_check_ = 2131231265;

  public static final int common_ic_checked = 2131231266;

  public static final int common_ic_clear_black_24dp = 2131231267;

  public static final int common_ic_edit_input_clear_focus = 2131231268;

  public static final int common_ic_edit_input_clear_unfocus = 2131231269;

  /**
   * The four password-visibility icons take 2131231270 to 2131231273: not_see, not_see_focus, see,
   * see_focus. Each base form is followed directly by its focus form.
   */
  public static final int common_ic_edit_password_not_see = 2131231270;

  public static final int common_ic_edit_password_not_see_focus = 2131231271;

  public static final int common_ic_edit_password_see = 2131231272;

  public static final int common_ic_edit_password_see_focus = 2131231273;

  public static final int common_ic_empty_view = 2131231274;

  public static final int common_ic_evaluating_no_data_white = 2131231275;

  public static final int common_ic_girl = 2131231276;

  public static final int common_ic_history_black_24dp = 2131231277;

  public static final int common_ic_more_dot = 2131231278;

  public static final int common_ic_more_vert_black_24dp = 2131231279;

  public static final int common_ic_placeholder = 2131231280;

  public static final int common_ic_radio_button = 2131231281;

  public static final int common_ic_search_black_24dp = 2131231282;

  public static final int common_ic_user_info = 2131231283;

  /**
   * The textual order here follows the numbers, not the alphabet. common_icon_ixdelix_loading is
   * 2131231284, one below common_icon_choice_pic at 2131231285, although "choice" sorts before
   * "ixdelix". Searching this table by name should not assume it is alphabetised.
   */
  public static final int common_icon_ixdelix_loading = 2131231284;

  public static final int common_icon_choice_pic = 2131231285;

  public static final int common_icon_choice_topic = 2131231286;

  public static final int common_icon_close = 2131231287;

  public static final int common_icon_earth = 2131231288;

  public static final int common_icon_gray_close = 2131231289;

  public static final int common_icon_image_place_holder = 2131231290;

  public static final int common_icon_mayo_medal = 2131231291;

  public static final int common_icon_right_arrow = 2131231292;

  public static final int common_icon_search_white_icon = 2131231293;

  public static final int common_icon_share_ixdelix = 2131231294;

  /**
   * The five share icons are consecutive, from common_icon_share_ixdelix at 2131231294 to
   * common_icon_share_wechat at 2131231298. Keep each name's value in step with this order when
   * reading or editing the block.
   */
  public static final int common_icon_share_pyq = 2131231295;

  public static final int common_icon_share_save = 2131231296;

  public static final int common_icon_share_webo = 2131231297;

  public static final int common_icon_share_wechat = 2131231298;

  public static final int common_icon_slogan_translate_bg = 2131231299;

  public static final int common_icon_v_auth_user = 2131231300;

  public static final int common_icon_v_experience_user = 2131231301;

  public static final int common_image_placeholder = 2131231302;

  public static final int common_img_search_empty = 2131231303;

  public static final int common_is_no_wifi_top_bg = 2131231304;

  public static final int common_item_divider = 2131231305;

  public static final int common_item_horizontal_divider = 2131231306;

  public static final int common_loading_dialog_bg = 2131231307;

  public static final int common_login_verification_code_bg = 2131231308;

  public static final int common_orange_rectangle_radius_selector = 2131231309;

  public static final int common_oval_btn_selector = 2131231310;

  public static final int common_pink__stroke_rectangle_shape = 2131231311;

  public static final int common_progress_bar_style = 2131231312;

  public static final int common_radio_button = 2131231313;

  public static final int common_ratingstars = 2131231314;

  public static final int common_rect_btn_selector = 2131231315;

  public static final int common_shape_dialog_bg = 2131231316;

  public static final int common_shape_edit_bg = 2131231317;

  public static final int common_shape_gray_d7_bg = 2131231318;

  public static final int common_shape_hollow_c3c3c3_20_radius = 2131231319;

  public static final int common_shape_reason_nomal_bg = 2131231320;

  public static final int common_shape_reason_press_bg = 2131231321;

  public static final int common_shape_toast_bg = 2131231322;

  public static final int common_shape_white_top_8_radius_bg = 2131231323;

  public static final int common_share_black = 2131231324;

  public static final int common_star_empty = 2131231325;

  public static final int common_star_select = 2131231326;

  public static final int common_suggestion_item_background = 2131231327;

  public static final int common_svg_back_arrow = 2131231328;

  public static final int common_svg_go_arrow = 2131231329;

  public static final int common_tan_shangxian_bot = 2131231330;

  public static final int common_tittle_arrow_left = 2131231331;

  public static final int common_tittle_arrow_left_white = 2131231332;

  public static final int common_tool_background = 2131231333;

  /**
   * common_v_auth_user (2131231334) and common_icon_v_auth_user (2131231300) are separate fields
   * with different values. A reference to one does not reach the drawable registered under the
   * other name, and the same applies to the two experience_user fields.
   */
  public static final int common_v_auth_user = 2131231334;

  public static final int common_v_experience_user = 2131231335;

  public static final int common_web_error_bg = 2131231336;

  public static final int common_white_rectangle_shape = 2131231337;

  public static final int common_widget_ic_7dp_arrow_left = 2131231338;

  public static final int common_widget_ic_7dp_arrow_right = 2131231339;

  public static final int common_widget_ic_navigation_arrow_left = 2131231340;

  public static final int common_widget_ic_navigation_arrow_right = 2131231341;

  public static final int common_xieyi_jiantou_gengduo = 2131231342;

  /**
   * cv_bg_material is 2131231440, 98 above the end of the common_ run, so 97 values in between are
   * unclaimed by this class. The design_ fields that follow start another consecutive run at
   * 2131231461.
   */
  public static final int cv_bg_material = 2131231440;

  public static final int design_bottom_navigation_item_background = 2131231461;

  public static final int design_fab_background = 2131231462;

  public static final int design_ic_visibility = 2131231463;

  public static final int design_ic_visibility_off = 2131231464;

  public static final int design_password_eye = 2131231465;

  public static final int design_snackbar_background = 2131231466;

  public static final int divider_dialog = 2131231481;

  /**
   * ease_default_image (2131231565) and ease_groups_icon (2131231574) are nine apart. The eight
   * numbers between them are held by no field here.
   */
  public static final int ease_default_image = 2131231565;

  public static final int ease_groups_icon = 2131231574;

  /**
   * The four editbox backgrounds run 2131231636 to 2131231639. The plain form is followed by dark,
   * ios and ios_dark, and they lead straight into the ee_ run at 2131231640.
   */
  public static final int editbox_bkg = 2131231636;

  public static final int editbox_bkg_dark = 2131231637;

  public static final int editbox_bkg_ios = 2131231638;

  public static final int editbox_bkg_ios_dark = 2131231639;

  /**
   * The 35 ee_ fields take 2131231640 to 2131231674 in character order of their names, not in
   * numeric order of the suffix. So ee_10 (2131231641) follows ee_1, and ee_2 is 2131231651,
   * eleven above ee_1. To find ee_n, read the field itself instead of computing from the suffix.
   */
  public static final int ee_1 = 2131231640;

  public static final int ee_10 = 2131231641;

  public static final int ee_11 = 2131231642;

  public static final int ee_12 = 2131231643;

  public static final int ee_13 = 2131231644;

  public static final int ee_14 = 2131231645;

  public static final int ee_15 = 2131231646;

  public static final int ee_16 = 2131231647;

  public static final int ee_17 = 2131231648;

  public static final int ee_18 = 2131231649;

  public static final int ee_19 = 2131231650;

  /**
   * ee_2 comes after all of ee_10 to ee_19 because the character after the underscore is compared
   * first. In the same way, ee_3 (2131231662) comes after ee_20 to ee_29.
   */
  public static final int ee_2 = 2131231651;

  public static final int ee_20 = 2131231652;

  public static final int ee_21 = 2131231653;

  public static final int ee_22 = 2131231654;

  public static final int ee_23 = 2131231655;

  public static final int ee_24 = 2131231656;

  public static final int ee_25 = 2131231657;

  public static final int ee_26 = 2131231658;

  public static final int ee_27 = 2131231659;

  public static final int ee_28 = 2131231660;

  public static final int ee_29 = 2131231661;

  public static final int ee_3 = 2131231662;

  public static final int ee_30 = 2131231663;

  public static final int ee_31 = 2131231664;

  public static final int ee_32 = 2131231665;

  public static final int ee_33 = 2131231666;

  public static final int ee_34 = 2131231667;

  public static final int ee_35 = 2131231668;

  public static final int ee_4 = 2131231669;

  public static final int ee_5 = 2131231670;

  public static final int ee_6 = 2131231671;

  public static final int ee_7 = 2131231672;

  public static final int ee_8 = 2131231673;

  public static final int ee_9 = 2131231674;

  public static final int empty_cute_girl_box = 2131231675;

  public static final int empty_drawable = 2131231677;

  /**
   * fab_add (2131231690) and forward_icon_add_ (2131231697) are seven apart. The four
   * fragmentation_ fields then run consecutively from 2131231700 to 2131231703.
   */
  public static final int fab_add = 2131231690;

  public static final int forward_icon_add_ = 2131231697;

  public static final int fragmentation_help = 2131231700;

  public static final int fragmentation_ic_expandable = 2131231701;

  public static final int fragmentation_ic_right = 2131231702;

  public static final int fragmentation_ic_stack = 2131231703;

  /**
   * ic_arrow_back_24dp jumps 126 above fragmentation_ic_stack, to 2131231829. It is the first of
   * the ic_ fields, which are scattered with frequent gaps, so neighbouring names here are often
   * not neighbouring values.
   */
  public static final int ic_arrow_back_24dp = 2131231829;

  public static final int ic_arrow_back_white_24dp = 2131231830;

  public static final int ic_cancel_location = 2131231851;

  public static final int ic_cancel_transparent_2dp = 2131231852;

  public static final int ic_close_black_24dp = 2131231858;

  public static final int ic_close_white_24dp = 2131231861;

  /**
   * The ic_ease_ run is consecutive from 2131231900 to 2131231908, but again not alphabetical. The
   * two ixdelix names take 2131231900 and 2131231901, ahead of ic_ease_chat_group_icon at
   * 2131231902.
   */
  public static final int ic_ease_ixdelix_helper = 2131231900;

  public static final int ic_ease_ixdelix_user_verify = 2131231901;

  public static final int ic_ease_chat_group_icon = 2131231902;

  public static final int ic_ease_default_avatar = 2131231903;

  public static final int ic_ease_good = 2131231904;

  public static final int ic_ease_group_icon = 2131231905;

  public static final int ic_ease_notice = 2131231906;

  public static final int ic_ease_sport = 2131231907;

  public static final int ic_ease_system_notice = 2131231908;

  public static final int ic_file_download_black_24dp = 2131231936;

  public static final int ic_loading_spinner = 2131231983;

  public static final int ic_location_get = 2131231984;

  /**
   * The name is kept as spelled. Its value, 2131231986, leaves 2131231985 unclaimed between it and
   * ic_location_get, and ic_location_selector follows directly at 2131231987.
   */
  public static final int ic_location_mormal = 2131231986;

  public static final int ic_location_selector = 2131231987;

  /**
   * The three chip icons take 2131232001 to 2131232003. This is the first point where the values
   * pass 2131232000, and the ordering keeps rising from there.
   */
  public static final int ic_mtrl_chip_checked_black = 2131232001;

  public static final int ic_mtrl_chip_checked_circle = 2131232002;

  public static final int ic_mtrl_chip_close_circle = 2131232003;

  public static final int ic_search = 2131232042;

  public static final int ic_wechat_gray = 2131232103;

  public static final int icon_app_logo = 2131232122;

  public static final int icon_close_black = 2131232136;

  public static final int icon_mask_ixdelix = 2131232163;

  public static final int icon_topic_gray = 2131232209;

  public static final int icon_topic_green = 2131232210;

  public static final int icon_topic_selector = 2131232211;

  public static final int img_ios_notification = 2131232268;

  public static final int ksw_md_thumb = 2131232297;

  public static final int lock = 2131232317;

  public static final int login_advertising_logo = 2131232318;

  public static final int login_advertising_top_container_bg = 2131232319;

  public static final int message_bar_bg = 2131232431;

  public static final int mtrl_snackbar_background = 2131232447;

  public static final int mtrl_tabs_default_indicator = 2131232448;

  public static final int navigation_empty_icon = 2131232451;

  /**
   * The notification fields form a consecutive run of 12, from 2131232465 to 2131232476, ending
   * with notify_panel_notification_icon_bg. The _low and _normal background variants are
   * interleaved by name, as the values show.
   */
  public static final int notification_action_background = 2131232465;

  public static final int notification_bg = 2131232466;

  public static final int notification_bg_low = 2131232467;

  public static final int notification_bg_low_normal = 2131232468;

  public static final int notification_bg_low_pressed = 2131232469;

  public static final int notification_bg_normal = 2131232470;

  public static final int notification_bg_normal_pressed = 2131232471;

  public static final int notification_icon_background = 2131232472;

  public static final int notification_template_icon_bg = 2131232473;

  public static final int notification_template_icon_low_bg = 2131232474;

  public static final int notification_tile_bg = 2131232475;

  public static final int notify_panel_notification_icon_bg = 2131232476;

  /**
   * The five iOS-style bottom-menu fields run 2131232520 to 2131232524. rect_dark and
   * rect_dlg_dark continue at 2131232525 and 2131232526, then rect_light skips 2131232527 and
   * takes 2131232528.
   */
  public static final int rect_button_bottom_menu_ios = 2131232520;

  public static final int rect_button_bottom_menu_ios_down = 2131232521;

  public static final int rect_button_bottom_menu_ios_down_bottom = 2131232522;

  public static final int rect_button_bottom_menu_ios_down_middle = 2131232523;

  public static final int rect_button_bottom_menu_ios_down_top = 2131232524;

  public static final int rect_dark = 2131232525;

  public static final int rect_dlg_dark = 2131232526;

  public static final int rect_light = 2131232528;

  public static final int retry_btn_default = 2131232542;

  public static final int retry_btn_press = 2131232543;

  public static final int retry_btn_selector = 2131232544;

  public static final int rotate_pro = 2131232550;

  /**
   * test_ keeps its trailing underscore. Its value, 2131232789, is 239 above retry_btn_selector at
   * 2131232544, which makes it one of the widest jumps in the table.
   */
  public static final int test_ = 2131232789;

  public static final int tooltip_frame_dark = 2131232816;

  public static final int tooltip_frame_light = 2131232817;

  /**
   * From here the ucrop_ fields take 19 consecutive values, 2131232820 to 2131232838. The umcsdk_
   * fields continue without a break from 2131232839, so the two groups form one unbroken run of 33
   * values.
   */
  public static final int ucrop_crop = 2131232820;

  public static final int ucrop_ic_angle = 2131232821;

  public static final int ucrop_ic_crop = 2131232822;

  public static final int ucrop_ic_crop_unselected = 2131232823;

  public static final int ucrop_ic_cross = 2131232824;

  public static final int ucrop_ic_done = 2131232825;

  public static final int ucrop_ic_next = 2131232826;

  public static final int ucrop_ic_reset = 2131232827;

  public static final int ucrop_ic_rotate = 2131232828;

  /**
   * Selected and unselected forms of the same icon are adjacent, unselected second. For example,
   * ucrop_ic_rotate is 2131232828 and ucrop_ic_rotate_unselected is 2131232829.
   */
  public static final int ucrop_ic_rotate_unselected = 2131232829;

  public static final int ucrop_ic_scale = 2131232830;

  public static final int ucrop_ic_scale_unselected = 2131232831;

  public static final int ucrop_rotate = 2131232832;

  public static final int ucrop_scale = 2131232833;

  public static final int ucrop_shadow_upside = 2131232834;

  public static final int ucrop_vector_ic_crop = 2131232835;

  public static final int ucrop_vector_loader = 2131232836;

  public static final int ucrop_vector_loader_animated = 2131232837;

  public static final int ucrop_wrapper_controls_shape = 2131232838;

  public static final int umcsdk_check_image = 2131232839;

  public static final int umcsdk_exception_bg = 2131232840;

  public static final int umcsdk_exception_icon = 2131232841;

  public static final int umcsdk_load_complete_w = 2131232842;

  public static final int umcsdk_load_dot_white = 2131232843;

  /**
   * The login button fields take bg, normal, press and unable in that order, at 2131232844 to
   * 2131232847. Each state name maps to exactly one value, so they cannot be told apart by value
   * range alone.
   */
  public static final int umcsdk_login_btn_bg = 2131232844;

  public static final int umcsdk_login_btn_normal = 2131232845;

  public static final int umcsdk_login_btn_press = 2131232846;

  public static final int umcsdk_login_btn_unable = 2131232847;

  public static final int umcsdk_mobile_logo = 2131232848;

  public static final int umcsdk_return_bg = 2131232849;

  public static final int umcsdk_shape_input = 2131232850;

  public static final int umcsdk_toast_bg = 2131232851;

  public static final int umcsdk_uncheck_image = 2131232852;

  public static final int umeng_push_notification_default_large_icon = 2131232853;

  public static final int umeng_push_notification_default_small_icon = 2131232854;

  /**
   * unlock is 2131232856, two above the umeng small icon at 2131232854, so 2131232855 is held by
   * no field here. The lock counterpart sits much earlier, at 2131232317.
   */
  public static final int unlock = 2131232856;

  public static final int upsdk_btn_emphasis_normal_layer = 2131232861;

  public static final int upsdk_cancel_bg = 2131232862;

  public static final int upsdk_cancel_normal = 2131232863;

  public static final int upsdk_cancel_pressed_bg = 2131232864;

  public static final int upsdk_third_download_bg = 2131232865;

  public static final int upsdk_update_all_button = 2131232866;

  /**
   * The video_ fields start at 2131232873 and mostly climb by one. They skip 2131232885 before
   * video_jump_btn_bg and 2131232891 before video_play_normal, so the pause and play
   * normal/pressed pairs are not contiguous with each other.
   */
  public static final int video_back = 2131232873;

  public static final int video_backward_icon = 2131232874;

  public static final int video_brightness_6_white_36dp = 2131232875;

  public static final int video_click_error_selector = 2131232876;

  public static final int video_click_pause_selector = 2131232877;

  public static final int video_click_play_selector = 2131232878;

  public static final int video_dialog_progress = 2131232879;

  public static final int video_dialog_progress_bg = 2131232880;

  public static final int video_enlarge = 2131232881;

  public static final int video_error_normal = 2131232882;

  public static final int video_error_pressed = 2131232883;

  public static final int video_forward_icon = 2131232884;

  public static final int video_jump_btn_bg = 2131232886;

  public static final int video_loading = 2131232887;

  public static final int video_loading_bg = 2131232888;

  public static final int video_pause_normal = 2131232889;

  public static final int video_pause_pressed = 2131232890;

  public static final int video_play_normal = 2131232892;

  public static final int video_play_pressed = 2131232893;

  public static final int video_progress = 2131232894;

  public static final int video_seek_progress = 2131232895;

  /**
   * The seek-thumb base, normal and pressed fields take 2131232896, 2131232897 and 2131232898. The
   * base name comes first, and its state variants follow in the same normal-then-pressed order
   * used by the other video button pairs.
   */
  public static final int video_seek_thumb = 2131232896;

  public static final int video_seek_thumb_normal = 2131232897;

  public static final int video_seek_thumb_pressed = 2131232898;

  public static final int video_shrink = 2131232899;

  public static final int video_small_close = 2131232900;

  public static final int video_title_bg = 2131232901;

  public static final int video_volume_icon = 2131232902;

  public static final int video_volume_progress_bg = 2131232903;

  public static final int weibosdk_common_shadow_top = 2131232917;

  public static final int weibosdk_empty_failed = 2131232918;

  public static final int white_rectangle_shape = 2131232926;

  public static final int white_ripple = 2131232927;

  /**
   * The unprefixed navigation arrows (2131232928, 2131232929) are distinct from
   * common_widget_ic_navigation_arrow_left and right (2131231340, 2131231341). Each name resolves
   * only to its own value.
   */
  public static final int widget_ic_navigation_arrow_left = 2131232928;

  public static final int widget_ic_navigation_arrow_right = 2131232929;

  /**
   * The three widget state fields take 2131232930 to 2131232932 in the order error, success,
   * warning, which is their textual order rather than any ranking of severity.
   */
  public static final int widget_state_error = 2131232930;

  public static final int widget_state_success = 2131232931;

  public static final int widget_state_warning = 2131232932;

  /**
   * The two yw_ fields are the highest values in the table, 2131232949 and 2131232950. The _mwua
   * form is the final and largest constant, so it marks the top end of the range described for
   * this class.
   */
  public static final int yw_1222_0335 = 2131232949;

  public static final int yw_1222_0335_mwua = 2131232950;

  /**
   * The private no-argument constructor is the class's only constructor, so no code outside this
   * class can create an instance. Combined with final on the class, this leaves static field
   * access as the only use.
   */
  private R$drawable() {}
}
