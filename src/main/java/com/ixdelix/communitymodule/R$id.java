/*
 * Maps names to fixed int identifiers through a final, never-instantiated class made only of
 * public static final int fields. Most fields carry their value in the declaration, which makes
 * them compile-time constants inlined into any class that reads them. A second group, from
 * app_title onward, is declared blank and filled in the static initializer, so those values are
 * read from this class at run time after it initializes. Apart from community_join_count, the
 * first group's values rise down the class, and the second group's values fall into the gaps
 * between them. No method reads or changes a field.
 */
package com.ixdelix.communitymodule;

/**
 * Being final, with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every field is reached through the class name; for example, R$id.ALT yields
 * 2131361792. The dollar sign is a legal character in a Java identifier, so R$id is an ordinary
 * class name here and needs no special handling.
 */
public final class R$id {
    /**
     * A constant initializer makes ALT a compile-time constant, and the same holds for every field
     * with a value from here down to wv_wrong. A class that reads one gets the number inlined at
     * compile time, so changing a value here does not reach that class until it is recompiled.
     * These fields can also serve as switch case labels and annotation values.
     */
    public static final int ALT = 2131361792;

    /**
     * Neighbours in this run step by one (ALT 2131361792, BLOCK 2131361793, BOTH 2131361794), but
     * the step is not guaranteed anywhere in the class. Code must not derive one field from
     * another by adding an offset; it must name the field it needs.
     */
    public static final int BLOCK = 2131361793;

    public static final int BOTH = 2131361794;

    /**
     * BOTTOM (2131361795) and the lowercase bottom further down (2131362149) are separate fields
     * because Java names are case-sensitive, so using the wrong case compiles and silently yields
     * the other number. The same split exists for CENTER/center, LEFT/left, RIGHT/right, TOP/top,
     * NONE/none, NORMAL/normal, TRIANGLE/triangle and Scale/scale, each pair holding two different
     * values.
     */
    public static final int BOTTOM = 2131361795;

    public static final int BOTTOM_LEFT = 2131361796;

    public static final int BOTTOM_RIGHT = 2131361797;

    /**
     * Names are ordered character by character, so uppercase letters sort before lowercase ones.
     * BOTTOM_RIGHT precedes BaseQuickAdapter_databinding_support because O comes before a, and the
     * values follow that order: 2131361797, then 2131361798.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361798;

    public static final int BaseQuickAdapter_dragging_support = 2131361799;

    public static final int BaseQuickAdapter_swiping_support = 2131361800;

    public static final int BaseQuickAdapter_viewholder_support = 2131361801;

    public static final int CENTER = 2131361802;

    public static final int CORNER_RECTANGLE = 2131361803;

    public static final int CTRL = 2131361804;

    /**
     * DRAWABLE_RESOURCE is 2131361806, two above CTRL at 2131361804, and no field in this class
     * holds 2131361805. A run of values can therefore have holes, and a number that matches no
     * field is not a sign that a field was lost.
     */
    public static final int DRAWABLE_RESOURCE = 2131361806;

    public static final int FUNCTION = 2131361807;

    public static final int FixedBehind = 2131361808;

    public static final int FixedFront = 2131361809;

    public static final int LB = 2131361810;

    public static final int LEFT = 2131361811;

    public static final int LT = 2131361812;

    public static final int META = 2131361813;

    /**
     * MatchLayout (2131361819) follows META (2131361813) after a step of six. Character order puts
     * META first because E precedes a, and the values keep that order.
     */
    public static final int MatchLayout = 2131361819;

    public static final int NONE = 2131361820;

    public static final int NORMAL = 2131361821;

    public static final int NO_DEBUG = 2131361822;

    public static final int RB = 2131361823;

    public static final int RIGHT = 2131361824;

    public static final int RT = 2131361825;

    public static final int SELECT = 2131361826;

    public static final int SHIFT = 2131361827;

    public static final int SHOW_ALL = 2131361828;

    public static final int SHOW_PATH = 2131361829;

    public static final int SHOW_PROGRESS = 2131361830;

    public static final int SYM = 2131361831;

    public static final int Scale = 2131361832;

    public static final int TOP = 2131361833;

    public static final int TOP_LEFT = 2131361834;

    public static final int TOP_RIGHT = 2131361835;

    public static final int TRIANGLE = 2131361836;

    public static final int Translate = 2131361837;

    public static final int above = 2131361838;

    public static final int accelerate = 2131361844;

    public static final int accessibility_action_clickable_span = 2131361845;

    /**
     * The 32 accessibility_custom_action fields, 0 to 31, are ordered as text, not as numbers: _1
     * is 2131361847, _10 is 2131361848, and _2 comes only at 2131361858. Adding an index to
     * accessibility_custom_action_0 therefore picks the wrong field; for example, 2131361846 + 2
     * gives 2131361848, which is _10 and not _2. Select these fields by name, or through an array
     * built from the names.
     */
    public static final int accessibility_custom_action_0 = 2131361846;

    public static final int accessibility_custom_action_1 = 2131361847;

    public static final int accessibility_custom_action_10 = 2131361848;

    public static final int accessibility_custom_action_11 = 2131361849;

    public static final int accessibility_custom_action_12 = 2131361850;

    public static final int accessibility_custom_action_13 = 2131361851;

    public static final int accessibility_custom_action_14 = 2131361852;

    public static final int accessibility_custom_action_15 = 2131361853;

    public static final int accessibility_custom_action_16 = 2131361854;

    public static final int accessibility_custom_action_17 = 2131361855;

    public static final int accessibility_custom_action_18 = 2131361856;

    public static final int accessibility_custom_action_19 = 2131361857;

    /**
     * accessibility_custom_action_2 lands at 2131361858, eleven above _1, because the ten names
     * _10 to _19 sort between _1 and _2 and take the values in between.
     */
    public static final int accessibility_custom_action_2 = 2131361858;

    public static final int accessibility_custom_action_20 = 2131361859;

    public static final int accessibility_custom_action_21 = 2131361860;

    public static final int accessibility_custom_action_22 = 2131361861;

    public static final int accessibility_custom_action_23 = 2131361862;

    public static final int accessibility_custom_action_24 = 2131361863;

    public static final int accessibility_custom_action_25 = 2131361864;

    public static final int accessibility_custom_action_26 = 2131361865;

    public static final int accessibility_custom_action_27 = 2131361866;

    public static final int accessibility_custom_action_28 = 2131361867;

    public static final int accessibility_custom_action_29 = 2131361868;

    public static final int accessibility_custom_action_3 = 2131361869;

    public static final int accessibility_custom_action_30 = 2131361870;

    public static final int accessibility_custom_action_31 = 2131361871;

    public static final int accessibility_custom_action_4 = 2131361872;

    public static final int accessibility_custom_action_5 = 2131361873;

    public static final int accessibility_custom_action_6 = 2131361874;

