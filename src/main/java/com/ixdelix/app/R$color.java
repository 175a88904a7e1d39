/*
 * Gives names to a fixed set of int values that other code reads when it needs one of the color
 * entries, and it holds no state and runs no logic. Callers read the fields directly, as in
 * R$color.white. Because each field is a static final int set from a literal, Java treats it as a
 * constant and copies the number into the calling class when that class is compiled. Every value
 * shares the high half 0x7f06. The low half counts up by one from field to field as the names go
 * in character-code order, so no two fields hold the same number.
 */
package com.ixdelix.app;

/**
 * Marked final so no subclass can add or shadow entries, and given only a private constructor, so
 * the class serves as a namespace of constants and no object of it is ever made. All access is
 * static, for example R$color.black, and there is nothing to initialize or call beforehand.
 */
public final class R$color {
  /**
   * First entry, with low half 0x0000, so its value is exactly 0x7f060000, which is 2,131,099,648
   * in decimal. Each later field adds one to this base, so the position of an entry can be read
   * from its value. Uppercase initial letters have lower character codes than the underscore and
   * the lowercase letters, which is why this name and GreyWhite come first.
   */
  public static final int Blue_Grey = 0x7f060000;

  /**
   * Low half 0x0001; 'G' (0x47) follows 'B' (0x42), so this entry comes right after Blue_Grey and
   * closes the short run of names that begin with an uppercase letter.
   */
  public static final int GreyWhite = 0x7f060001;

  /**
   * Names from here to _fffc0a begin with an underscore. The underscore is what makes a name such
   * as _00000000 a legal identifier, because a Java identifier may not begin with a digit;
   * dropping it would not compile. This entry has low half 0x0002, and the underscore group runs
   * through low half 0x33.
   */
  public static final int _00000000 = 0x7f060002;

  public static final int _12000000 = 0x7f060003;

  public static final int _252525 = 0x7f060004;

  public static final int _262626 = 0x7f060005;

  public static final int _2b2b2b = 0x7f060006;

  public static final int _2da3aa = 0x7f060007;

  public static final int _31313b = 0x7f060008;

  public static final int _37393e = 0x7f060009;

  public static final int _393939 = 0x7f06000a;

  /**
   * _3AC59F and _3AC7A1 agree on their first four characters and split at the fifth, where '5'
   * sorts before '7'. They take the adjacent low halves 0x0b and 0x0c even though the rest of each
   * name differs.
   */
  public static final int _3AC59F = 0x7f06000b;

  public static final int _3AC7A1 = 0x7f06000c;

  public static final int _3BC940 = 0x7f06000d;

  public static final int _3dc6b2 = 0x7f06000e;

  public static final int _40caa7 = 0x7f06000f;

  public static final int _42CCA9 = 0x7f060010;

  public static final int _45cfad = 0x7f060011;

  public static final int _464646 = 0x7f060012;

  /**
   * Worked position: the low half 0x13 is 19, so this is the twentieth field when Blue_Grey counts
   * as the first, and its full value is 2,131,099,648 + 19 = 2,131,099,667. Mixed case inside a
   * name changes only where the name lands. _464646 precedes it because '6' (0x36) sorts before
   * 'D' (0x44) at the second character after the underscore.
   */
  public static final int _4D42d8e7 = 0x7f060013;

  public static final int _4DFFFFFF = 0x7f060014;

  public static final int _57dcc9 = 0x7f060015;

  public static final int _5cb85c = 0x7f060016;

  /**
   * This name has seven characters after the underscore where its neighbours have six. The
   * comparison still goes character by character, so "_60" sorts before "_61" and the field falls
   * between _5cb85c and _61cc73 at low half 0x17 (23). Length matters only when one name is a
   * prefix of another.
   */
  public static final int _6000000 = 0x7f060017;

  public static final int _61cc73 = 0x7f060018;

  public static final int _6349e6 = 0x7f060019;

  public static final int _666666 = 0x7f06001a;

  public static final int _676767 = 0x7f06001b;

  public static final int _686868 = 0x7f06001c;

  public static final int _830000 = 0x7f06001d;

  public static final int _A4E4D2 = 0x7f06001e;

  public static final int _A8F053 = 0x7f06001f;

  public static final int _F2CC0E = 0x7f060020;

  public static final int _FEBC46 = 0x7f060021;

  public static final int _FF4D60 = 0x7f060022;

  /**
   * _bcbcbc at 0x23 (35) follows _FF4D60 at 0x22 (34), even though 'b' precedes 'F' in the
   * alphabet. Lowercase codes are higher than uppercase ones (0x62 against 0x46), so the
   * underscore names whose first character after the underscore is a lowercase letter all come
   * after the uppercase ones.
   */
  public static final int _bcbcbc = 0x7f060023;

  public static final int _d7d7d7 = 0x7f060024;

  public static final int _d9534f = 0x7f060025;

  public static final int _de8d8b = 0x7f060026;

  public static final int _dfdfdf = 0x7f060027;

  public static final int _e74add = 0x7f060028;

  public static final int _e8e8e8 = 0x7f060029;

  public static final int _ebebeb = 0x7f06002a;

  public static final int _f0ad4e = 0x7f06002b;

  public static final int _f7f7f7 = 0x7f06002c;

  public static final int _f7fafb = 0x7f06002d;

  public static final int _f8f8f8 = 0x7f06002e;

  public static final int _fb930e = 0x7f06002f;

  public static final int _fd2e78 = 0x7f060030;

  public static final int _ff3db842 = 0x7f060031;

  public static final int _ff40cc45 = 0x7f060032;

  /**
   * Last underscore entry, at low half 0x33 (51). The names that follow start with lowercase
   * letters, and 'a' (0x61) is above '_' (0x5F), which puts all of them after this group.
   */
  public static final int _fffc0a = 0x7f060033;

  /**
   * The abc_ entries from here to abc_tint_switch_track fill the consecutive low halves 0x34
   * through 0x4b. Nothing in the class marks them as a set: their contiguous range comes only from
   * a shared name prefix under sorted order. Code that tests whether a value falls between two of
   * these fields would therefore rely on an accident of naming.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060034;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060035;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060036;

  public static final int abc_btn_colored_text_material = 0x7f060037;

  public static final int abc_color_highlight_material = 0x7f060038;

  public static final int abc_hint_foreground_material_dark = 0x7f060039;

  public static final int abc_hint_foreground_material_light = 0x7f06003a;

  public static final int abc_input_method_navigation_guard = 0x7f06003b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06003c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06003d;

  public static final int abc_primary_text_material_dark = 0x7f06003e;

  public static final int abc_primary_text_material_light = 0x7f06003f;

  public static final int abc_search_url_text = 0x7f060040;

  public static final int abc_search_url_text_normal = 0x7f060041;

  public static final int abc_search_url_text_pressed = 0x7f060042;

  public static final int abc_search_url_text_selected = 0x7f060043;

  public static final int abc_secondary_text_material_dark = 0x7f060044;

  public static final int abc_secondary_text_material_light = 0x7f060045;

  public static final int abc_tint_btn_checkable = 0x7f060046;

  public static final int abc_tint_default = 0x7f060047;

  public static final int abc_tint_edittext = 0x7f060048;

  public static final int abc_tint_seek_thumb = 0x7f060049;

  public static final int abc_tint_spinner = 0x7f06004a;

  public static final int abc_tint_switch_track = 0x7f06004b;

  public static final int accent_material_dark = 0x7f06004c;

  public static final int accent_material_light = 0x7f06004d;

  /**
   * camelCase and snake_case names are sorted together by raw character code. Here 'E' (0x45) is
   * below '_' (0x5F), so addExerciseBt at 0x4e precedes add_diet_text_color at 0x4f.
   */
  public static final int addExerciseBt = 0x7f06004e;

  public static final int add_diet_text_color = 0x7f06004f;

  public static final int add_diet_text_gray = 0x7f060050;

  public static final int advertising_text_color = 0x7f060051;

  public static final int aliceblue = 0x7f060052;

  public static final int antiquewhite = 0x7f060053;

  public static final int aqua = 0x7f060054;

  public static final int aquamarine = 0x7f060055;

  public static final int azure = 0x7f060056;

  /**
   * At 0x57 (87), "b_" sorts ahead of "background" because '_' is below 'a'. The whole b_ block,
   * ending with b_text_white_gray_selector at 0x87, therefore sits before background, which lands
   * at 0x88 (136).
   */
  public static final int b_background = 0x7f060057;

  public static final int b_color_black = 0x7f060058;

  public static final int b_color_blue = 0x7f060059;

  public static final int b_color_calorie_bg = 0x7f06005a;

  public static final int b_color_calorie_high = 0x7f06005b;

  public static final int b_color_calorie_low = 0x7f06005c;

  public static final int b_color_chip_background = 0x7f06005d;

  public static final int b_color_chip_background_light = 0x7f06005e;

  public static final int b_color_content_gray = 0x7f06005f;

  public static final int b_color_female = 0x7f060060;

  public static final int b_color_gray_button_close = 0x7f060061;

  public static final int b_color_gray_divider = 0x7f060062;

  public static final int b_color_gray_eee = 0x7f060063;

  /**
   * The seven b_color_gray_l_ entries take 0x64 through 0x6a, so the digit in the name plus 100
   * gives the low half in decimal; for example, b_color_gray_l_3 is 0x67, which is 103. This link
   * follows only from the entries being adjacent and is not computed anywhere in the class.
   */
  public static final int b_color_gray_l_0 = 0x7f060064;

  public static final int b_color_gray_l_1 = 0x7f060065;

  public static final int b_color_gray_l_2 = 0x7f060066;

  public static final int b_color_gray_l_3 = 0x7f060067;

  public static final int b_color_gray_l_4 = 0x7f060068;

  public static final int b_color_gray_l_5 = 0x7f060069;

  public static final int b_color_gray_l_6 = 0x7f06006a;

  public static final int b_color_green_disable = 0x7f06006b;

  public static final int b_color_green_pressed = 0x7f06006c;

  public static final int b_color_male = 0x7f06006d;

  public static final int b_color_orange = 0x7f06006e;

  public static final int b_color_primary = 0x7f06006f;

  public static final int b_color_primary_60 = 0x7f060070;

  public static final int b_color_primary_dark = 0x7f060071;

  public static final int b_color_primary_gradual = 0x7f060072;

  public static final int b_color_red = 0x7f060073;

  public static final int b_color_text_caption = 0x7f060074;

  public static final int b_color_text_hint = 0x7f060075;

  public static final int b_color_text_primary = 0x7f060076;

  /**
   * The six b_color_weight_warning_level_ entries occupy 0x77 through 0x7c (119 to 124). Level n
   * has low half 118 + n; for example, level 4 is 0x7a, which is 122.
   */
  public static final int b_color_weight_warning_level_1 = 0x7f060077;

  public static final int b_color_weight_warning_level_2 = 0x7f060078;

  public static final int b_color_weight_warning_level_3 = 0x7f060079;

  public static final int b_color_weight_warning_level_4 = 0x7f06007a;

  public static final int b_color_weight_warning_level_5 = 0x7f06007b;

  public static final int b_color_weight_warning_level_6 = 0x7f06007c;

  public static final int b_color_white = 0x7f06007d;

  public static final int b_color_yellow = 0x7f06007e;

  public static final int b_divider = 0x7f06007f;

  public static final int b_divider_dark = 0x7f060080;

  public static final int b_icon_hint = 0x7f060081;

  public static final int b_primary_blue = 0x7f060082;

  public static final int b_primary_orange = 0x7f060083;

  public static final int b_primary_yellow = 0x7f060084;

  public static final int b_text_green_gray_selector = 0x7f060085;

  public static final int b_text_secondary = 0x7f060086;

  public static final int b_text_white_gray_selector = 0x7f060087;

  public static final int background = 0x7f060088;

  public static final int background_floating_material_dark = 0x7f060089;

  public static final int background_floating_material_light = 0x7f06008a;

  public static final int background_material_dark = 0x7f06008b;

  public static final int background_material_light = 0x7f06008c;

  /**
   * These band_home_sleep entries (0x8d to 0x91) repeat the suffixes of sleepAwake through
   * sleepNone (0x313 to 0x317), but they are separate constants. For example, band_home_sleepDeep
   * is 0x8e while sleepDeep is 0x314, so a comparison against one never matches the other.
   */
  public static final int band_home_sleepAwake = 0x7f06008d;

  public static final int band_home_sleepDeep = 0x7f06008e;

  public static final int band_home_sleepEmpty = 0x7f06008f;

  public static final int band_home_sleepLight = 0x7f060090;

  public static final int band_home_sleepNone = 0x7f060091;

  public static final int band_status_high = 0x7f060092;

  public static final int band_status_low = 0x7f060093;

  public static final int band_status_normal = 0x7f060094;

  public static final int bar_grey = 0x7f060095;

  public static final int bar_grey_90 = 0x7f060096;

  public static final int beige = 0x7f060097;

  /**
   * bg (0x98), bgColor (0x99), bgGray (0x9a), bg_color (0x9b) and bg_gray (0x9e), together with
   * gray_bg (0x1e4) and graybg (0x1f5) further down, are look-alike names with seven distinct
   * values. The exact spelling, not the apparent meaning, decides which number a caller receives.
   */
  public static final int bg = 0x7f060098;

  public static final int bgColor = 0x7f060099;

  public static final int bgGray = 0x7f06009a;

  public static final int bg_color = 0x7f06009b;

  public static final int bg_cupertino_gray = 0x7f06009c;

  public static final int bg_cupertino_search_gray = 0x7f06009d;

  public static final int bg_gray = 0x7f06009e;

  public static final int bg_item_group = 0x7f06009f;

  public static final int bg_medical_report_detail = 0x7f0600a0;

  public static final int bg_type_list = 0x7f0600a1;

  public static final int bindBandGreenBtn = 0x7f0600a2;

  public static final int bisque = 0x7f0600a3;

  public static final int bl_card_view_dark_background = 0x7f0600a4;

  public static final int bl_card_view_light_background = 0x7f0600a5;

  public static final int bl_card_view_shadow_end_color = 0x7f0600a6;

  public static final int bl_card_view_shadow_start_color = 0x7f0600a7;

  /**
   * black is 0xa8 (168). The entries after it show that digits compare as characters, not as
   * numbers: "black10" comes before "black2" because '1' is below '2', and "black2" comes before
   * "black20" because it is a prefix of it. As a result black80 at 0xb5 precedes blackText at
   * 0xb6.
   */
  public static final int black = 0x7f0600a8;

  public static final int black10 = 0x7f0600a9;

  public static final int black2 = 0x7f0600aa;

  public static final int black20 = 0x7f0600ab;

  public static final int black20_opaque = 0x7f0600ac;

  public static final int black30 = 0x7f0600ad;

  public static final int black40 = 0x7f0600ae;

  public static final int black40_opaque = 0x7f0600af;

  public static final int black50 = 0x7f0600b0;

  public static final int black60 = 0x7f0600b1;

  public static final int black60_opaque = 0x7f0600b2;

  public static final int black66 = 0x7f0600b3;

  public static final int black70 = 0x7f0600b4;

  public static final int black80 = 0x7f0600b5;

  public static final int blackText = 0x7f0600b6;

  /**
   * black_ at 0xb7 follows blackText at 0xb6 because 'T' (0x54) is below '_' (0x5F). black_1
   * follows black_ because black_ is its prefix, and black_3c follows black_3 for the same reason.
   */
  public static final int black_ = 0x7f0600b7;

  public static final int black_1 = 0x7f0600b8;

  public static final int black_3 = 0x7f0600b9;

  public static final int black_3c = 0x7f0600ba;

  public static final int black_5A = 0x7f0600bb;