    public static final int accessibility_custom_action_7 = 2131361875;

    public static final int accessibility_custom_action_8 = 2131361876;

    public static final int accessibility_custom_action_9 = 2131361877;

    public static final int action = 2131361878;

    public static final int action0 = 2131361879;

    public static final int action_bar = 2131361880;

    public static final int action_bar_activity_content = 2131361881;

    public static final int action_bar_container = 2131361882;

    public static final int action_bar_root = 2131361883;

    public static final int action_bar_spinner = 2131361884;

    public static final int action_bar_subtitle = 2131361885;

    public static final int action_bar_title = 2131361886;

    public static final int action_container = 2131361887;

    public static final int action_context_bar = 2131361888;

    public static final int action_divider = 2131361889;

    public static final int action_image = 2131361890;

    public static final int action_menu_divider = 2131361891;

    public static final int action_menu_presenter = 2131361892;

    public static final int action_mode_bar = 2131361894;

    public static final int action_mode_bar_stub = 2131361895;

    public static final int action_mode_close_button = 2131361896;

    public static final int action_text = 2131361897;

    /**
     * actions (2131361902) comes after action_text (2131361897) because the underscore sorts
     * before the letter s. action, action0 and the action_ fields are all distinct, and each must
     * be referenced by its exact name.
     */
    public static final int actions = 2131361902;

    public static final int activity_chooser_view_content = 2131361903;

    /**
     * ad_full_id and ad_small_id (2131361909, 2131361911) are separate from full_id (2131362973)
     * and small_id (2131364647) further down. Their names share a suffix but their values are
     * unrelated.
     */
    public static final int ad_full_id = 2131361909;

    public static final int ad_small_id = 2131361911;

    public static final int ad_time = 2131361913;

    public static final int add = 2131361915;

    public static final int advertising_container = 2131361964;

    public static final int agentweb_webview_id = 2131361972;

    public static final int alertTitle = 2131361973;

    public static final int aligned = 2131361977;

    public static final int all = 2131361978;

    public static final int allsize_textview = 2131361984;

    public static final int always = 2131361986;

    public static final int animateToEnd = 2131361988;

    public static final int animateToStart = 2131361989;

    /**
     * 2131361991, the value between animateToStart (2131361989) and app_video_brightness
     * (2131361992), belongs to app_title in the blank group at the end of the class. No field
     * holds 2131361990, so the two groups share one number range rather than occupying separate
     * blocks.
     */
    public static final int app_video_brightness = 2131361992;

    public static final int app_video_brightness_box = 2131361993;

    public static final int app_video_brightness_icon = 2131361994;

    public static final int appbar = 2131361995;

    public static final int appsize_textview = 2131362001;

    public static final int asConfigured = 2131362013;

    public static final int async = 2131362016;

    /**
     * The authsdk_ run from authsdk_back_btn to authsdk_webview is 14 fields on 14 consecutive
     * values, 2131362020 to 2131362033, with no hole. Even so, any one field must be named rather
     * than computed from authsdk_back_btn.
     */
    public static final int authsdk_back_btn = 2131362020;

    public static final int authsdk_checkbox_view = 2131362021;

    public static final int authsdk_iv_loading = 2131362022;

    public static final int authsdk_login_view = 2131362023;

    public static final int authsdk_logorl_view = 2131362024;

    public static final int authsdk_nologobg_view = 2131362025;

    public static final int authsdk_number_view = 2131362026;

    public static final int authsdk_progressBar = 2131362027;

    public static final int authsdk_protocol_view = 2131362028;

    public static final int authsdk_switch_view = 2131362029;

    public static final int authsdk_title_rl = 2131362030;

    public static final int authsdk_title_tv = 2131362031;

    public static final int authsdk_title_view = 2131362032;

    public static final int authsdk_webview = 2131362033;

    public static final int auto = 2131362034;

    public static final int autoComplete = 2131362035;

    public static final int autoCompleteToEnd = 2131362036;

    public static final int autoCompleteToStart = 2131362037;

    public static final int back = 2131362042;

    public static final int back_tiny = 2131362045;

    /**
     * banner in the blank group holds 2131362078, five below banner_item_tag at 2131362083. The
     * two names are separate fields with unrelated uses of the number space.
     */
    public static final int banner_item_tag = 2131362083;

    public static final int baseline = 2131362090;

    public static final int beginning = 2131362095;

    public static final int bgaqrcode_camera_preview = 2131362101;

    public static final int big_pic = 2131362105;

    public static final int bkg = 2131362110;

    public static final int blew = 2131362114;

    public static final int blocking = 2131362115;

    public static final int body = 2131362132;

    public static final int bold = 2131362145;

    public static final int both_month_week_view = 2131362148;

    public static final int bottom = 2131362149;

    public static final int bottom_iv = 2131362155;

    public static final int bottom_progressbar = 2131362160;

    public static final int bounce = 2131362164;

    public static final int box_info = 2131362165;

    public static final int btn_1 = 2131362192;

    public static final int btn_2 = 2131362193;

    public static final int btn_back = 2131362205;

    public static final int btn_empty = 2131362224;

    public static final int btn_notification_detail = 2131362238;

    public static final int btn_selectNegative = 2131362256;

    public static final int btn_selectPositive = 2131362257;

    public static final int btn_shareImage = 2131362269;

    public static final int btn_share_cancel = 2131362270;

    /**
     * btn_share_community (2131362271) and btn_share_pyq (2131362274) leave 2131362272 and
     * 2131362273 unused by any field here, which is one more case where neighbours in the class
     * are not neighbours in value.
     */
    public static final int btn_share_community = 2131362271;

    public static final int btn_share_pyq = 2131362274;

    public static final int btn_share_save = 2131362275;

    public static final int btn_share_webo = 2131362276;

    public static final int btn_share_wechat = 2131362277;

    public static final int buffer = 2131362293;

    public static final int button = 2131362295;

    public static final int buttonLayout = 2131362300;

    public static final int buttonPanel = 2131362301;

    public static final int calendarView = 2131362311;

    public static final int camera = 2131362344;

    public static final int cancel = 2131362345;

    public static final int cancel_action = 2131362347;

    public static final int cancel_bg = 2131362348;

    public static final int cancel_btn = 2131362349;

    public static final int cancel_imageview = 2131362350;

    public static final int cbLoopViewPager = 2131362367;

    public static final int cb_bottom = 2131362369;

    public static final int center = 2131362380;

    public static final int center_horizontal = 2131362384;

    public static final int center_vertical = 2131362387;

    public static final int chain = 2131362389;

    public static final int check = 2131362405;

    public static final int checkbox = 2131362409;

    public static final int checkbox_select = 2131362410;

    public static final int checked = 2131362411;

    public static final int chronometer = 2131362414;

    public static final int circle = 2131362415;

    public static final int civ_pic = 2131362428;

    public static final int cl_content = 2131362442;

    public static final int cl_foot = 2131362447;