  public static final int black_deep = 0x7f0600bc;

  public static final int black_f7f7f7_check_00cb84_selector = 0x7f0600bd;

  public static final int black_manager = 0x7f0600be;

  public static final int black_report = 0x7f0600bf;

  public static final int black_white_text_selector = 0x7f0600c0;

  public static final int blanchedalmond = 0x7f0600c1;

  /**
   * The four blood_ entries at 0xc2 through 0xc5 follow the alphabet of their suffixes (high, low,
   * none, normal). Their numeric order says nothing about any ranking a caller might give these
   * states, so a caller has to name the field it wants.
   */
  public static final int blood_high = 0x7f0600c2;

  public static final int blood_low = 0x7f0600c3;

  public static final int blood_none = 0x7f0600c4;

  public static final int blood_normal = 0x7f0600c5;

  /**
   * Eight blood_pressure_level_ entries fill 0xc6 through 0xcd in alphabetical order of the final
   * word. green_light sits right after green because green is its prefix, so level_green is 0xc6
   * and level_green_light is 0xc7.
   */
  public static final int blood_pressure_level_green = 0x7f0600c6;

  public static final int blood_pressure_level_green_light = 0x7f0600c7;

  public static final int blood_pressure_level_orange = 0x7f0600c8;

  public static final int blood_pressure_level_purple = 0x7f0600c9;

  public static final int blood_pressure_level_red = 0x7f0600ca;

  public static final int blood_pressure_level_sapanwood = 0x7f0600cb;

  public static final int blood_pressure_level_scarlet = 0x7f0600cc;

  public static final int blood_pressure_level_yellow = 0x7f0600cd;

  public static final int blood_sugar_data_deep_bg = 0x7f0600ce;

  public static final int blood_sugar_data_shallow_bg = 0x7f0600cf;

  public static final int blood_sugar_form_txt = 0x7f0600d0;

  public static final int blue = 0x7f0600d1;

  public static final int blue_58 = 0x7f0600d2;

  public static final int blue_light = 0x7f0600d3;

  public static final int blue_light_d = 0x7f0600d4;

  public static final int blue_normal_dark = 0x7f0600d5;

  public static final int blue_press_dark = 0x7f0600d6;

  public static final int blueviolet = 0x7f0600d7;

  public static final int bottom_bar_normal_bg = 0x7f0600d8;

  public static final int bottom_container_bg = 0x7f0600d9;

  public static final int bottom_text = 0x7f0600da;

  public static final int bottom_text_color_normal = 0x7f0600db;

  public static final int bottom_white = 0x7f0600dc;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600dd;

  public static final int bright_foreground_disabled_material_light = 0x7f0600de;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600df;

  public static final int bright_foreground_inverse_material_light = 0x7f0600e0;

  public static final int bright_foreground_material_dark = 0x7f0600e1;

  public static final int bright_foreground_material_light = 0x7f0600e2;

  public static final int brown = 0x7f0600e3;

  public static final int btn_answer_normal = 0x7f0600e4;

  public static final int btn_answer_pressed = 0x7f0600e5;

  public static final int btn_blue_normal = 0x7f0600e6;

  public static final int btn_blue_pressed = 0x7f0600e7;

  public static final int btn_default_background = 0x7f0600e8;

  public static final int btn_gray_normal = 0x7f0600e9;

  public static final int btn_gray_pressed = 0x7f0600ea;

  public static final int btn_gray_pressed_status = 0x7f0600eb;

  public static final int btn_green_noraml = 0x7f0600ec;

  public static final int btn_green_pressed = 0x7f0600ed;

  public static final int btn_login_normal = 0x7f0600ee;

  public static final int btn_login_pressed = 0x7f0600ef;

  public static final int btn_logout_normal = 0x7f0600f0;

  public static final int btn_logout_pressed = 0x7f0600f1;

  public static final int btn_pressed_green_solid = 0x7f0600f2;

  public static final int btn_register_normal = 0x7f0600f3;

  public static final int btn_register_pressed = 0x7f0600f4;

  public static final int btn_white_normal = 0x7f0600f5;

  public static final int btn_white_pressed = 0x7f0600f6;

  public static final int burlywood = 0x7f0600f7;

  public static final int buttom_buttom = 0x7f0600f8;

  public static final int buttom_centre = 0x7f0600f9;

  public static final int buttom_top = 0x7f0600fa;

  public static final int button_material_dark = 0x7f0600fb;

  public static final int button_material_light = 0x7f0600fc;

  public static final int cadetblue = 0x7f0600fd;

  public static final int caliStart = 0x7f0600fe;

  public static final int caliStop = 0x7f0600ff;

  public static final int calorie_999999 = 0x7f060100;

  public static final int calorie_FF4D60 = 0x7f060101;

  public static final int calorie_share_curve_selector = 0x7f060102;

  public static final int cancelBt = 0x7f060103;

  public static final int cancelBtPressed = 0x7f060104;

  public static final int cardTime = 0x7f060105;

  public static final int cardview_dark_background = 0x7f060106;

  public static final int cardview_light_background = 0x7f060107;

  public static final int cardview_shadow_end_color = 0x7f060108;

  public static final int cardview_shadow_start_color = 0x7f060109;

  public static final int chartDateColor = 0x7f06010a;

  public static final int chart_bg = 0x7f06010b;

  public static final int chartreuse = 0x7f06010c;

  public static final int chip_tip_gray = 0x7f06010d;

  public static final int chocolate = 0x7f06010e;

  public static final int clear_btn_color = 0x7f06010f;

  public static final int click_color = 0x7f060110;

  public static final int coffee = 0x7f060111;

  /**
   * The camelCase colorX entries run from colorAccent at 0x112 (274) to colorWhiteRipple at 0x121.
   * They all precede color_4d at 0x122, because the uppercase letter right after "color" has a
   * lower code than '_'.
   */
  public static final int colorAccent = 0x7f060112;

  public static final int colorAddBlue = 0x7f060113;

  public static final int colorCalories = 0x7f060114;

  public static final int colorMotion = 0x7f060115;

  public static final int colorNavTitle = 0x7f060116;

  public static final int colorPrimary = 0x7f060117;

  public static final int colorPrimaryBlue = 0x7f060118;

  public static final int colorPrimaryDark = 0x7f060119;

  public static final int colorPrimaryRed = 0x7f06011a;

  public static final int colorRate = 0x7f06011b;

  public static final int colorRemoveRed = 0x7f06011c;

  public static final int colorRipple = 0x7f06011d;

  public static final int colorSleep = 0x7f06011e;

  public static final int colorTextPrimary = 0x7f06011f;

  public static final int colorTextSecond = 0x7f060120;

  public static final int colorWhiteRipple = 0x7f060121;

  public static final int color_4d = 0x7f060122;

  public static final int color_53 = 0x7f060123;

  public static final int color_69 = 0x7f060124;

  public static final int color_blue = 0x7f060125;

  public static final int color_blue_0888ff = 0x7f060126;

  public static final int color_blue_dark = 0x7f060127;

  public static final int color_blue_deep = 0x7f060128;

  public static final int color_blue_light = 0x7f060129;

  public static final int color_f0 = 0x7f06012a;

  public static final int color_f2 = 0x7f06012b;

  public static final int color_fa = 0x7f06012c;

  public static final int color_gray_bfc2c5 = 0x7f06012d;

  public static final int color_gray_d9d9d9 = 0x7f06012e;

  public static final int color_green = 0x7f06012f;

  public static final int color_green_00cb84 = 0x7f060130;

  public static final int color_green_00d3a9 = 0x7f060131;

  public static final int color_green_dark = 0x7f060132;

  public static final int color_green_disable = 0x7f060133;

  public static final int color_green_light = 0x7f060134;

  public static final int color_grey_555555 = 0x7f060135;

  public static final int color_grey_999999 = 0x7f060136;

  public static final int color_grey_eaeaea = 0x7f060137;

  public static final int color_orange = 0x7f060138;

  public static final int color_purple = 0x7f060139;

  public static final int color_red_ccfa3c55 = 0x7f06013a;

  public static final int color_red_orange = 0x7f06013b;

  public static final int color_yellow = 0x7f06013c;

  public static final int color_yellow_dark = 0x7f06013d;

  public static final int commom_background = 0x7f06013e;

  public static final int commonNoticeGray = 0x7f06013f;

  public static final int common_address_selector_text_color_tab = 0x7f060140;

  public static final int common_bg = 0x7f060141;

  public static final int common_black = 0x7f060142;

  public static final int common_black_select_text = 0x7f060143;

  public static final int common_blue_text_selector = 0x7f060144;

  public static final int common_bottom_bar_normal_bg = 0x7f060145;

  public static final int common_bottom_bar_selected_bg = 0x7f060146;

  public static final int common_botton_bar_blue = 0x7f060147;

  public static final int common_content_grey = 0x7f060148;

  public static final int common_gray3_green_text_selector = 0x7f060149;

  public static final int common_gray_90 = 0x7f06014a;

  public static final int common_gray_green_text_selector = 0x7f06014b;

  public static final int common_green = 0x7f06014c;

  public static final int common_green_select_text = 0x7f06014d;

  public static final int common_grey = 0x7f06014e;

  public static final int common_line = 0x7f06014f;

  public static final int common_reason_text_select = 0x7f060150;

  public static final int common_top_bar_blue = 0x7f060151;

  public static final int common_white = 0x7f060152;

  public static final int common_white_30 = 0x7f060153;

  public static final int common_white_70 = 0x7f060154;

  public static final int common_white_text_selector = 0x7f060155;

  public static final int community_avatar_color = 0x7f060156;

  public static final int community_dark_gray = 0x7f060157;

  public static final int community_guanzhu_selector = 0x7f060158;

  public static final int community_lose_weight_selector = 0x7f060159;

  /**
   * The community_slim_method_ entries form four runs of five, sorted by family before number:
   * bg_circle_color_1 to 5 at 0x15a to 0x15e, then bg_color, icon_color and primary_color. Within
   * a run, entry n equals the first entry plus n - 1; for example, bg_color_3 is 0x15f + 2 =
   * 0x161.
   */
  public static final int community_slim_method_bg_circle_color_1 = 0x7f06015a;

  public static final int community_slim_method_bg_circle_color_2 = 0x7f06015b;

  public static final int community_slim_method_bg_circle_color_3 = 0x7f06015c;

  public static final int community_slim_method_bg_circle_color_4 = 0x7f06015d;

  public static final int community_slim_method_bg_circle_color_5 = 0x7f06015e;

  public static final int community_slim_method_bg_color_1 = 0x7f06015f;

  public static final int community_slim_method_bg_color_2 = 0x7f060160;

  public static final int community_slim_method_bg_color_3 = 0x7f060161;

  public static final int community_slim_method_bg_color_4 = 0x7f060162;

  public static final int community_slim_method_bg_color_5 = 0x7f060163;

  public static final int community_slim_method_icon_color_1 = 0x7f060164;

  public static final int community_slim_method_icon_color_2 = 0x7f060165;

  public static final int community_slim_method_icon_color_3 = 0x7f060166;

  public static final int community_slim_method_icon_color_4 = 0x7f060167;

  public static final int community_slim_method_icon_color_5 = 0x7f060168;

  public static final int community_slim_method_primary_color_1 = 0x7f060169;

  public static final int community_slim_method_primary_color_2 = 0x7f06016a;

  public static final int community_slim_method_primary_color_3 = 0x7f06016b;

  public static final int community_slim_method_primary_color_4 = 0x7f06016c;

  public static final int community_slim_method_primary_color_5 = 0x7f06016d;

  public static final int community_top_card_bg_1 = 0x7f06016e;

  public static final int community_top_card_bg_2 = 0x7f06016f;

  public static final int community_top_card_hint_bg_circle_color_1 = 0x7f060170;

  public static final int community_top_card_hint_bg_circle_color_2 = 0x7f060171;

  public static final int community_top_card_title_bg_circle_color_1 = 0x7f060172;

  public static final int community_top_card_title_bg_circle_color_2 = 0x7f060173;

  public static final int container_bg = 0x7f060174;

  public static final int content_grey = 0x7f060175;

  public static final int coral = 0x7f060176;

  public static final int cornflowerblue = 0x7f060177;

  public static final int cornsilk = 0x7f060178;

  public static final int count_down = 0x7f060179;

  public static final int crimson = 0x7f06017a;

  public static final int cyan = 0x7f06017b;

  public static final int dark = 0x7f06017c;

  public static final int dark_button_background = 0x7f06017d;

  public static final int dark_gray = 0x7f06017e;

  public static final int darkblue = 0x7f06017f;

  public static final int darkcyan = 0x7f060180;

  public static final int darkgoldenrod = 0x7f060181;

  /**
   * darkgray (0x182, 386) and darkgrey (0x184, 388) differ by one letter, with darkgreen at 0x183
   * between them. The same split happens for darkslategray and darkslategrey, dimgray and dimgrey,
   * lightgray and lightgrey, and slategray and slategrey. A switch case on one spelling will not
   * match a value taken from the other.
   */
  public static final int darkgray = 0x7f060182;

  public static final int darkgreen = 0x7f060183;

  public static final int darkgrey = 0x7f060184;

  public static final int darkkhaki = 0x7f060185;

  public static final int darkmagenta = 0x7f060186;

  public static final int darkolivegreen = 0x7f060187;

  public static final int darkorange = 0x7f060188;

  public static final int darkorchid = 0x7f060189;

  public static final int darkred = 0x7f06018a;

  public static final int darksalmon = 0x7f06018b;

  public static final int darkseagreen = 0x7f06018c;

  public static final int darkslateblue = 0x7f06018d;

  public static final int darkslategray = 0x7f06018e;

  public static final int darkslategrey = 0x7f06018f;

  public static final int darkturquoise = 0x7f060190;

  public static final int darkviolet = 0x7f060191;

  public static final int day_hint = 0x7f060192;

  public static final int day_main_base_bg = 0x7f060193;

  public static final int day_main_front_bg = 0x7f060194;

  public static final int day_sub_title_text = 0x7f060195;

  public static final int day_text = 0x7f060196;

  public static final int day_title_text = 0x7f060197;

  public static final int dddddd = 0x7f060198;

  public static final int deeppink = 0x7f060199;

  public static final int deepskyblue = 0x7f06019a;

  public static final int default_blue_light = 0x7f06019b;

  public static final int default_fill_color = 0x7f06019c;

  public static final int default_shadow_color = 0x7f06019d;

  public static final int design_bottom_navigation_shadow_color = 0x7f06019e;

  public static final int design_default_color_primary = 0x7f06019f;

  public static final int design_default_color_primary_dark = 0x7f0601a0;

  public static final int design_error = 0x7f0601a1;

  public static final int design_fab_shadow_end_color = 0x7f0601a2;

  public static final int design_fab_shadow_mid_color = 0x7f0601a3;

  public static final int design_fab_shadow_start_color = 0x7f0601a4;

  public static final int design_fab_stroke_end_inner_color = 0x7f0601a5;

  public static final int design_fab_stroke_end_outer_color = 0x7f0601a6;

  public static final int design_fab_stroke_top_inner_color = 0x7f0601a7;

  public static final int design_fab_stroke_top_outer_color = 0x7f0601a8;

  public static final int design_snackbar_background_color = 0x7f0601a9;

  public static final int design_tint_password_toggle = 0x7f0601aa;

  public static final int dialogColorPrimary = 0x7f0601ab;

  public static final int dialogColorPrimaryDark = 0x7f0601ac;

  public static final int dialog_btn_select = 0x7f0601ad;

  public static final int diet_blue = 0x7f0601ae;

  public static final int diet_dark_blue = 0x7f0601af;

  public static final int diet_dark_gray = 0x7f0601b0;