    public static final int cl_header = 2131362449;

    public static final int cl_part1 = 2131362459;

    public static final int clamp = 2131362490;

    public static final int classic = 2131362491;

    public static final int clear_btn = 2131362492;

    public static final int clip_horizontal = 2131362494;

    public static final int clip_vertical = 2131362495;

    public static final int collapseActionView = 2131362520;

    public static final int common_iv_image = 2131362533;

    public static final int common_page_default_btn_add = 2131362536;

    public static final int common_page_default_empty_image = 2131362537;

    public static final int common_page_default_empty_text = 2131362538;

    public static final int common_page_default_error_image = 2131362539;

    public static final int common_page_default_error_text = 2131362540;

    public static final int common_tv_message = 2131362541;

    public static final int common_web_error_btn_reload = 2131362542;

    public static final int common_wv_day = 2131362543;

    public static final int common_wv_hour = 2131362544;

    public static final int common_wv_min = 2131362545;

    public static final int common_wv_month = 2131362546;

    public static final int common_wv_year = 2131362547;

    /**
     * Taking the blank group into account, the community_ names cover 2131362548 to 2131362566
     * with only 2131362558 unused. community_container (2131362551) and community_cover_video
     * (2131362552) fill the slots right after community_author_time_address at 2131362550.
     */
    public static final int community_action_global_community_encyclopedia_fragment = 2131362548;

    public static final int community_action_global_community_root_fragment = 2131362549;

    public static final int community_author_time_address = 2131362550;

    /**
     * community_join_count is out of place in the class: its value 2131362556 is larger than the
     * 2131362553 of the next field. It fits between community_find_bottom_iv (2131362555) and
     * community_loss_weight_consult_immediately (2131362557), which is where its name sorts. Java
     * gives declaration order no meaning, so this placement changes nothing at run time.
     */
    public static final int community_join_count = 2131362556;

    /**
     * community_encyclopedia_fragment (2131362553) and
     * community_action_global_community_encyclopedia_fragment (2131362548) are two distinct
     * fields, as are community_root_fragment and its action_ counterpart, so code must name the
     * one it means exactly.
     */
    public static final int community_encyclopedia_fragment = 2131362553;

    public static final int community_root_fragment = 2131362559;

    public static final int community_rv_list = 2131362560;

    public static final int community_sfl_loading = 2131362561;

    public static final int community_srl_refresh_container = 2131362562;

    public static final int community_themes_pic = 2131362564;

    /**
     * community_tittle (2131362565) is spelled with tittle and is a different field from any
     * title_ name, so references have to use that spelling to compile.
     */
    public static final int community_tittle = 2131362565;

    public static final int confirm = 2131362575;

    public static final int contentPanel = 2131362602;

    public static final int content_container = 2131362606;

    public static final int content_layout = 2131362609;

    public static final int content_proxy = 2131362611;

    public static final int content_textview = 2131362613;

    public static final int controls_shadow = 2131362616;

    public static final int controls_wrapper = 2131362617;

    public static final int coordinator = 2131362621;

    public static final int cos = 2131362623;

    public static final int cropImageView = 2131362629;

    public static final int current = 2131362630;

    public static final int current_scene = 2131362632;

    public static final int custom = 2131362638;

    public static final int customPanel = 2131362639;

    /**
     * cw_0, cw_180, cw_270 and cw_90 take 2131362646 to 2131362649 in that order, again by text.
     * cw_90 therefore holds the largest value even though 90 is the smallest number in the four
     * names.
     */
    public static final int cw_0 = 2131362646;

    public static final int cw_180 = 2131362647;

    public static final int cw_270 = 2131362648;

    public static final int cw_90 = 2131362649;

    public static final int dataBinding = 2131362651;

    public static final int decelerate = 2131362665;

    public static final int decelerateAndComplete = 2131362666;

    public static final int decor_content_parent = 2131362670;

    public static final int default_activity_button = 2131362671;

    public static final int default_mode = 2131362672;

    public static final int deltaRelative = 2131362681;

    public static final int design_bottom_sheet = 2131362684;

    public static final int design_menu_item_action_area = 2131362685;

    public static final int design_menu_item_action_area_stub = 2131362686;

    public static final int design_menu_item_text = 2131362687;

    public static final int design_navigation_view = 2131362688;

    public static final int determinate = 2131362691;

    public static final int dialog_button = 2131362697;

    public static final int dialog_title_tv = 2131362714;

    public static final int dialog_view = 2131362715;

    public static final int dialog_weightinput_layout = 2131362716;

    public static final int disableHome = 2131362724;

    public static final int disabled = 2131362725;

    public static final int divider = 2131362727;

    public static final int divider_title = 2131362728;

    public static final int done_text = 2131362732;

    public static final int down = 2131362736;

    public static final int download_info_progress = 2131362739;

    public static final int dragDown = 2131362743;

    public static final int dragLeft = 2131362744;

    public static final int dragRight = 2131362745;

    public static final int dragUp = 2131362746;

    public static final int duration_image_tip = 2131362748;

    public static final int duration_progressbar = 2131362749;

    public static final int easeIn = 2131362750;

    public static final int easeInOut = 2131362751;

    public static final int easeOut = 2131362752;

    public static final int edit_input = 2131362757;

    public static final int edit_query = 2131362760;

    public static final int edt_search = 2131362769;

    public static final int em_bigview_TextView = 2131362774;

    public static final int em_bigview_imageView = 2131362775;

    public static final int em_notification_content = 2131362776;

    public static final int em_notification_date = 2131362777;

    public static final int em_notification_icon = 2131362778;

    public static final int em_notification_style = 2131362779;

    public static final int em_notification_title = 2131362780;

    public static final int end = 2131362789;

    public static final int end_padder = 2131362790;

    public static final int enterAlways = 2131362792;

    public static final int enterAlwaysCollapsed = 2131362793;

    public static final int et_other_reason = 2131362816;

    public static final int et_shuoshuo = 2131362828;

    public static final int exitUntilCollapsed = 2131362834;

    public static final int expand = 2131362835;

    public static final int expand_activities_button = 2131362836;

    public static final int expanded_menu = 2131362838;

    public static final int fab_label = 2131362849;

    public static final int fade_in = 2131362850;

    public static final int fade_in_out = 2131362851;

    public static final int fade_out = 2131362852;

    public static final int fill = 2131362882;

    public static final int fill_horizontal = 2131362883;

    public static final int fill_vertical = 2131362885;

    public static final int filled = 2131362886;

    public static final int first_image = 2131362887;

    public static final int fixed = 2131362892;

    public static final int fl_custom_content = 2131362901;

    public static final int fl_reason = 2131362906;

    public static final int flip = 2131362915;

    public static final int folder_layout = 2131362919;

    public static final int folder_list = 2131362920;

    public static final int folder_name = 2131362921;

    public static final int font_awesome = 2131362922;

    public static final int forever = 2131362951;