  public static final int diet_org = 0x7f0601b1;

  public static final int diet_yellow = 0x7f0601b2;

  public static final int dim_foreground_disabled_material_dark = 0x7f0601b3;

  public static final int dim_foreground_disabled_material_light = 0x7f0601b4;

  public static final int dim_foreground_material_dark = 0x7f0601b5;

  public static final int dim_foreground_material_light = 0x7f0601b6;

  public static final int dimgray = 0x7f0601b7;

  public static final int dimgrey = 0x7f0601b8;

  public static final int divider = 0x7f0601b9;

  public static final int divider_color = 0x7f0601ba;

  public static final int divider_list = 0x7f0601bb;

  public static final int dlg_bkg_dark = 0x7f0601bc;

  public static final int dodgerblue = 0x7f0601bd;

  public static final int edit_text_bg = 0x7f0601be;

  public static final int emojicon_tab_nomal = 0x7f0601bf;

  public static final int emojicon_tab_selected = 0x7f0601c0;

  /**
   * As a constant variable, this field is not read at run time by other classes: a class compiled
   * against it stores 0x7f0601c1 in its own bytecode. If the numbers here change, classes compiled
   * earlier keep the old value until they are compiled again, so this class and its users have to
   * be built together.
   */
  public static final int empty = 0x7f0601c1;

  public static final int emui_color_gray_1 = 0x7f0601c2;

  public static final int emui_color_gray_10 = 0x7f0601c3;

  public static final int emui_color_gray_7 = 0x7f0601c4;

  public static final int error_color_material_dark = 0x7f0601c5;

  public static final int error_color_material_light = 0x7f0601c6;

  public static final int error_item_color = 0x7f0601c7;

  public static final int firebrick = 0x7f0601c8;

  public static final int floralwhite = 0x7f0601c9;

  public static final int font_blue = 0x7f0601ca;

  public static final int font_common_1 = 0x7f0601cb;

  public static final int font_common_2 = 0x7f0601cc;

  public static final int font_green = 0x7f0601cd;

  public static final int food_detail_gray = 0x7f0601ce;

  public static final int food_text_color_black = 0x7f0601cf;

  public static final int foreground_material_dark = 0x7f0601d0;

  public static final int foreground_material_light = 0x7f0601d1;

  public static final int forestgreen = 0x7f0601d2;

  public static final int fuchsia = 0x7f0601d3;

  public static final int gainsboro = 0x7f0601d4;

  public static final int ghostwhite = 0x7f0601d5;

  public static final int gold = 0x7f0601d6;

  public static final int goldenrod = 0x7f0601d7;

  public static final int good_liked_msg = 0x7f0601d8;

  /**
   * gray is 0x1d9 (473) and grey is 0x1fc (508), 35 entries apart. Every gray-prefixed name, such
   * as gray_yellow_selector and graybg, sorts before green and grey, since 'a' is below 'e' at the
   * third character.
   */
  public static final int gray = 0x7f0601d9;

  public static final int gray1 = 0x7f0601da;

  public static final int gray2 = 0x7f0601db;

  public static final int gray3 = 0x7f0601dc;

  public static final int gray30 = 0x7f0601dd;

  public static final int gray60 = 0x7f0601de;

  public static final int gray80 = 0x7f0601df;

  public static final int grayText = 0x7f0601e0;

  public static final int gray_9_643 = 0x7f0601e1;

  public static final int gray_active_icon = 0x7f0601e2;

  public static final int gray_adadad_color = 0x7f0601e3;

  public static final int gray_bg = 0x7f0601e4;

  public static final int gray_bg_f9 = 0x7f0601e5;

  public static final int gray_bg_light = 0x7f0601e6;

  public static final int gray_black_selector = 0x7f0601e7;

  public static final int gray_bs_form_bg = 0x7f0601e8;

  public static final int gray_geen_selector = 0x7f0601e9;

  public static final int gray_light = 0x7f0601ea;

  public static final int gray_light_d = 0x7f0601eb;

  public static final int gray_normal = 0x7f0601ec;

  public static final int gray_normal_dark = 0x7f0601ed;

  public static final int gray_press_dark = 0x7f0601ee;

  public static final int gray_pressed = 0x7f0601ef;

  public static final int gray_red_selector = 0x7f0601f0;

  public static final int gray_switch = 0x7f0601f1;

  public static final int gray_text_color = 0x7f0601f2;

  public static final int gray_white_text_selector = 0x7f0601f3;

  public static final int gray_yellow_selector = 0x7f0601f4;

  public static final int graybg = 0x7f0601f5;

  public static final int green = 0x7f0601f6;

  public static final int green_ = 0x7f0601f7;

  public static final int green_70 = 0x7f0601f8;

  public static final int green_light = 0x7f0601f9;

  public static final int green_light_d = 0x7f0601fa;

  public static final int greenyellow = 0x7f0601fb;

  public static final int grey = 0x7f0601fc;

  public static final int grey44 = 0x7f0601fd;

  public static final int grey_95 = 0x7f0601fe;

  public static final int grid_state_focused = 0x7f0601ff;

  public static final int grid_state_pressed = 0x7f060200;

  /**
   * The six health_level_ entries at 0x201 through 0x206 go alphabetically by colour word (blue,
   * brown, green, orange, pink, red). Callers name each one explicitly rather than stepping from
   * one value to the next.
   */
  public static final int health_level_blue = 0x7f060201;

  public static final int health_level_brown = 0x7f060202;

  public static final int health_level_green = 0x7f060203;

  public static final int health_level_orange = 0x7f060204;

  public static final int health_level_pink = 0x7f060205;

  public static final int health_level_red = 0x7f060206;

  public static final int highlighted_text_material_dark = 0x7f060207;

  public static final int highlighted_text_material_light = 0x7f060208;

  public static final int hint_9_246 = 0x7f060209;

  public static final int hint_b_643 = 0x7f06020a;

  public static final int hint_color = 0x7f06020b;

  public static final int holo_blue_bright = 0x7f06020c;

  public static final int holo_green_light = 0x7f06020d;

  public static final int holo_orange_light = 0x7f06020e;

  public static final int holo_red_light = 0x7f06020f;

  public static final int homeSynBt = 0x7f060210;

  public static final int homeUpdate = 0x7f060211;

  public static final int honeydew = 0x7f060212;

  public static final int hotpink = 0x7f060213;

  public static final int huise = 0x7f060214;

  public static final int image_overlay = 0x7f060215;

  public static final int image_overlay2 = 0x7f060216;

  public static final int image_overlay_false = 0x7f060217;

  public static final int image_overlay_true = 0x7f060218;

  public static final int indianred = 0x7f060219;

  public static final int indigo = 0x7f06021a;

  public static final int input_record_high_text_color = 0x7f06021b;

  public static final int input_record_low_text_color = 0x7f06021c;

  public static final int input_record_normal_text_color = 0x7f06021d;

  public static final int ios_dialog_button_press = 0x7f06021e;

  public static final int ios_dialog_button_press_dark = 0x7f06021f;

  public static final int ios_dialog_split_dark = 0x7f060220;

  public static final int ios_dialog_split_light = 0x7f060221;

  public static final int ios_dlg_bkg = 0x7f060222;

  public static final int ios_dlg_text = 0x7f060223;

  public static final int ios_menu_bkg = 0x7f060224;

  public static final int ivory = 0x7f060225;

  /**
   * Because these fields are compile-time constants, they can serve as switch case labels or
   * annotation values, and since all values differ, a switch listing several of them cannot hit a
   * duplicate-label error. The six ketone_level_ entries are 0x226 through 0x22b (550 to 555), so
   * level n has low half 549 + n.
   */
  public static final int ketone_level_1 = 0x7f060226;

  public static final int ketone_level_2 = 0x7f060227;

  public static final int ketone_level_3 = 0x7f060228;

  public static final int ketone_level_4 = 0x7f060229;

  public static final int ketone_level_5 = 0x7f06022a;