    public static final int fragment = 2131362953;

    public static final int fragment_banner = 2131362954;

    public static final int fragment_container_view_tag = 2131362956;

    public static final int frameContent = 2131362963;

    public static final int ftv_food = 2131362971;

    public static final int full_id = 2131362973;

    public static final int fullscreen = 2131362974;

    public static final int function_img = 2131362975;

    public static final int function_tv = 2131362976;

    public static final int ghost_view = 2131362986;

    public static final int glide_custom_view_target_tag = 2131362998;

    public static final int gone = 2131363026;

    public static final int group_divider = 2131363043;

    public static final int group_layouttransition_backup = 2131363046;

    public static final int hierarchy = 2131363093;

    public static final int hms_message_text = 2131363106;

    public static final int hms_progress_bar = 2131363107;

    public static final int hms_progress_text = 2131363108;

    public static final int home = 2131363109;

    public static final int homeAsUp = 2131363110;

    public static final int honorRequest = 2131363118;

    public static final int horizontal = 2131363119;

    public static final int horizontal_bottom = 2131363120;

    public static final int horizontal_circular_bottom = 2131363121;

    public static final int horizontal_circular_top = 2131363122;

    public static final int horizontal_top = 2131363124;

    public static final int i_know_btn = 2131363131;

    public static final int icon = 2131363151;

    public static final int icon_group = 2131363153;

    public static final int id_tool_bar = 2131363169;

    public static final int ifRoom = 2131363175;

    public static final int ignore = 2131363176;

    public static final int ignoreRequest = 2131363177;

    /**
     * imageView (2131363180) and imageViewCheckMark (2131363187) precede image_num (2131363189)
     * because uppercase V sorts before the underscore. A name that differs only in case or
     * underscore placement is still a separate field.
     */
    public static final int image = 2131363179;

    public static final int imageView = 2131363180;

    public static final int imageViewCheckMark = 2131363187;

    public static final int image_num = 2131363189;

    public static final int image_orientation = 2131363190;

    public static final int image_view_crop = 2131363192;

    public static final int image_view_logo = 2131363193;

    public static final int image_view_state_aspect_ratio = 2131363194;

    public static final int image_view_state_rotate = 2131363195;

    public static final int image_view_state_scale = 2131363196;

    public static final int include_header = 2131363207;

    public static final int include_hot_header = 2131363208;

    public static final int indeterminate = 2131363209;

    public static final int indicator = 2131363210;

    public static final int info = 2131363213;

    public static final int inside = 2131363224;

    public static final int invisible = 2131363228;

    public static final int is_selected = 2131363235;

    public static final int isexpand = 2131363239;

    public static final int italic = 2131363240;

    public static final int item_container = 2131363258;

    public static final int item_touch_helper_previous_elevation = 2131363287;

    public static final int ivLeftImage = 2131363293;

    public static final int ivRightImage = 2131363294;

    public static final int ivRightImage2 = 2131363295;

    public static final int iv_arrow_left = 2131363304;

    public static final int iv_arrow_right = 2131363305;

    public static final int iv_back = 2131363308;

    public static final int iv_bg_circle = 2131363313;

    public static final int iv_choice_pic = 2131363322;

    public static final int iv_choice_topic = 2131363323;

    public static final int iv_close = 2131363324;

    /**
     * iv_close (2131363324) and iv_colse (2131363328) differ in two letters but are separate
     * fields with separate values, so a mix-up between them compiles and yields the other number.
     */
    public static final int iv_colse = 2131363328;

    public static final int iv_empty = 2131363340;

    public static final int iv_forwarding_add_pic = 2131363349;

    public static final int iv_forwarding_pic = 2131363350;

    public static final int iv_green_delete = 2131363359;

    public static final int iv_icon = 2131363367;

    public static final int iv_image = 2131363370;

    public static final int iv_img = 2131363372;

    public static final int iv_logo = 2131363385;

    public static final int iv_more = 2131363390;

    public static final int iv_notification_cancel = 2131363397;

    public static final int iv_notification_icon = 2131363398;

    /**
     * iv_pic holds 2131363402, and the blank-group fields iv_pic1, iv_pic2 and iv_pic3 take the
     * next three values, 2131363403 to 2131363405. No field holds 2131363406 to 2131363408, so
     * iv_qrcode starts at 2131363409.
     */
    public static final int iv_pic = 2131363402;

    public static final int iv_qrcode = 2131363409;

    public static final int iv_right = 2131363417;

    public static final int iv_tab_icon = 2131363441;

    public static final int iv_v_coach = 2131363468;

    public static final int jumpToEnd = 2131363490;

    public static final int jumpToStart = 2131363491;

    public static final int jump_ad = 2131363492;

    public static final int labeled = 2131363508;

    public static final int largeLabel = 2131363509;

    public static final int layout = 2131363510;

    public static final int layoutEmpty = 2131363513;

    public static final int layout_aspect_ratio = 2131363516;

    public static final int layout_bottom = 2131363517;

    public static final int layout_rotate_wheel = 2131363518;

    public static final int layout_scale_wheel = 2131363519;

    public static final int layout_tab = 2131363520;

    public static final int layout_top = 2131363521;

    public static final int left = 2131363523;

    public static final int left_action = 2131363524;

    public static final int left_icon = 2131363527;

    public static final int line = 2131363534;

    public static final int line1 = 2131363535;

    public static final int line3 = 2131363537;

    public static final int linear = 2131363545;

    public static final int linear_buttons = 2131363549;

    public static final int linear_icons = 2131363550;

    public static final int list = 2131363552;

    public static final int listMode = 2131363553;

    public static final int listView = 2131363554;

    public static final int list_item = 2131363556;

    public static final int llLeft = 2131363559;

    public static final int ll_buttons = 2131363572;

    public static final int ll_content = 2131363596;

    public static final int ll_functions = 2131363611;

    public static final int ll_none = 2131363659;

    public static final int ll_rating = 2131363668;

    public static final int ll_tap = 2131363696;

    public static final int ll_title = 2131363702;

    public static final int ll_week = 2131363720;

    public static final int loPageTurningPoint = 2131363723;

    public static final int load_bar = 2131363724;

    public static final int load_more_load_end_view = 2131363725;

    public static final int load_more_load_fail_view = 2131363726;

    public static final int load_more_loading_view = 2131363727;

    public static final int loading = 2131363728;

    public static final int loading_progress = 2131363732;

    public static final int loading_text = 2131363733;

    public static final int lock_screen = 2131363738;

    public static final int lottie_layer_name = 2131363809;

    public static final int lv_circularring = 2131363813;

    /**
     * mainframe_error_container_id at 2131363832 directly follows the five mainPublish_dialog_
     * fields of the blank group, 2131363827 to 2131363831. Uppercase P sorts before lowercase f,
     * which puts those five first.
     */
    public static final int mainframe_error_container_id = 2131363832;

    public static final int mainframe_error_viewsub_id = 2131363833;

    public static final int marquee = 2131363850;

    public static final int masked = 2131363852;

    public static final int material_icon = 2131363853;

    public static final int media_actions = 2131363860;

    public static final int menu_crop = 2131363870;

    public static final int menu_loader = 2131363871;

    public static final int menu_view = 2131363872;

    public static final int message = 2131363873;

    public static final int mid = 2131363880;

    public static final int middle = 2131363881;

    public static final int mini = 2131363889;

    public static final int mirror = 2131363893;

    public static final int mode_all = 2131363895;

    public static final int mode_fix = 2131363896;

    public static final int mode_in = 2131363898;

    public static final int mode_only_current = 2131363899;

    public static final int mode_out = 2131363900;

    public static final int mon = 2131363903;

    public static final int motion_base = 2131363919;

    public static final int mtrl_child_content_container = 2131363926;

    public static final int mtrl_internal_children_alpha_tag = 2131363927;

    public static final int multi = 2131363928;

    public static final int multiply = 2131363929;

    public static final int name_layout = 2131363942;

    public static final int name_textview = 2131363944;

    public static final int nav_controller_view_tag = 2131363946;

    public static final int navigation_header_container = 2131363950;

    public static final int never = 2131363952;

    /**
     * The seven no...Corner fields and noLeftAction fill 2131363962 to 2131363968 and sort before
     * none because uppercase letters precede lowercase ones. none then follows at 2131363991,
     * after 22 values that no field holds.
     */
    public static final int noBottomCorner = 2131363962;

    public static final int noLT_RBCorner = 2131363963;

    public static final int noLeftAction = 2131363964;

    public static final int noLeftCorner = 2131363965;

    public static final int noRT_LBCorner = 2131363966;

    public static final int noRightCorner = 2131363967;

    public static final int noTopCorner = 2131363968;

    public static final int none = 2131363991;

    public static final int normal = 2131363992;

    public static final int not_show = 2131363993;

    public static final int notification_background = 2131363994;

    public static final int notification_bar_image = 2131363995;

    public static final int notification_large_icon1 = 2131363996;

    public static final int notification_large_icon2 = 2131363997;

    public static final int notification_main_column = 2131363998;

    public static final int notification_main_column_container = 2131363999;

    public static final int notification_text = 2131364000;

    public static final int notification_title = 2131364001;

    public static final int off = 2131364010;

    public static final int on = 2131364013;

    public static final int onAttachStateChangeListener = 2131364014;

    public static final int onDateChanged = 2131364015;

    public static final int only_month_view = 2131364018;

    public static final int only_week_view = 2131364019;

    public static final int outline = 2131364044;

    public static final int overlay_layout_params_backup = 2131364047;

    public static final int overlay_view = 2131364048;

    public static final int packed = 2131364049;

    public static final int parallax = 2131364054;

    public static final int parent = 2131364055;

    /**
     * parentMatrix (2131364056) and parent_matrix (2131364059) differ only in case and an
     * underscore, yet they are separate fields. The same holds for spreadInside/spread_inside,
     * transitionPosition/transition_position and transitionTransform/transition_transform, each
     * pair with two values.
     */
    public static final int parentMatrix = 2131364056;

    public static final int parentPanel = 2131364057;

    public static final int parentRelative = 2131364058;

    public static final int parent_matrix = 2131364059;

    public static final int path = 2131364062;

    public static final int pathRelative = 2131364063;

    public static final int pb_loading = 2131364066;

    public static final int percent = 2131364070;

    public static final int picture = 2131364103;

    public static final int pin = 2131364114;

    public static final int pns_nav_return = 2131364116;

    public static final int pns_nav_title = 2131364117;

    public static final int pns_optional_layer_container = 2131364118;

    public static final int pns_protocol_checkbox = 2131364119;

    public static final int pns_protocol_textview = 2131364120;

    public static final int pop_layout = 2131364128;

    public static final int position = 2131364131;

    public static final int postLayout = 2131364132;

    public static final int preview_image = 2131364135;

    public static final int preview_layout = 2131364137;

    public static final int preview_pager = 2131364138;

    public static final int preview_text = 2131364139;

    public static final int progress = 2131364148;

    public static final int progressBar = 2131364156;

    public static final int progress_circular = 2131364158;

    public static final int progress_horizontal = 2131364160;

    public static final int query = 2131364170;

    public static final int radial = 2131364172;

    public static final int radio = 2131364173;

    /**
     * radio and radio1 to radio3 occupy four consecutive values, 2131364173 to 2131364176. Code
     * indexing by the digit in the name still has to go through the fields, since nothing but the
     * current layout keeps the values adjacent.
     */
    public static final int radio1 = 2131364174;

    public static final int radio2 = 2131364175;

    public static final int radio3 = 2131364176;

    public static final int range_mode = 2131364177;

    public static final int rating_bar = 2131364186;

    public static final int rating_state = 2131364188;

    /**
     * Digits compare as characters, so ratio_16_9 (2131364190) comes before ratio_1_1 (2131364191)
     * because 6 sorts before the underscore. The eight ratio_ fields fill 2131364190 to 2131364197
     * with no hole.
     */
    public static final int ratio_16_9 = 2131364190;

    public static final int ratio_1_1 = 2131364191;

    public static final int ratio_3_4 = 2131364192;

    public static final int ratio_4_3 = 2131364193;

    public static final int ratio_9_16 = 2131364194;

    public static final int ratio_custom = 2131364195;

    public static final int ratio_fit_image = 2131364196;

    public static final int ratio_free = 2131364197;

    public static final int rdv_right = 2131364215;

    public static final int rectangle = 2131364230;

    public static final int rectangles = 2131364231;

    public static final int recycler_view = 2131364239;

    public static final int repeat = 2131364256;

    public static final int restart = 2131364279;

    public static final int retry_btn = 2131364284;

    public static final int retry_layout = 2131364285;

    public static final int retry_title = 2131364286;

    public static final int reverse = 2131364289;

    public static final int reverseSawtooth = 2131364290;

    public static final int right = 2131364297;

    public static final int right_btn = 2131364298;

    public static final int right_icon = 2131364301;

    public static final int right_side = 2131364306;

    public static final int right_tittle_btn_image = 2131364309;

    public static final int right_tittle_btn_text = 2131364310;

    public static final int rl_cblvp_container = 2131364319;

    public static final int rl_delete = 2131364324;

    public static final int rl_select = 2131364350;

    public static final int rl_select_item = 2131364351;

    public static final int root_view = 2131364367;

    public static final int rotate_scroll_wheel = 2131364368;

    public static final int round = 2131364369;

    public static final int rtb_right = 2131364371;

    public static final int rtv_msg_tip = 2131364382;

    public static final int rtv_tag = 2131364386;

    public static final int runningTransitions = 2131364389;

    public static final int rv_theme_topic_recycler_view = 2131364413;