  public static final int ketone_level_6 = 0x7f06022b;

  public static final int khaki = 0x7f06022c;

  public static final int ksw_md_back_color = 0x7f06022d;

  public static final int ksw_md_ripple_checked = 0x7f06022e;

  public static final int ksw_md_ripple_normal = 0x7f06022f;

  public static final int ksw_md_solid_checked = 0x7f060230;

  public static final int ksw_md_solid_checked_disable = 0x7f060231;

  public static final int ksw_md_solid_disable = 0x7f060232;

  public static final int ksw_md_solid_normal = 0x7f060233;

  public static final int ksw_md_solid_shadow = 0x7f060234;

  public static final int label_orange = 0x7f060235;

  public static final int lavender = 0x7f060236;

  public static final int lavenderblush = 0x7f060237;

  public static final int lawngreen = 0x7f060238;

  public static final int left_action_icon = 0x7f060239;

  public static final int lemonchiffon = 0x7f06023a;

  /**
   * light is 0x23b. The underscore forms light_blue (0x23c) through light_orange (0x240) come
   * before lightblue (0x241) and lightorange (0x248), because '_' is below every lowercase letter.
   * light_orange and lightorange are therefore two different numbers.
   */
  public static final int light = 0x7f06023b;

  public static final int light_blue = 0x7f06023c;

  public static final int light_button_background = 0x7f06023d;

  public static final int light_gray = 0x7f06023e;

  public static final int light_gray_inactive_icon = 0x7f06023f;

  public static final int light_orange = 0x7f060240;

  public static final int lightblue = 0x7f060241;

  public static final int lightcoral = 0x7f060242;

  public static final int lightcyan = 0x7f060243;

  public static final int lightgoldenrodyellow = 0x7f060244;

  public static final int lightgray = 0x7f060245;

  public static final int lightgreen = 0x7f060246;

  public static final int lightgrey = 0x7f060247;

  public static final int lightorange = 0x7f060248;

  public static final int lightpink = 0x7f060249;

  public static final int lightsalmon = 0x7f06024a;

  public static final int lightseagreen = 0x7f06024b;

  public static final int lightskyblue = 0x7f06024c;

  public static final int lightslategray = 0x7f06024d;

  public static final int lightslategrey = 0x7f06024e;

  public static final int lightsteelblue = 0x7f06024f;

  public static final int lightyellow = 0x7f060250;

  public static final int lime = 0x7f060251;

  public static final int limegreen = 0x7f060252;

  public static final int line = 0x7f060253;

  public static final int line_2 = 0x7f060254;

  public static final int line_color = 0x7f060255;

  public static final int line_color_246 = 0x7f060256;

  public static final int line_color_e246 = 0x7f060257;

  public static final int line_color_e6 = 0x7f060258;

  public static final int line_color_ec = 0x7f060259;

  public static final int line_color_ee = 0x7f06025a;

  public static final int line_f1 = 0x7f06025b;

  public static final int line_focus = 0x7f06025c;

  public static final int linen = 0x7f06025d;

  public static final int list_itease_primary_color = 0x7f06025e;

  public static final int list_itease_secondary_color = 0x7f06025f;

  public static final int login_select_fat_factor_text_state = 0x7f060260;

  public static final int login_sex_switch_button_selector = 0x7f060261;

  public static final int login_sex_switch_button_text_selector = 0x7f060262;

  public static final int magenta = 0x7f060263;

  public static final int main_backgroud = 0x7f060264;

  public static final int main_bg_color = 0x7f060265;

  public static final int main_black = 0x7f060266;

  public static final int main_blue = 0x7f060267;

  public static final int main_color = 0x7f060268;

  public static final int main_color_70 = 0x7f060269;

  public static final int main_line = 0x7f06026a;

  public static final int main_pink = 0x7f06026b;

  public static final int main_pink_unselected = 0x7f06026c;

  public static final int main_tip = 0x7f06026d;

  public static final int maroon = 0x7f06026e;

  /**
   * material_grey_100, 300, 50 and 600 take 0x274, 0x275, 0x276 and 0x277. The suffix 50 lands
   * after 300 because '5' is above '3' at the first differing character, so value order does not
   * follow the numbers in these names.
   */
  public static final int material_blue_grey_800 = 0x7f06026f;

  public static final int material_blue_grey_900 = 0x7f060270;

  public static final int material_blue_grey_950 = 0x7f060271;

  public static final int material_deep_teal_200 = 0x7f060272;

  public static final int material_deep_teal_500 = 0x7f060273;

  public static final int material_grey_100 = 0x7f060274;

  public static final int material_grey_300 = 0x7f060275;

  public static final int material_grey_50 = 0x7f060276;

  public static final int material_grey_600 = 0x7f060277;

  public static final int material_grey_800 = 0x7f060278;

  public static final int material_grey_850 = 0x7f060279;

  public static final int material_grey_900 = 0x7f06027a;

  public static final int material_tip_color = 0x7f06027b;

  public static final int mediumaquamarine = 0x7f06027c;

  public static final int mediumblue = 0x7f06027d;

  public static final int mediumorchid = 0x7f06027e;

  public static final int mediumpurple = 0x7f06027f;

  public static final int mediumseagreen = 0x7f060280;

  public static final int mediumslateblue = 0x7f060281;

  public static final int mediumspringgreen = 0x7f060282;

  public static final int mediumturquoise = 0x7f060283;

  public static final int mediumvioletred = 0x7f060284;

  public static final int menu_icon_color = 0x7f060285;

  public static final int menu_split_line = 0x7f060286;

  public static final int menu_split_line_ios = 0x7f060287;

  public static final int menu_split_space = 0x7f060288;

  public static final int midnightblue = 0x7f060289;

  public static final int migray = 0x7f06028a;

  public static final int mine_yellow = 0x7f06028b;

  public static final int mintcream = 0x7f06028c;

  public static final int mired = 0x7f06028d;

  public static final int mistyrose = 0x7f06028e;

  public static final int moccasin = 0x7f06028f;

  public static final int modified_pw_text = 0x7f060290;

  /**
   * The mtrl_ entries span 0x291 through 0x2aa, which is 26 consecutive values. Within the run,
   * mtrl_tabs_icon_color_selector (0x2a2) comes right before mtrl_tabs_icon_color_selector_colored
   * (0x2a3), the longer name that extends it.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060291;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060292;

  public static final int mtrl_btn_bg_color_disabled = 0x7f060293;

  public static final int mtrl_btn_bg_color_selector = 0x7f060294;

  public static final int mtrl_btn_ripple_color = 0x7f060295;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060296;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060297;

  public static final int mtrl_btn_text_color_disabled = 0x7f060298;

  public static final int mtrl_btn_text_color_selector = 0x7f060299;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06029a;

  public static final int mtrl_chip_background_color = 0x7f06029b;

  public static final int mtrl_chip_close_icon_tint = 0x7f06029c;

  public static final int mtrl_chip_ripple_color = 0x7f06029d;

  public static final int mtrl_chip_text_color = 0x7f06029e;

  public static final int mtrl_fab_ripple_color = 0x7f06029f;

  public static final int mtrl_scrim_color = 0x7f0602a0;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0602a1;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0602a2;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602a3;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602a4;

  public static final int mtrl_tabs_ripple_color = 0x7f0602a5;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0602a6;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602a7;

  public static final int mtrl_textinput_disabled_color = 0x7f0602a8;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602a9;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602aa;

  public static final int navajowhite = 0x7f0602ab;

  public static final int navy = 0x7f0602ac;

  public static final int new_edit_text = 0x7f0602ad;

  public static final int night_actionbar_background = 0x7f0602ae;

  public static final int night_hint = 0x7f0602af;

  public static final int night_main_bg = 0x7f0602b0;

  public static final int night_main_front_bg = 0x7f0602b1;

  public static final int night_text = 0x7f0602b2;

  public static final int night_title_text = 0x7f0602b3;

  public static final int nomalGray = 0x7f0602b4;

  public static final int notification_action_color_filter = 0x7f0602b5;

  public static final int notification_error = 0x7f0602b6;

  public static final int notification_finish = 0x7f0602b7;

  public static final int notification_icon_bg_color = 0x7f0602b8;

  public static final int notification_material_background_media_default_color = 0x7f0602b9;

  public static final int notification_normal = 0x7f0602ba;

  public static final int notification_warning = 0x7f0602bb;

  public static final int oldlace = 0x7f0602bc;

  public static final int olive = 0x7f0602bd;

  public static final int olivedrab = 0x7f0602be;

  public static final int onConnectColor = 0x7f0602bf;

  /**
   * orange (0x2c0), orange_light (0x2c1), orange_light_d (0x2c2), orange_red (0x2c3) and orangered
   * (0x2c4) are five separate values. orange_red precedes orangered only because '_' is below 'r'.
   */
  public static final int orange = 0x7f0602c0;