    public static final int rv_topic_list = 2131364415;

    public static final int sat = 2131364417;

    public static final int save_image_matrix = 2131364420;

    public static final int save_non_transition_alpha = 2131364422;

    public static final int save_scale_type = 2131364423;

    public static final int sawtooth = 2131364425;

    public static final int scale = 2131364429;

    public static final int scale_scroll_wheel = 2131364431;

    public static final int scene_layoutid_cache = 2131364433;

    public static final int screen = 2131364435;

    public static final int scroll = 2131364436;

    public static final int scrollIndicatorDown = 2131364437;

    public static final int scrollIndicatorUp = 2131364438;

    public static final int scrollView = 2131364439;

    public static final int scroll_layout = 2131364442;

    public static final int scrollable = 2131364444;

    public static final int search_badge = 2131364447;

    public static final int search_bar = 2131364448;

    public static final int search_bar_left_action_container = 2131364449;

    public static final int search_bar_mic_or_ex = 2131364450;

    public static final int search_bar_overflow_menu = 2131364451;

    public static final int search_bar_search_progress = 2131364452;

    public static final int search_bar_text = 2131364453;

    public static final int search_button = 2131364456;

    public static final int search_close_btn = 2131364458;

    public static final int search_edit_frame = 2131364462;

    public static final int search_go_btn = 2131364466;

    public static final int search_input_parent = 2131364467;

    public static final int search_mag_icon = 2131364469;

    public static final int search_plate = 2131364470;

    public static final int search_query_section = 2131364471;

    public static final int search_src_text = 2131364473;

    public static final int search_suggestions_section = 2131364474;

    public static final int search_voice_btn = 2131364475;

    /**
     * select1 to select3 take 2131364482 to 2131364484, and selectLayout follows at 2131364485
     * because digits sort before uppercase L. select_bar_layout then jumps to 2131364491, because
     * the underscore sorts after both.
     */
    public static final int select1 = 2131364482;

    public static final int select2 = 2131364483;

    public static final int select3 = 2131364484;

    public static final int selectLayout = 2131364485;

    public static final int select_bar_layout = 2131364491;

    public static final int select_dialog_listview = 2131364502;

    public static final int selected = 2131364534;

    public static final int sequential = 2131364539;

    public static final int shortcut = 2131364595;

    public static final int showCustom = 2131364597;

    public static final int showHamburger = 2131364598;

    public static final int showHome = 2131364599;

    public static final int showSearch = 2131364600;

    public static final int showTitle = 2131364601;

    public static final int show_always = 2131364602;

    public static final int show_on_touch = 2131364605;

    public static final int shrink = 2131364607;

    public static final int sin = 2131364612;

    public static final int single = 2131364613;

    public static final int single_mode = 2131364614;

    public static final int size_layout = 2131364617;

    public static final int skip_tv = 2131364618;

    public static final int smallLabel = 2131364644;

    public static final int small_btn = 2131364645;

    public static final int small_close = 2131364646;

    public static final int small_id = 2131364647;

    public static final int smallicon = 2131364648;

    public static final int snackbar_action = 2131364651;

    public static final int snackbar_text = 2131364652;

    public static final int snap = 2131364653;

    public static final int spacer = 2131364657;

    public static final int spline = 2131364665;

    public static final int split_action_bar = 2131364666;

    public static final int split_horizontal = 2131364667;

    public static final int split_vertical = 2131364669;

    /**
     * spread, spreadInside and spread_inside are three separate fields on 2131364676, 2131364677
     * and 2131364678. Choosing among them depends only on the exact name used.
     */
    public static final int spread = 2131364676;

    public static final int spreadInside = 2131364677;

    public static final int spread_inside = 2131364678;

    public static final int square = 2131364679;

    public static final int src_atop = 2131364682;

    public static final int src_in = 2131364683;

    public static final int src_over = 2131364684;

    public static final int srl_classics_arrow = 2131364687;

    public static final int srl_classics_center = 2131364688;

    public static final int srl_classics_progress = 2131364689;

    public static final int srl_classics_title = 2131364690;

    public static final int srl_classics_update = 2131364691;

    public static final int standard = 2131364694;

    public static final int start = 2131364697;

    public static final int startHorizontal = 2131364698;

    public static final int startVertical = 2131364699;

    /**
     * The state_ fields span 2131364705 to 2131364718. 2131364706, 2131364710 and 2131364711 match
     * no field, so the run has three holes.
     */
    public static final int state_aspect_ratio = 2131364705;

    public static final int state_current = 2131364707;

    public static final int state_default = 2131364708;

    public static final int state_exit = 2131364709;

    public static final int state_origin = 2131364712;

    public static final int state_rotate = 2131364713;

    public static final int state_scale = 2131364714;

    public static final int state_temp = 2131364715;

    public static final int state_thumb = 2131364716;

    public static final int state_touch_drag = 2131364717;

    public static final int state_touch_scale = 2131364718;

    public static final int staticLayout = 2131364719;

    public static final int staticPostLayout = 2131364720;

    public static final int status_bar_latest_event_content = 2131364725;

    public static final int statusbar_view = 2131364726;

    public static final int statusbarutil_fake_status_bar_view = 2131364727;

    public static final int statusbarutil_translucent_view = 2131364728;

    public static final int stop = 2131364739;

    public static final int stretch = 2131364744;

    public static final int strong = 2131364745;

    public static final int submenuarrow = 2131364746;

    public static final int submit_area = 2131364748;

    public static final int suggestions_list = 2131364761;

    public static final int suggestions_list_container = 2131364762;

    public static final int sun = 2131364764;

    public static final int super_layout = 2131364765;

    public static final int surface_container = 2131364766;

    public static final int swipe_load_more_footer = 2131364774;

    public static final int swipe_refresh_header = 2131364776;

    public static final int swipe_refresh_layout_topic = 2131364778;

    public static final int swipe_target = 2131364779;

    public static final int systembar_statusbar_view = 2131364791;

    public static final int systembar_translucent_view = 2131364792;

    public static final int tabMode = 2131364800;

    public static final int tag_accessibility_actions = 2131364809;

    public static final int tag_accessibility_clickable_spans = 2131364810;

    public static final int tag_accessibility_heading = 2131364811;

    public static final int tag_accessibility_pane_title = 2131364812;

    public static final int tag_screen_reader_focusable = 2131364813;

    public static final int tag_transition_group = 2131364815;

    public static final int tag_unhandled_key_event_manager = 2131364817;

    public static final int tag_unhandled_key_listeners = 2131364818;

    public static final int text = 2131364824;

    public static final int text2 = 2131364825;

    public static final int textSpacerNoButtons = 2131364826;

    public static final int textSpacerNoTitle = 2131364827;

    /**
     * textView (2131364829) and textViewCity (2131364854) are 25 apart, and no field holds any of
     * the 24 values between them. The four textView place names then run consecutively to
     * 2131364857, ahead of textView_delete at 2131364858, because uppercase sorts before the
     * underscore.
     */
    public static final int textView = 2131364829;

    public static final int textViewCity = 2131364854;

    public static final int textViewCounty = 2131364855;

    public static final int textViewProvince = 2131364856;

    public static final int textViewStreet = 2131364857;

    public static final int textView_delete = 2131364858;

    public static final int textWatcher = 2131364859;

    public static final int text_input_password_toggle = 2131364860;

    public static final int text_view_crop = 2131364861;

    public static final int text_view_rotate = 2131364862;

    public static final int text_view_scale = 2131364863;

    public static final int textinput_counter = 2131364864;

    public static final int textinput_error = 2131364865;

    public static final int textinput_helper_text = 2131364866;

    public static final int third_app_dl_progress_text = 2131364867;

    public static final int third_app_dl_progressbar = 2131364868;

    public static final int third_app_warn_text = 2131364869;

    public static final int thumb = 2131364870;

    public static final int thumbImage = 2131364871;

    public static final int time = 2131364873;

    /**
     * title (2131364892), title_text (2131364910) and title_tv from the blank group (2131364911)
     * are three distinct fields. The tittle_ names below form another set again.
     */
    public static final int title = 2131364892;

    public static final int titleDividerNoCustom = 2131364893;

    public static final int title_layout = 2131364899;

    public static final int title_left_btn = 2131364901;

    public static final int title_name = 2131364904;

    public static final int title_template = 2131364909;

    public static final int title_text = 2131364910;

    /**
     * The six tittle_bar_ fields take 2131364913 to 2131364918 in a row and are unrelated to the
     * title_ fields above. tv_tittle (2131365564) is likewise separate from tv_title in the blank
     * group (2131365551).
     */
    public static final int tittle_bar_layout = 2131364913;

    public static final int tittle_bar_left_image = 2131364914;

    public static final int tittle_bar_right_image = 2131364915;

    public static final int tittle_bar_right_layout = 2131364916;

    public static final int tittle_bar_right_text = 2131364917;

    public static final int tittle_bar_text_tittle = 2131364918;

    public static final int toast_img = 2131364920;

    public static final int toast_msg = 2131364921;

    public static final int together = 2131364922;

    public static final int toolbar = 2131364925;

    public static final int toolbar_title = 2131364927;

    public static final int top = 2131364930;

    public static final int topPanel = 2131364932;

    public static final int top_ad_iv = 2131364934;

    public static final int total = 2131364965;

    public static final int touch_outside = 2131364967;

    public static final int transitionAlpha = 2131364973;

    public static final int transitionName = 2131364974;

    public static final int transitionPosition = 2131364975;

    public static final int transitionTransform = 2131364978;

    public static final int transition_current_scene = 2131364979;

    public static final int transition_layout_save = 2131364980;

    public static final int transition_position = 2131364981;

    public static final int transition_scene_layoutid_cache = 2131364982;

    public static final int transition_transform = 2131364983;

    public static final int translucent_view = 2131364984;

    public static final int triangle = 2131364986;

    public static final int triangle_view = 2131364987;

    public static final int tvCenterText = 2131364989;

    public static final int tvLeftSubText = 2131364990;

    public static final int tvLeftText = 2131364991;

    public static final int tvRightText = 2131364993;

    /**
     * tv_btn_follow from the blank group, at 2131365044, lies in the gap between tvRightText
     * (2131364993) and tv_cancel (2131365062). Camel-case tv names sort before the tv_ ones
     * because uppercase letters precede the underscore.
     */
    public static final int tv_cancel = 2131365062;

    public static final int tv_current = 2131365097;

    public static final int tv_date = 2131365104;

    public static final int tv_doc = 2131365131;

    public static final int tv_duration = 2131365135;

    public static final int tv_function = 2131365180;

    public static final int tv_info = 2131365233;

    public static final int tv_jurisdiction = 2131365241;

    public static final int tv_label_no_hint = 2131365261;

    public static final int tv_learn_num = 2131365279;

    public static final int tv_location = 2131365288;

    public static final int tv_max_text_size = 2131365305;

    public static final int tv_message = 2131365308;

    public static final int tv_note = 2131365337;

    public static final int tv_notice = 2131365339;

    public static final int tv_notification_content = 2131365340;

    public static final int tv_notification_title = 2131365341;

    public static final int tv_pageInfo = 2131365356;

    public static final int tv_prompt = 2131365375;

    public static final int tv_reduce_fat = 2131365397;

    public static final int tv_reduce_weight = 2131365405;

    public static final int tv_saveImage = 2131365431;

    public static final int tv_see_num = 2131365445;

    public static final int tv_select_item_text = 2131365446;

    public static final int tv_tab_title = 2131365527;

    public static final int tv_text = 2131365536;

    /**
     * tv_title_bar at 2131365552 is one above tv_title at 2131365551, which is assigned in the
     * static initializer. The field with an underscore suffix and the blank field are unrelated in
     * use, whatever their adjacency.
     */
    public static final int tv_title_bar = 2131365552;

    public static final int tv_tittle = 2131365564;

    public static final int tv_topic_desc = 2131365574;

    public static final int tv_topic_join_count = 2131365575;

    public static final int tv_topic_name = 2131365576;

    public static final int tv_topic_tag = 2131365577;

    public static final int tv_total_play_count = 2131365581;

    public static final int tv_total_video_time = 2131365586;

    public static final int tv_unit = 2131365594;

    public static final int tv_user_level = 2131365623;

    /**
     * The tv_value_ fields (2131365630 to 2131365643) sit between tv_user_level and tv_weight
     * (blank group, 2131365659). tv_fat_percent and tv_value_fat_percent are different fields.
     */
    public static final int tv_value = 2131365630;

    public static final int tv_value_fat_percent = 2131365636;

    public static final int tv_value_reduce_fat = 2131365640;

    public static final int tv_value_reduce_weight = 2131365641;

    public static final int tv_value_weight = 2131365643;

    public static final int txt_dialog_tip = 2131365674;

    public static final int txt_dialog_title = 2131365675;

    public static final int txt_info = 2131365676;

    public static final int txt_input = 2131365677;

    public static final int ucrop = 2131365683;

    public static final int ucrop_frame = 2131365684;

    public static final int ucrop_photobox = 2131365685;

    public static final int unchecked = 2131365688;

    public static final int uniform = 2131365693;

    public static final int unlabeled = 2131365699;

    public static final int up = 2131365703;

    public static final int upush_notification1 = 2131365709;

    public static final int upush_notification2 = 2131365710;

    public static final int useLogo = 2131365717;

    public static final int user_message_tv = 2131365738;

    public static final int v_header_divider = 2131365764;

    public static final int version_layout = 2131365793;

    public static final int version_textview = 2131365794;

    public static final int vertical = 2131365795;

    public static final int vertical_circular_left = 2131365796;