  public static final int orange_light = 0x7f0602c1;

  public static final int orange_light_d = 0x7f0602c2;

  public static final int orange_red = 0x7f0602c3;

  public static final int orangered = 0x7f0602c4;

  public static final int orchid = 0x7f0602c5;

  public static final int overflow_icon_color = 0x7f0602c6;

  public static final int palegoldenrod = 0x7f0602c7;

  public static final int palegreen = 0x7f0602c8;

  public static final int paleturquoise = 0x7f0602c9;

  public static final int palevioletred = 0x7f0602ca;

  public static final int papayawhip = 0x7f0602cb;

  public static final int pathbg = 0x7f0602cc;

  public static final int pathbg2 = 0x7f0602cd;

  public static final int peachpuff = 0x7f0602ce;

  public static final int peru = 0x7f0602cf;

  /**
   * The nine pickerview_ entries run from 0x2d0 to 0x2d8. pickerview_bgColor_default and
   * pickerview_bgColor_overlay come before pickerview_bg_topbar, because 'C' (0x43) sorts below
   * '_' at the character after "bg".
   */
  public static final int pickerview_bgColor_default = 0x7f0602d0;

  public static final int pickerview_bgColor_overlay = 0x7f0602d1;

  public static final int pickerview_bg_topbar = 0x7f0602d2;

  public static final int pickerview_timebtn_nor = 0x7f0602d3;

  public static final int pickerview_timebtn_pre = 0x7f0602d4;

  public static final int pickerview_topbar_title = 0x7f0602d5;

  public static final int pickerview_wheelview_textcolor_center = 0x7f0602d6;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f0602d7;

  public static final int pickerview_wheelview_textcolor_out = 0x7f0602d8;

  public static final int picture_list_text_color = 0x7f0602d9;

  public static final int picture_preview_text_color = 0x7f0602da;

  public static final int pink = 0x7f0602db;

  public static final int pink_ff = 0x7f0602dc;

  public static final int pink_main = 0x7f0602dd;

  public static final int plum = 0x7f0602de;

  public static final int pns_action_bar_background = 0x7f0602df;

  public static final int powderblue = 0x7f0602e0;

  public static final int pressed_color = 0x7f0602e1;

  public static final int primary_dark_material_dark = 0x7f0602e2;

  public static final int primary_dark_material_light = 0x7f0602e3;

  public static final int primary_material_dark = 0x7f0602e4;

  public static final int primary_material_light = 0x7f0602e5;

  public static final int primary_text_default_material_dark = 0x7f0602e6;

  public static final int primary_text_default_material_light = 0x7f0602e7;

  public static final int primary_text_disabled_material_dark = 0x7f0602e8;

  public static final int primary_text_disabled_material_light = 0x7f0602e9;

  public static final int product_line_color = 0x7f0602ea;

  public static final int progress_color = 0x7f0602eb;

  public static final int progress_dlg_bkg = 0x7f0602ec;

  public static final int progress_gray = 0x7f0602ed;

  public static final int progress_gray_dark = 0x7f0602ee;

  public static final int purple = 0x7f0602ef;

  public static final int radio_selected = 0x7f0602f0;

  public static final int recycler_view_item_decoration = 0x7f0602f1;

  public static final int red = 0x7f0602f2;

  public static final int redDelete = 0x7f0602f3;

  public static final int report_text_black = 0x7f0602f4;

  public static final int ripple_material_dark = 0x7f0602f5;

  public static final int ripple_material_light = 0x7f0602f6;

  public static final int rosybrown = 0x7f0602f7;

  public static final int royalblue = 0x7f0602f8;

  public static final int saddlebrown = 0x7f0602f9;

  public static final int salmon = 0x7f0602fa;

  public static final int sandybrown = 0x7f0602fb;

  /**
   * An uppercase letter inside a name also sorts early. seaShell (0x2fc) precedes seagreen (0x2fd)
   * because 'S' (0x53) is below 'g' (0x67), and search_input_background_color follows at 0x2fe
   * because 'r' is above both.
   */
  public static final int seaShell = 0x7f0602fc;

  public static final int seagreen = 0x7f0602fd;

  public static final int search_input_background_color = 0x7f0602fe;

  public static final int secondary_text_default_material_dark = 0x7f0602ff;

  public static final int secondary_text_default_material_light = 0x7f060300;

  public static final int secondary_text_disabled_material_dark = 0x7f060301;

  public static final int secondary_text_disabled_material_light = 0x7f060302;

  public static final int select_body_state = 0x7f060303;

  public static final int select_color = 0x7f060304;

  public static final int select_fat_factor_text_state = 0x7f060305;

  public static final int select_save_state = 0x7f060306;

  public static final int select_task_status = 0x7f060307;

  public static final int select_white_2_primary = 0x7f060308;

  public static final int semi_transparent = 0x7f060309;

  public static final int shadow_view_default_shadow_color = 0x7f06030a;

  public static final int shadow_view_foreground_color_dark = 0x7f06030b;

  public static final int shadow_view_foreground_color_light = 0x7f06030c;

  public static final int sienna = 0x7f06030d;

  public static final int silver = 0x7f06030e;

  public static final int skyblue = 0x7f06030f;

  public static final int slateblue = 0x7f060310;

  public static final int slategray = 0x7f060311;

  public static final int slategrey = 0x7f060312;

  public static final int sleepAwake = 0x7f060313;

  public static final int sleepDeep = 0x7f060314;

  public static final int sleepEmpty = 0x7f060315;

  public static final int sleepLight = 0x7f060316;

  public static final int sleepNone = 0x7f060317;

  public static final int snow = 0x7f060318;

  public static final int splitColor = 0x7f060319;

  public static final int sports_ranking_normal = 0x7f06031a;

  public static final int springgreen = 0x7f06031b;

  public static final int state_bar_color = 0x7f06031c;

  public static final int steelblue = 0x7f06031d;

  public static final int stepStart = 0x7f06031e;

  public static final int stepStop = 0x7f06031f;

  public static final int style_color = 0x7f060320;

  public static final int suggestion_item_pressed_color = 0x7f060321;

  public static final int suggestion_item_regular_color = 0x7f060322;

  public static final int suggestion_list_color = 0x7f060323;

  /**
   * The six switch_thumb_ entries at 0x324 through 0x329 come in dark and light pairs. Each pair
   * differs only in its last word, so the dark entry always sits one below its light partner; for
   * example, switch_thumb_material_dark is 0x326 and switch_thumb_material_light is 0x327.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060324;

  public static final int switch_thumb_disabled_material_light = 0x7f060325;

  public static final int switch_thumb_material_dark = 0x7f060326;

  public static final int switch_thumb_material_light = 0x7f060327;

  public static final int switch_thumb_normal_material_dark = 0x7f060328;

  public static final int switch_thumb_normal_material_light = 0x7f060329;

  public static final int tab_color_false = 0x7f06032a;

  public static final int tab_color_true = 0x7f06032b;

  public static final int tab_select_bg = 0x7f06032c;

  public static final int tab_unselect = 0x7f06032d;

  public static final int tan = 0x7f06032e;

  public static final int teal = 0x7f06032f;

  public static final int textColorPrimary = 0x7f060330;

  /**
   * text_10 through text_19 take 0x331 through 0x33a, so text_1n is 0x331 + n; for example,
   * text_15 is 0x336. text_2 follows at 0x33b because '1' is below '2' at the sixth character.
   * text_2_643 (0x33c) and text_8 (0x33d) come after it.
   */
  public static final int text_10 = 0x7f060331;