    public static final int vertical_circular_right = 2131365797;

    public static final int vertical_left = 2131365798;

    public static final int vertical_right = 2131365800;

    public static final int view_decoration = 2131365813;

    public static final int view_image_watcher = 2131365816;

    public static final int view_line = 2131365819;

    public static final int view_offset_helper = 2131365823;

    public static final int view_overlay = 2131365824;

    public static final int view_pager = 2131365825;

    public static final int visible = 2131365839;

    public static final int visible_removing_fragment_view_tag = 2131365840;

    public static final int volume_progressbar = 2131365841;

    public static final int vp_month = 2131365844;

    public static final int vp_week = 2131365846;

    public static final int weak = 2131365885;

    public static final int web_parent_layout_id = 2131365887;

    public static final int web_view = 2131365888;

    public static final int widget_container = 2131365910;

    public static final int widget_loading = 2131365911;

    public static final int withText = 2131365912;

    public static final int wrap = 2131365924;

    public static final int wrap_content = 2131365925;

    public static final int wrapper_controls = 2131365926;

    public static final int wrapper_reset_rotate = 2131365927;

    public static final int wrapper_rotate_by_angle = 2131365928;

    public static final int wrapper_states = 2131365929;

    /**
     * wv_wrong, at 2131365934, holds the largest value in the class; the blank group's largest is
     * view at 2131365804. Every value is positive and lies 16117713 or more below
     * Integer.MAX_VALUE (2147483647 - 2131365934 = 16117713).
     */
    public static final int wv_wrong = 2131365934;

    /**
     * app_title and every field after it have no initializer, so they are blank finals rather than
     * compile-time constants. Each read goes to this class at run time and first triggers its
     * initialization. None of them can be used as a switch case label or an annotation value. The
     * static block below must assign each one exactly once, or the class does not compile.
     */
    public static final int app_title;

    public static final int banner;

    public static final int bottom_tv;

    public static final int community_container;

    public static final int community_cover_video;

    public static final int community_find_bottom_fab;

    public static final int community_find_bottom_iv;

    public static final int community_loss_weight_consult_immediately;

    public static final int community_tab_layout;

    public static final int community_vp_container;

    public static final int container;

    public static final int content;

    public static final int encyclopedia_container;

    public static final int encyclopedia_dot_container;

    public static final int encyclopedia_vf;

    public static final int fl_search_icon;

    public static final int fl_slim;

    public static final int fl_tab_layout;

    public static final int fl_tags;

    public static final int flow_hot;

    public static final int iv;

    public static final int iv_avatar;

    public static final int iv_course;

    public static final int iv_pic1;

    public static final int iv_pic2;

    public static final int iv_pic3;

    public static final int iv_search;

    public static final int ll_list;

    /**
     * The five mainPublish_dialog_ fields get consecutive values, 2131363827 to 2131363831, in the
     * static block. The mixed-case prefix is part of the name, and references must match it
     * character for character.
     */
    public static final int mainPublish_dialog_ivMenu;

    public static final int mainPublish_dialog_llBtnArticle;

    public static final int mainPublish_dialog_llBtnMenu;

    public static final int mainPublish_dialog_llBtnMiniBlog;

    public static final int mainPublish_dialog_rlMain;

    public static final int recycler;

    public static final int recycler_function;

    public static final int recycler_topic;

    public static final int refresh;

    public static final int scrollview;

    public static final int sfl_title_bar;

    public static final int tab_layout;

    public static final int title_tv;

    public static final int top_round_iv;

    public static final int top_title_rv;

    public static final int top_tv;

    public static final int tv_btn_follow;

    public static final int tv_comment;

    public static final int tv_content;

    public static final int tv_fat_percent;

    public static final int tv_like;

    public static final int tv_play_count;

    public static final int tv_share;

    public static final int tv_title;

    public static final int tv_username;

    public static final int tv_weight;

    public static final int v_divider;

    public static final int view;

    static {
        // Runs once, on the first active use of R$id, such as reading one of the blank fields, and
        // gives each of the 56 blank finals its only value. The assignments follow the declaration
        // order above, though any order would give the same result since none of them reads
        // another field.
        app_title = 2131361991;
        banner = 2131362078;
        bottom_tv = 2131362163;
        community_container = 2131362551;
        community_cover_video = 2131362552;
        community_find_bottom_fab = 2131362554;
        community_find_bottom_iv = 2131362555;
        community_loss_weight_consult_immediately = 2131362557;
        community_tab_layout = 2131362563;
        community_vp_container = 2131362566;
        container = 2131362596;
        content = 2131362601;
        encyclopedia_container = 2131362784;
        encyclopedia_dot_container = 2131362785;
        encyclopedia_vf = 2131362788;
        fl_search_icon = 2131362908;
        fl_slim = 2131362909;
        fl_tab_layout = 2131362912;
        fl_tags = 2131362913;
        flow_hot = 2131362918;
        iv = 2131363292;
        iv_avatar = 2131363307;
        iv_course = 2131363331;
        iv_pic1 = 2131363403;
        iv_pic2 = 2131363404;
        iv_pic3 = 2131363405;
        iv_search = 2131363422;
        ll_list = 2131363639;
        mainPublish_dialog_ivMenu = 2131363827;
        mainPublish_dialog_llBtnArticle = 2131363828;
        mainPublish_dialog_llBtnMenu = 2131363829;
        mainPublish_dialog_llBtnMiniBlog = 2131363830;
        mainPublish_dialog_rlMain = 2131363831;
        // recycler (2131364232), recycler_function (2131364234) and recycler_topic (2131364238)
        // sit just above rectangles (2131364231) and just below recycler_view (2131364239) from
        // the first group, which shows the two groups interleaving within one ordered range.
        recycler = 2131364232;
        recycler_function = 2131364234;
        recycler_topic = 2131364238;
        refresh = 2131364247;
        scrollview = 2131364445;
        sfl_title_bar = 2131364575;
        tab_layout = 2131364806;
        title_tv = 2131364911;
        top_round_iv = 2131364953;
        top_title_rv = 2131364960;
        top_tv = 2131364963;
        tv_btn_follow = 2131365044;
        tv_comment = 2131365083;
        tv_content = 2131365090;
        tv_fat_percent = 2131365161;
        tv_like = 2131365282;
        tv_play_count = 2131365367;
        tv_share = 2131365477;
        tv_title = 2131365551;
        tv_username = 2131365628;
        tv_weight = 2131365659;
        v_divider = 2131365754;
        // view gets 2131365804, between vertical_right (2131365800) and view_decoration
        // (2131365813) in the first group. It is the last assignment, and once it runs every blank
        // final holds its value.
        view = 2131365804;
    }

    /**
     * This private, empty constructor is the only one, so no code outside the class can create an
     * instance. With no instance fields or methods there is nothing an instance could hold, and
     * all access goes through the static fields.
     */
    private R$id() {}
}