  public static final int text_11 = 0x7f060332;

  public static final int text_12 = 0x7f060333;

  public static final int text_13 = 0x7f060334;

  public static final int text_14 = 0x7f060335;

  public static final int text_15 = 0x7f060336;

  public static final int text_16 = 0x7f060337;

  public static final int text_17 = 0x7f060338;

  public static final int text_18 = 0x7f060339;

  public static final int text_19 = 0x7f06033a;

  public static final int text_2 = 0x7f06033b;

  public static final int text_2_643 = 0x7f06033c;

  public static final int text_8 = 0x7f06033d;

  public static final int text_black = 0x7f06033e;

  public static final int text_black_2E = 0x7f06033f;

  public static final int text_black_38 = 0x7f060340;

  public static final int text_color = 0x7f060341;

  public static final int text_content = 0x7f060342;

  public static final int text_gray = 0x7f060343;

  public static final int text_gray2 = 0x7f060344;

  public static final int text_gray_b246 = 0x7f060345;

  public static final int text_gray_bc = 0x7f060346;

  public static final int text_hint = 0x7f060347;

  public static final int text_nick_name = 0x7f060348;

  public static final int text_pink = 0x7f060349;

  public static final int thistle = 0x7f06034a;

  public static final int tick_gray = 0x7f06034b;

  public static final int tick_white = 0x7f06034c;

  public static final int tick_yellow = 0x7f06034d;

  public static final int time_select_text = 0x7f06034e;

  public static final int tip_color = 0x7f06034f;

  public static final int titleColor = 0x7f060350;

  public static final int tomato = 0x7f060351;

  public static final int tooltip_background_dark = 0x7f060352;

  public static final int tooltip_background_light = 0x7f060353;

  public static final int top_bar_normal_bg = 0x7f060354;

  public static final int topbar_3 = 0x7f060355;

  /**
   * transparecy_black (0x356) precedes transparent (0x357, 855) because 'c' is below 'n' at the
   * ninth character. The transparent family then runs through digits (transparent2,
   * transparent30), an uppercase letter (transparentWhite20), the underscore (transparent_70 and
   * the rest) and finally lowercase letters (transparentblack onward).
   */
  public static final int transparecy_black = 0x7f060356;

  public static final int transparent = 0x7f060357;

  public static final int transparent2 = 0x7f060358;

  public static final int transparent30 = 0x7f060359;

  public static final int transparentWhite20 = 0x7f06035a;

  public static final int transparent_70 = 0x7f06035b;

  public static final int transparent_db = 0x7f06035c;

  public static final int transparent_white = 0x7f06035d;

  public static final int transparentblack = 0x7f06035e;

  public static final int transparentblack2 = 0x7f06035f;

  public static final int transparentblue = 0x7f060360;

  public static final int transparentdarkgray = 0x7f060361;

  public static final int transparentgray = 0x7f060362;

  public static final int turquoise = 0x7f060363;

  public static final int txt_blue = 0x7f060364;

  public static final int txt_gray = 0x7f060365;

  public static final int txt_orange = 0x7f060366;

  /**
   * The ucrop_ entries span 0x367 through 0x376, which is 16 values. ucrop_color_toolbar comes
   * before ucrop_color_toolbar_widget as its prefix, and the last entry,
   * ucrop_scale_text_view_selector, follows every ucrop_color_ name because 's' is above 'c'.
   */
  public static final int ucrop_color_active_controls_color = 0x7f060367;

  public static final int ucrop_color_crop_background = 0x7f060368;

  public static final int ucrop_color_default_crop_frame = 0x7f060369;

  public static final int ucrop_color_default_crop_grid = 0x7f06036a;

  public static final int ucrop_color_default_dimmed = 0x7f06036b;

  public static final int ucrop_color_default_logo = 0x7f06036c;

  public static final int ucrop_color_progress_wheel_line = 0x7f06036d;

  public static final int ucrop_color_statusbar = 0x7f06036e;

  public static final int ucrop_color_toolbar = 0x7f06036f;

  public static final int ucrop_color_toolbar_widget = 0x7f060370;

  public static final int ucrop_color_widget = 0x7f060371;

  public static final int ucrop_color_widget_active = 0x7f060372;

  public static final int ucrop_color_widget_background = 0x7f060373;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f060374;

  public static final int ucrop_color_widget_text = 0x7f060375;

  public static final int ucrop_scale_text_view_selector = 0x7f060376;

  public static final int upsdk_blue_text_007dff = 0x7f060377;

  public static final int upsdk_category_button_select_pressed = 0x7f060378;

  public static final int upsdk_white = 0x7f060379;

  public static final int user_banned_dialog_blue = 0x7f06037a;

  public static final int versionchecklib_theme_color = 0x7f06037b;

  public static final int violet = 0x7f06037c;

  public static final int voip_interface_text_color = 0x7f06037d;

  public static final int wangyibg = 0x7f06037e;

  public static final int wangyibg2 = 0x7f06037f;

  public static final int watchDeviceAddrColor = 0x7f060380;

  public static final int watchDeviceNameColor = 0x7f060381;

  public static final int watchDeviceSplitColor = 0x7f060382;

  public static final int wheat = 0x7f060383;

  /**
   * white is 0x384 (900), so its full value is 2,131,099,648 + 900 = 2,131,100,548. That is below
   * Integer.MAX_VALUE (2,147,483,647), so it stays a positive int with no sign issues. white10,
   * white100 and white20 follow in prefix order, and white_40 through white_90 (0x392 to 0x396)
   * are different numbers from white40 through white90 (0x389 to 0x38d).
   */
  public static final int white = 0x7f060384;

  public static final int white10 = 0x7f060385;

  public static final int white100 = 0x7f060386;

  public static final int white20 = 0x7f060387;

  public static final int white30 = 0x7f060388;

  public static final int white40 = 0x7f060389;

  public static final int white60 = 0x7f06038a;

  public static final int white70 = 0x7f06038b;

  public static final int white80 = 0x7f06038c;

  public static final int white90 = 0x7f06038d;

  public static final int whiteGray = 0x7f06038e;

  public static final int whiteTrans = 0x7f06038f;

  public static final int white_ = 0x7f060390;

  public static final int white_1 = 0x7f060391;

  public static final int white_40 = 0x7f060392;

  public static final int white_50 = 0x7f060393;

  public static final int white_60 = 0x7f060394;

  public static final int white_70 = 0x7f060395;

  public static final int white_90 = 0x7f060396;

  public static final int whitesmoke = 0x7f060397;

  public static final int widget_color_navigation = 0x7f060398;

  public static final int widget_main_pink = 0x7f060399;

  public static final int widget_main_pink_unselected = 0x7f06039a;

  public static final int window_background = 0x7f06039b;

  public static final int wristBandSettingActivityBar = 0x7f06039c;

  public static final int wristBandSettingActivityGreen = 0x7f06039d;

  public static final int yellow = 0x7f06039e;

  public static final int yellowbg = 0x7f06039f;

  /**
   * Last entry, with low half 0x3a0 (928). Counting from 0x7f060000 in steps of one, the 929
   * fields cover 0x7f060000 through 0x7f0603a0 with no gaps, and every value keeps the high half
   * 0x7f06.
   */
  public static final int younibg = 0x7f0603a0;

  /**
   * This is the only constructor; it is private and does nothing, so code outside the class cannot
   * write new R$color(). An instance would carry nothing anyway, because every field is static.
   */
  private R$color() {}
}
