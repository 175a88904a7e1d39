/*
 * Maps each field name to a fixed int id, one public static final int per entry, and holds no
 * other state or behaviour. Callers read the fields by name, such as R$string.Network_error, and
 * nothing in the class runs at call time. Every value shares the upper half 0x7f12. Read from top
 * to bottom, the values rise strictly while the names follow character-code order, so no two
 * fields share an id.
 */
package com.yongchun.library;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is therefore reached through static access on the class name.
 */
public final class R$string {
  /**
   * Each field is a constant variable: a static final primitive initialised with a constant
   * expression. javac copies its value into every class that reads it, so a changed value here
   * reaches a caller only when that caller is recompiled. Such fields can also serve as case
   * labels in a switch.
   */
  public static final int Add_a_button_was_clicked = 0x7f120002;

  /**
   * Java identifiers are case-sensitive, so Add_a_friend (0x7f120003) and add_friend further down
   * (0x7f1200b0) are separate constants with separate values. Writing one where the other was
   * meant changes which entry the caller points at.
   */
  public static final int Add_a_friend = 0x7f120003;

  public static final int Add_group_members_fail = 0x7f120004;

  public static final int Agree_with_failure = 0x7f120005;

  public static final int Agreed_to_your_group_chat_application = 0x7f120006;

  public static final int Application_and_notify = 0x7f120007;

  public static final int Apply_to_the_group_of = 0x7f120008;

  /**
   * Sorting compares character codes one position at a time. Apply_to_the_group_of sorts before
   * Are_agree_with because the second characters are 'p' (0x70) and 'r' (0x72), and the values
   * follow: 0x7f120008 then 0x7f120009.
   */
  public static final int Are_agree_with = 0x7f120009;

  public static final int Are_connected_to_each_other = 0x7f12000a;

  public static final int Are_logged_out = 0x7f12000b;

  public static final int Are_moving_to_blacklist = 0x7f12000c;

  public static final int Are_removed = 0x7f12000d;

  /**
   * Ids are not contiguous: Are_removed holds 0x7f12000d and this field holds 0x7f120010, a step
   * of 3. One constant must never be computed from another by adding an offset. Each id has to be
   * read through its own field.
   */
  public static final int Cant_chat_with_yourself = 0x7f120010;

  public static final int Change_the_group_name = 0x7f120011;

  public static final int Confirm_password_cannot_be_empty = 0x7f120012;

  public static final int Connection_failure = 0x7f120013;

  public static final int Current_version = 0x7f120014;

  /**
   * Here too the step is larger than one: Current_version is 0x7f120014 and Delete_failed is
   * 0x7f120017. Loops that walk from one id to the next by +1 would land on values no field here
   * names.
   */
  public static final int Delete_failed = 0x7f120017;

  public static final int Delete_the_contact = 0x7f120018;

  public static final int Did_not_download = 0x7f120019;

  public static final int Dissolve_group_chat_tofail = 0x7f12001a;

  public static final int Download_the_pictures = 0x7f12001b;

  /**
   * Download_the_pictures_new extends the name above it with a suffix, and no other name falls
   * between them, so the two sit next to each other at 0x7f12001b and 0x7f12001c. The shorter name
   * always comes first in this ordering.
   */
  public static final int Download_the_pictures_new = 0x7f12001c;

  public static final int Empty_the_chat_record = 0x7f12001e;

  public static final int Exit_the_group_chat = 0x7f12001f;

  public static final int Exit_the_group_chat_failure = 0x7f120020;

  public static final int Failed_to_create_groups = 0x7f120021;

  public static final int Failed_to_download_file = 0x7f120022;

  public static final int Failed_to_get_group_chat_information = 0x7f120023;

  public static final int Failed_to_join_the_group_chat = 0x7f120024;

  public static final int File_does_not_exist = 0x7f120025;

  /**
   * Group_chat (0x7f120026) and the lower-case group_chat further down (0x7f120345) are different
   * constants. Every upper-case-led name here comes before every lower-case-led one because 'G' is
   * 0x47 and 'g' is 0x67, and the same holds for each letter pair.
   */
  public static final int Group_chat = 0x7f120026;

  public static final int Group_chat_information = 0x7f120027;

  public static final int Group_chat_profile = 0x7f120028;

  public static final int Group_name_cannot_be_empty = 0x7f120029;

  public static final int Group_of_Lord = 0x7f12002a;

  public static final int Hands_free = 0x7f12002b;

  public static final int Has_agreed_to = 0x7f12002c;

  public static final int Has_agreed_to_your_friend_request = 0x7f12002d;

  public static final int Has_been_cancelled = 0x7f12002e;

  public static final int Has_refused_to = 0x7f12002f;

  public static final int Have_downloaded = 0x7f120030;

  /**
   * HbA1C follows Have_downloaded because the second characters compare as 'a' (0x61) below 'b'
   * (0x62). Mixed capitals later in a name do not change that outcome, since the first differing
   * position decides.
   */
  public static final int HbA1C = 0x7f120031;

  public static final int In_the_call = 0x7f120032;

  /**
   * Into_the_blacklist follows In_the_call. Comparing "In_" with "Int", the underscore is 0x5F and
   * 't' is 0x74, so the name with the underscore comes first and gets 0x7f120032, and this one
   * gets 0x7f120033.
   */
  public static final int Into_the_blacklist = 0x7f120033;

  public static final int Introduction = 0x7f120034;

  public static final int Invite_you_to_join_a_group_chat = 0x7f120035;

  public static final int Is_download_voice_click_later = 0x7f120036;

  public static final int Is_landing = 0x7f120037;

  public static final int Is_moved_into_blacklist = 0x7f120038;

  public static final int Is_not_yet_connected_to_the_server = 0x7f120039;

  public static final int Is_sending_a_request = 0x7f12003a;

  public static final int Is_the_registered = 0x7f12003b;

  public static final int Is_to_create_a_group_chat = 0x7f12003c;

  public static final int Is_unblock = 0x7f12003d;

  public static final int Join_the_group_chat = 0x7f12003e;

  /**
   * Log_Upload_failed (0x7f120040) precedes Log_uploaded_successfully (0x7f120041) because 'U' is
   * 0x55 and 'u' is 0x75. Login_failed (0x7f120042) comes after both because '_' (0x5F) is below
   * 'i' (0x69).
   */
  public static final int Log_Upload_failed = 0x7f120040;

  public static final int Log_uploaded_successfully = 0x7f120041;

  public static final int Login_failed = 0x7f120042;

  public static final int Logoff_notification = 0x7f120043;

  public static final int Making_sure_your_location = 0x7f120044;

  public static final int Modify_the_group_name_successful = 0x7f120045;

  public static final int Move_into_blacklist_failure = 0x7f120046;

  public static final int Move_into_blacklist_success = 0x7f120047;

  public static final int Move_into_the_blacklist_new = 0x7f120048;

  public static final int Network_error = 0x7f120049;

  public static final int Not_Set = 0x7f12004a;

  public static final int Open_group_chat = 0x7f12004c;

  public static final int Open_group_members_invited = 0x7f12004d;

  public static final int Open_the_equipment_failure = 0x7f12004e;

  public static final int Password_cannot_be_empty = 0x7f12004f;

  public static final int Playback_failed = 0x7f120050;

  public static final int Please_enter_a_username = 0x7f120051;

  public static final int Recording_without_permission = 0x7f120053;

  public static final int Refused = 0x7f120054;

  public static final int Registered_successfully = 0x7f120055;

  public static final int Remove_the_notification = 0x7f120056;

  /**
   * Removed_from_the_failure (0x7f120057) follows Remove_the_notification (0x7f120056). At the
   * first difference, "Remove_" against "Removed", the underscore 0x5F is below 'd' 0x64.
   */
  public static final int Removed_from_the_failure = 0x7f120057;

  public static final int Request_add_buddy_failure = 0x7f120058;

  public static final int Request_to_add_you_as_a_friend = 0x7f120059;

  public static final int Request_to_join = 0x7f12005a;

  public static final int Select_the_contact = 0x7f12005b;

  public static final int Send_the_following_pictures = 0x7f12005c;

  public static final int Send_voice_need_sdcard_support = 0x7f12005d;

  public static final int Shielding_of_the_message = 0x7f12005e;

  public static final int Sync_Groups_From_Server = 0x7f12005f;

  public static final int The_delete_button_is_clicked = 0x7f120060;

  public static final int The_file_is_not_greater_than_10_m = 0x7f120061;

  public static final int The_new_group_chat = 0x7f120062;

  public static final int The_other_is_hang_up = 0x7f120063;

  public static final int The_other_is_not_online = 0x7f120064;

  public static final int The_other_is_on_the_phone = 0x7f120065;

  public static final int The_other_is_on_the_phone_please = 0x7f120066;

  public static final int The_other_party_did_not_answer = 0x7f120067;

  public static final int The_other_party_did_not_answer_new = 0x7f120068;

  public static final int The_other_party_has_refused_to = 0x7f120069;

  public static final int The_other_party_is_not_online = 0x7f12006a;

  public static final int The_other_party_refused_to_accept = 0x7f12006b;

  public static final int The_recording_time_is_too_short = 0x7f12006c;

  public static final int The_video_to_start = 0x7f12006d;

  public static final int This_user_is_already_your_friend = 0x7f12006e;

  public static final int To_join_the_chat = 0x7f12006f;

  public static final int Two_input_password = 0x7f120070;

  public static final int Upload_the_log = 0x7f120073;

  public static final int User_already_exists = 0x7f120076;

  public static final int User_name_cannot_be_empty = 0x7f120077;

  public static final int Version_number_is_wrong = 0x7f120079;

  public static final int Video_footage = 0x7f12007a;

  public static final int Whether_the_public = 0x7f12007b;

  public static final int Whether_to_empty_all_chats = 0x7f12007c;

  /**
   * Whether_to_send is the last upper-case-led name, at 0x7f12007d. The lower-case-led block
   * starts on the next field at 0x7f120080, because 'W' (0x57) sorts below 'a' (0x61).
   */
  public static final int Whether_to_send = 0x7f12007d;

  public static final int abc_action_bar_home_description = 0x7f120080;

  public static final int abc_action_bar_up_description = 0x7f120081;

  public static final int abc_action_menu_overflow_description = 0x7f120082;

  public static final int abc_action_mode_done = 0x7f120083;

  public static final int abc_activity_chooser_view_see_all = 0x7f120084;

  public static final int abc_activitychooserview_choose_application = 0x7f120085;

  public static final int abc_capital_off = 0x7f120086;

  public static final int abc_capital_on = 0x7f120087;

  public static final int abc_menu_alt_shortcut_label = 0x7f120088;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120089;

  public static final int abc_menu_delete_shortcut_label = 0x7f12008a;

  public static final int abc_menu_enter_shortcut_label = 0x7f12008b;

  public static final int abc_menu_function_shortcut_label = 0x7f12008c;

  public static final int abc_menu_meta_shortcut_label = 0x7f12008d;

  public static final int abc_menu_shift_shortcut_label = 0x7f12008e;

  public static final int abc_menu_space_shortcut_label = 0x7f12008f;

  public static final int abc_menu_sym_shortcut_label = 0x7f120090;

  public static final int abc_prepend_shortcut_label = 0x7f120091;

  public static final int abc_search_hint = 0x7f120092;

  public static final int abc_searchview_description_clear = 0x7f120093;

  public static final int abc_searchview_description_query = 0x7f120094;

  public static final int abc_searchview_description_search = 0x7f120095;

  public static final int abc_searchview_description_submit = 0x7f120096;

  public static final int abc_searchview_description_voice = 0x7f120097;

  public static final int abc_shareactionprovider_share_with = 0x7f120098;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120099;

  public static final int abc_toolbar_collapse_description = 0x7f12009a;

  /**
   * add is 0x7f1200a9, while abc_toolbar_collapse_description just above is 0x7f12009a. The step
   * is 0xa9 − 0x9a = 15, another reason never to step from one id to the next arithmetically.
   */
  public static final int add = 0x7f1200a9;

  public static final int add_diet = 0x7f1200ae;

  public static final int add_friend = 0x7f1200b0;

  public static final int add_public_chat_room = 0x7f1200b3;

  public static final int add_public_group_chat = 0x7f1200b4;

  /**
   * address_book follows all the add_ names: "add_" against "addr" compares '_' (0x5F) below 'r'
   * (0x72). So add_public_group_chat gets 0x7f1200b4 and this field gets 0x7f1200b8.
   */
  public static final int address_book = 0x7f1200b8;

  public static final int agentweb_camera = 0x7f1200bd;

  public static final int agentweb_cancel = 0x7f1200be;

  public static final int agentweb_click_open = 0x7f1200bf;

  public static final int agentweb_coming_soon_download = 0x7f1200c0;

  public static final int agentweb_current_downloading_progress = 0x7f1200c1;

  public static final int agentweb_download = 0x7f1200c2;

  public static final int agentweb_download_fail = 0x7f1200c3;

  public static final int agentweb_download_task_has_been_exist = 0x7f1200c4;

  public static final int agentweb_file_chooser = 0x7f1200c5;

  public static final int agentweb_file_download = 0x7f1200c6;

  public static final int agentweb_honeycomblow = 0x7f1200c7;

  public static final int agentweb_leave = 0x7f1200c8;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f1200c9;

  public static final int agentweb_loading = 0x7f1200ca;

  public static final int agentweb_max_file_length_limit = 0x7f1200cb;

  public static final int agentweb_tips = 0x7f1200cc;

  public static final int agentweb_trickter = 0x7f1200cd;

  public static final int agree = 0x7f1200ce;

  public static final int all_image = 0x7f1200d6;

  public static final int all_members = 0x7f1200d7;

  public static final int answer = 0x7f1200df;

  public static final int app_name = 0x7f1200e5;

  /**
   * appbar_scrolling_view_behavior follows app_name because '_' (0x5F) sorts below 'b' (0x62). The
   * values are 0x7f1200e5 and then 0x7f1200e8.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f1200e8;

  public static final int are_empty_group_of_news = 0x7f1200ea;

  public static final int attach_favorite = 0x7f1200f4;

  public static final int attach_file = 0x7f1200f5;

  public static final int attach_location = 0x7f1200f6;

  public static final int attach_picture = 0x7f1200f7;

  public static final int attach_smile = 0x7f1200f8;

  public static final int attach_take_pic = 0x7f1200f9;

  public static final int attach_video = 0x7f1200fa;

  public static final int attach_video_call = 0x7f1200fb;

  public static final int attach_voice_call = 0x7f1200fc;

  public static final int authsdk_app_name = 0x7f1200fd;

  /**
   * Every value is positive and below Integer.MAX_VALUE, and all of them exceed the short range,
   * so they must be kept in an int. Casting back to short keeps only the low 16 bits, 0x0100 = 256
   * here. That number says nothing about which field it came from.
   */
  public static final int back = 0x7f120100;

  public static final int baic_health_info = 0x7f120101;

  public static final int be_removing = 0x7f12012a;

  public static final int being_added = 0x7f12012c;

  public static final int bind_device_ = 0x7f12013b;

  public static final int black_item = 0x7f120149;

  public static final int blacklist = 0x7f12014a;

  public static final int book_black = 0x7f12016a;

  public static final int bottom_sheet_behavior = 0x7f12016b;

  public static final int brvah_app_name = 0x7f12016e;

  public static final int brvah_load_end = 0x7f12016f;

  public static final int brvah_load_failed = 0x7f120170;

  public static final int brvah_loading = 0x7f120171;

  public static final int button_add = 0x7f120175;

  public static final int button_cancel = 0x7f120176;

  public static final int button_logout = 0x7f120177;

  public static final int button_pushtotalk = 0x7f120178;

  public static final int button_save = 0x7f120179;

  public static final int button_search = 0x7f12017a;

  public static final int button_send = 0x7f12017b;

  public static final int button_uploadlog = 0x7f12017c;

  public static final int call_duration = 0x7f12017e;

  public static final int calorie = 0x7f120180;

  public static final int can_not_connect_chat_server_connection = 0x7f120190;

  /**
   * cancel (0x7f120195) sits between can_not_connect_chat_server_connection (0x7f120190) and
   * cant_find_pictures (0x7f12019a). "can_" sorts first because '_' is below 'c', and "canc" sorts
   * before "cant" because 'c' is below 't'.
   */
  public static final int cancel = 0x7f120195;

  public static final int cant_find_pictures = 0x7f12019a;

  public static final int change_the_group_name_failed_please = 0x7f1201a0;

  public static final int character_counter_content_description = 0x7f1201a1;

  public static final int character_counter_pattern = 0x7f1201a2;

  public static final int chat_room = 0x7f1201a7;

  /**
   * chatroom_allow_owner_leave comes after chat_room because '_' (0x5F) is below 'r' (0x72). The
   * fields chat_room and chatroom_allow_owner_leave therefore hold 0x7f1201a7 and 0x7f1201a8.
   */
  public static final int chatroom_allow_owner_leave = 0x7f1201a8;

  public static final int chatset = 0x7f1201a9;

  public static final int chatting_is_dissolution = 0x7f1201aa;

  public static final int choose = 0x7f1201bf;

  public static final int clear_all_records = 0x7f1201c5;

  public static final int clear_records = 0x7f1201c6;

  public static final int collection = 0x7f1201e1;

  /**
   * Names carrying the common_ prefix are separate constants from the similar names without it.
   * For example, common_all_image (0x7f1201ea) and all_image (0x7f1200d6) cannot stand in for one
   * another.
   */
  public static final int common_all_image = 0x7f1201ea;

  public static final int common_app_name = 0x7f1201eb;

  public static final int common_cancel_weChat_share = 0x7f1201ec;

  public static final int common_choice_pic = 0x7f1201ed;

  public static final int common_choice_topic = 0x7f1201ee;

  public static final int common_choose = 0x7f1201ef;

  public static final int common_current_loadding = 0x7f1201f0;

  public static final int common_done = 0x7f1201f1;

  public static final int common_done_num = 0x7f1201f2;

  public static final int common_forward_to_community = 0x7f1201f3;

  public static final int common_forwarding_jurisdiction_1time = 0x7f1201f4;

  /**
   * common_forwarding_jurisdiction_1time (0x7f1201f4) precedes this field (0x7f1201f5) because the
   * digit '1' is 0x31 and 'a' is 0x61. Digits sort below every letter in this ordering.
   */
  public static final int common_forwarding_jurisdiction_all = 0x7f1201f5;

  public static final int common_forwarding_jurisdiction_private = 0x7f1201f6;

  public static final int common_forwarding_jurisdiction_protected = 0x7f1201f7;

  /**
   * A trailing underscore is legal in a Java identifier. common_jurisdiction_ (0x7f1201f8) sorts
   * directly before common_jurisdiction_0, _1 and _2 (0x7f1201f9 to 0x7f1201fb), since a name
   * sorts before any longer name that begins with it.
   */
  public static final int common_jurisdiction_ = 0x7f1201f8;

  public static final int common_jurisdiction_0 = 0x7f1201f9;

  public static final int common_jurisdiction_1 = 0x7f1201fa;

  public static final int common_jurisdiction_2 = 0x7f1201fb;

  public static final int common_message_max_num = 0x7f1201fc;

  public static final int common_message_min_num = 0x7f1201fd;

  public static final int common_more = 0x7f1201fe;

  public static final int common_notification_channel = 0x7f1201ff;

  public static final int common_notification_channel_desc = 0x7f120200;

  public static final int common_num_postfix = 0x7f120201;

  public static final int common_page_load_error_and_retry = 0x7f120202;

  public static final int common_page_loading = 0x7f120203;

  public static final int common_page_not_have_data = 0x7f120204;

  public static final int common_page_not_have_data_search = 0x7f120205;

  public static final int common_page_not_have_data_search_start = 0x7f120206;

  public static final int common_picture = 0x7f120207;

  public static final int common_please_enter_the_post_content = 0x7f120208;

  public static final int common_post_to_community = 0x7f120209;

  public static final int common_post_to_community_u_an_a = 0x7f12020a;

  public static final int common_press_again_exit = 0x7f12020b;

  public static final int common_preview = 0x7f12020c;

  public static final int common_preview_num = 0x7f12020d;

  public static final int common_refuse_share_weChat = 0x7f12020e;

  public static final int common_save_ing = 0x7f12020f;

  public static final int common_share_success = 0x7f120210;

  public static final int common_take_picture = 0x7f120211;

  public static final int common_use = 0x7f120212;

  public static final int common_wifi = 0x7f120213;

  public static final int confirm = 0x7f120241;

  public static final int confirm_forward_to = 0x7f120242;

  public static final int confirm_resend = 0x7f120243;

  public static final int confirm_the_members = 0x7f120245;

  public static final int confirmpassword = 0x7f120246;

  public static final int connect_conflict = 0x7f120247;

  public static final int connect_failuer_toast = 0x7f120248;

  public static final int copy = 0x7f120250;

  public static final int copy_message = 0x7f120251;

  public static final int create_diary_book = 0x7f120255;

  public static final int cv_app_name = 0x7f120260;

  public static final int default_topic = 0x7f120276;

  public static final int define_roundedimageview = 0x7f120277;

  public static final int delete = 0x7f120279;

  public static final int delete_conversation = 0x7f12027a;

  public static final int delete_conversation_messages = 0x7f12027c;

  public static final int delete_message = 0x7f12027d;

  public static final int delete_photo_tip = 0x7f12027e;

  public static final int delete_video = 0x7f12027f;

  public static final int delete_voice = 0x7f120280;

  public static final int deleting = 0x7f120281;

  public static final int diagnose = 0x7f120289;

  public static final int dianzan = 0x7f12028b;

  public static final int diary_book = 0x7f12028d;

  public static final int diary_none_and_add = 0x7f12028e;

  public static final int did_not_answer = 0x7f12028f;

  public static final int diet_during = 0x7f120290;

  public static final int diet_record = 0x7f120291;

  public static final int diet_time = 0x7f120292;

  public static final int direct_call = 0x7f120293;

  public static final int dismiss_group = 0x7f120296;

  public static final int dissolution_group_hint = 0x7f120297;

  public static final int dl_cancel = 0x7f120298;

  public static final int dl_msg_local_upload = 0x7f120299;

  public static final int dl_msg_take_photo = 0x7f12029a;

  public static final int dl_ok = 0x7f12029b;

  public static final int dl_title_upload_photo = 0x7f12029c;

  public static final int dl_update_nick = 0x7f12029d;

  public static final int dl_update_photo = 0x7f12029e;

  public static final int dl_waiting = 0x7f12029f;

  /**
   * done (0x7f1202a3) and done_num (0x7f1202a4) are separate from common_done (0x7f1201f1) and
   * common_done_num (0x7f1201f2). Each of the four has its own id, so renaming a reference from
   * one to another changes the entry used.
   */
  public static final int done = 0x7f1202a3;

  public static final int done_num = 0x7f1202a4;

  public static final int downwaiting = 0x7f1202a9;

  public static final int dynamic_expression = 0x7f1202ac;

  public static final int edit_diary_book = 0x7f1202b0;

  public static final int edit_diet = 0x7f1202b1;

  public static final int error_send_invalid_content = 0x7f1202c2;

  public static final int error_send_not_in_the_group = 0x7f1202c3;

  public static final int exit_group = 0x7f1202d6;

  public static final int exit_group_hint = 0x7f1202d7;

  public static final int expression = 0x7f1202dc;

  public static final int fab_transformation_scrim_behavior = 0x7f1202e0;

  public static final int fab_transformation_sheet_behavior = 0x7f1202e1;

  public static final int failed_to_load_data = 0x7f1202e3;

  public static final int failed_to_move_into = 0x7f1202e4;

  public static final int family_manager = 0x7f1202e6;

  public static final int fat = 0x7f1202e8;

  public static final int feed_back = 0x7f1202fc;

  /**
   * feedback_add_photo (0x7f1202ff) follows feed_back (0x7f1202fc) because "feed_" against "feedb"
   * compares '_' below 'b'. food_feedback_add_photo further down is a separate constant again.
   */
  public static final int feedback_add_photo = 0x7f1202ff;

  public static final int fgh_mask_bottom = 0x7f120301;

  public static final int fgh_mask_top_pull = 0x7f120302;

  public static final int fgh_mask_top_release = 0x7f120303;

  public static final int fgh_text_game_over = 0x7f120304;

  public static final int fgh_text_loading = 0x7f120305;

  public static final int fgh_text_loading_failed = 0x7f120306;

  public static final int fgh_text_loading_finish = 0x7f120307;

  public static final int file = 0x7f120308;

  public static final int follow = 0x7f12030e;

  public static final int food_bank = 0x7f120311;

  public static final int food_bank_str = 0x7f120312;

  public static final int food_detail_alert = 0x7f120313;

  public static final int food_detail_quest = 0x7f120314;

  public static final int food_feedback = 0x7f120315;

  public static final int food_feedback_add_photo = 0x7f120316;

  public static final int food_hot_search = 0x7f120317;

  public static final int food_near_search = 0x7f120318;

  public static final int food_record_hint = 0x7f120319;

  public static final int food_search_alert = 0x7f12031a;

  public static final int food_search_pla = 0x7f12031b;

  public static final int food_source = 0x7f12031c;

  public static final int forward = 0x7f120320;

  public static final int fri = 0x7f120327;

  public static final int get_failed_please_check = 0x7f12032f;

  public static final int gi = 0x7f120336;

  public static final int gi_value = 0x7f120337;

  public static final int gl = 0x7f12033a;

  public static final int gl_value = 0x7f12033b;

  public static final int gorup_not_found = 0x7f120343;

  public static final int group_chat = 0x7f120345;

  public static final int group_id = 0x7f120346;

  public static final int group_is_blocked = 0x7f120347;

  public static final int group_name = 0x7f120348;

  public static final int group_not_existed = 0x7f120349;

  public static final int group_of_shielding = 0x7f12034a;

  public static final int group_search_failed = 0x7f12034b;

  public static final int growth_center = 0x7f12034e;

  public static final int hang_up = 0x7f120350;

  /**
   * hanging_up follows hang_up: at the fifth character '_' (0x5F) is below 'i' (0x69). They get
   * 0x7f120350 and 0x7f120351.
   */
  public static final int hanging_up = 0x7f120351;

  public static final int have_you_removed = 0x7f120359;

  public static final int heat = 0x7f12036c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120374;

  public static final int high_ = 0x7f120376;

  public static final int hms_abort = 0x7f12037d;

  public static final int hms_abort_message = 0x7f12037e;

  public static final int hms_bindfaildlg_message = 0x7f12037f;

  public static final int hms_bindfaildlg_title = 0x7f120380;

  public static final int hms_cancel = 0x7f120381;

  public static final int hms_check_failure = 0x7f120382;

  public static final int hms_check_no_update = 0x7f120383;

  public static final int hms_checking = 0x7f120384;

  public static final int hms_confirm = 0x7f120385;

  public static final int hms_download_failure = 0x7f120386;

  public static final int hms_download_no_space = 0x7f120387;

  public static final int hms_download_retry = 0x7f120388;

  public static final int hms_downloading = 0x7f120389;

  public static final int hms_downloading_loading = 0x7f12038a;

  public static final int hms_downloading_new = 0x7f12038b;

  public static final int hms_gamebox_name = 0x7f12038c;

  public static final int hms_install = 0x7f12038d;

  public static final int hms_install_message = 0x7f12038e;

  public static final int hms_push_channel = 0x7f12038f;

  public static final int hms_retry = 0x7f120390;

  public static final int hms_update = 0x7f120391;

  public static final int hms_update_message = 0x7f120392;

  public static final int hms_update_message_new = 0x7f120393;

  public static final int hms_update_title = 0x7f120394;

  public static final int i_know = 0x7f1203a0;

  public static final int ijkplayer_dummy = 0x7f1203a5;

  public static final int illegal_user_name = 0x7f1203a7;

  public static final int input_new_nick_hint = 0x7f1203b1;

  public static final int invate_friend = 0x7f1203b6;

  public static final int is_down_please_wait = 0x7f1203ba;

  public static final int is_modify_the_group_name = 0x7f1203bc;

  public static final int is_quit_the_group_chat = 0x7f1203bf;

  public static final int jump_ad = 0x7f1203c2;

  public static final int library_roundedimageview_author = 0x7f1203da;

  /**
   * library_roundedimageview_authorWebsite sorts right after ..._author because a name comes
   * before any longer name that starts with it. The capital 'W' inside does not move it ahead of
   * ..._isOpenSource, since 'a' is below 'i' at the first differing position.
   */
  public static final int library_roundedimageview_authorWebsite = 0x7f1203db;

  public static final int library_roundedimageview_isOpenSource = 0x7f1203dc;

  public static final int library_roundedimageview_libraryDescription = 0x7f1203dd;

  public static final int library_roundedimageview_libraryName = 0x7f1203de;

  public static final int library_roundedimageview_libraryVersion = 0x7f1203df;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1203e0;

  /**
   * library_roundedimageview_licenseId (0x7f1203e1) follows ..._libraryWebsite (0x7f1203e0)
   * because "lib" against "lic" compares 'b' below 'c'.
   */
  public static final int library_roundedimageview_licenseId = 0x7f1203e1;

  public static final int library_roundedimageview_repositoryLink = 0x7f1203e2;

  public static final int list_is_for = 0x7f1203e9;

  public static final int load_error = 0x7f1203ef;

  /**
   * loading (0x7f1203f2) falls between load_error (0x7f1203ef) and local_save (0x7f1203f3).
   * "load_" sorts before "loadi" because '_' is below 'i', and "loa" sorts before "loc".
   */
  public static final int loading = 0x7f1203f2;

  public static final int local_save = 0x7f1203f3;

  public static final int location_message = 0x7f1203f5;

  public static final int location_prefix = 0x7f1203f7;

  public static final int location_recv = 0x7f1203f8;

  public static final int login = 0x7f1203f9;

  public static final int login_failure_failed = 0x7f120405;

  public static final int logout = 0x7f12043b;

  public static final int logout_hint = 0x7f12043c;

  /**
   * Numeric order follows spelling alone and carries no ranking by meaning: high_ is 0x7f120376,
   * low_ is 0x7f120447 and middle_ is 0x7f12046b. Code must not compare these ids to order
   * anything.
   */
  public static final int low_ = 0x7f120447;

  public static final int measure_time = 0x7f12045d;

  public static final int message_max_num = 0x7f120469;

  public static final int middle_ = 0x7f12046b;

  public static final int module_band_no_doctor = 0x7f120478;

  public static final int mon = 0x7f12047b;

  public static final int move_out_backlist = 0x7f120484;

  public static final int move_up_to_cancel = 0x7f120485;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120486;

  public static final int mute = 0x7f12048d;

  public static final int my_caoch = 0x7f12048e;

  public static final int name = 0x7f120497;

  public static final int name_diary_book = 0x7f120498;

  public static final int nav_app_bar_navigate_up_description = 0x7f120499;

  public static final int nav_app_bar_open_drawer_description = 0x7f12049a;

  public static final int net_error = 0x7f12049d;

  public static final int net_error_request = 0x7f12049f;

  public static final int net_wait = 0x7f1204a1;

  /**
   * network_anomalies (0x7f1204a3) comes after net_wait (0x7f1204a1) because "net_" against "netw"
   * compares '_' (0x5F) below 'w' (0x77).
   */
  public static final int network_anomalies = 0x7f1204a3;

  public static final int network_isnot_available = 0x7f1204a4;

  public static final int network_unavailable = 0x7f1204a5;

  public static final int newchat = 0x7f1204aa;

  public static final int newnotify = 0x7f1204ab;

  public static final int nickname = 0x7f1204b1;

  public static final int nickname_description = 0x7f1204b2;

  public static final int no_data = 0x7f1204b9;

  public static final int no_more_messages = 0x7f1204c2;

  public static final int no_net = 0x7f1204c4;

  public static final int no_url = 0x7f1204c7;

  /**
   * none_and_add (0x7f1204d0) is its own constant, distinct from diary_none_and_add (0x7f12028e).
   * It follows the no_ names because "no_" sorts below "non".
   */
  public static final int none_and_add = 0x7f1204d0;

  public static final int not_add_myself = 0x7f1204d9;

  public static final int not_connect_to_server = 0x7f1204da;

  public static final int not_delete_myself = 0x7f1204db;

  public static final int not_download = 0x7f1204dd;

  public static final int notice_ = 0x7f1204e5;

  public static final int notice_alert = 0x7f1204e7;

  public static final int notify = 0x7f1204ea;

  public static final int now_refresh_list = 0x7f1204ed;

  public static final int num_postfix = 0x7f1204ee;

  public static final int ok = 0x7f1204f4;

  public static final int opeate_describe = 0x7f1204fe;

  public static final int out_of_255 = 0x7f120510;

  public static final int out_of_max_food_feedback = 0x7f120513;

  public static final int password = 0x7f12051b;

  public static final int password_toggle_content_description = 0x7f12051e;

  public static final int path_password_eye = 0x7f120520;

  public static final int path_password_eye_mask_strike_through = 0x7f120521;

  public static final int path_password_eye_mask_visible = 0x7f120522;

  public static final int path_password_strike_through = 0x7f120523;

  public static final int people = 0x7f120525;

  public static final int pic_save_fail = 0x7f120545;

  public static final int pic_save_success = 0x7f120546;

  /**
   * Every pickerview_ field lies between pic_save_success (0x7f120546) and picture (0x7f120550).
   * "pic_" sorts before "pick" ('_' below 'k'), and "pick" sorts before "pict" ('k' below 't').
   */
  public static final int pickerview_cancel = 0x7f120548;

  public static final int pickerview_day = 0x7f120549;

  public static final int pickerview_hours = 0x7f12054a;

  public static final int pickerview_minutes = 0x7f12054b;

  public static final int pickerview_month = 0x7f12054c;

  public static final int pickerview_seconds = 0x7f12054d;

  public static final int pickerview_submit = 0x7f12054e;

  public static final int pickerview_year = 0x7f12054f;

  public static final int picture = 0x7f120550;

  public static final int pinglun = 0x7f120579;

  public static final int please_check = 0x7f120580;

  public static final int please_input_diary_book_name = 0x7f120592;

  public static final int please_input_food_name = 0x7f120594;

  public static final int please_set_the_current = 0x7f1205a2;

  public static final int post = 0x7f1205a6;

  public static final int press_again_exit = 0x7f1205ae;

  public static final int preview = 0x7f1205af;

  public static final int preview_num = 0x7f1205b0;

  public static final int prompt = 0x7f1205b2;

  public static final int protein = 0x7f1205b3;

  public static final int push_nick = 0x7f1205bb;

  public static final int quest_to_del_food_search_record = 0x7f1205be;

  public static final int quiting_the_chat_room = 0x7f1205c1;

  public static final int receive_the_passthrough = 0x7f1205cd;

  public static final int recoding_fail = 0x7f1205d1;

  public static final int recording_video = 0x7f1205d8;

  public static final int refreshing_group_list = 0x7f1205de;

  public static final int register = 0x7f1205e0;

  public static final int relay_call = 0x7f1205e4;

  public static final int release_to_cancel = 0x7f1205e5;

  public static final int remove_group_of = 0x7f1205e9;

  public static final int resend = 0x7f1205f0;

  public static final int retry = 0x7f1205fb;

  public static final int robot_chat = 0x7f1205fd;

  public static final int sat = 0x7f1205ff;

  public static final int save = 0x7f120601;

  /**
   * save_ing (0x7f120603) and save_new_nickname (0x7f120604) follow save (0x7f120601), each
   * extending it with "_". common_save_ing (0x7f12020f) is a separate constant from save_ing.
   */
  public static final int save_ing = 0x7f120603;

  public static final int save_new_nickname = 0x7f120604;

  public static final int sd_card_does_not_exist = 0x7f12060f;

  public static final int search = 0x7f120610;

  public static final int search_header = 0x7f120612;

  public static final int search_menu_title = 0x7f120613;

  public static final int search_new = 0x7f120614;

  public static final int search_pubic_group = 0x7f120615;

  public static final int searching = 0x7f120616;

  public static final int select = 0x7f12061d;

  public static final int select_contacts = 0x7f12061e;

  public static final int select_diary_book_pic = 0x7f12061f;

  public static final int send_fail = 0x7f120626;

  public static final int send_failure_please = 0x7f120627;

  public static final int send_successful = 0x7f12062a;

  public static final int send_the_request_is = 0x7f12062b;

  public static final int session = 0x7f120631;

  public static final int set = 0x7f120632;

  public static final int setting = 0x7f12063d;

  public static final int setting_nickname = 0x7f120642;

  public static final int shake = 0x7f12064c;

  public static final int share_from = 0x7f120650;

  public static final int srl_component_falsify = 0x7f12066c;

  /**
   * Within each srl_ group the suffixes follow spelling order, so srl_footer_* (0x7f12066e to
   * 0x7f120674) all come before srl_header_* (0x7f120675 to 0x7f12067c). That is because 'f' sorts
   * below 'h', not because of any link between the two groups.
   */
  public static final int srl_content_empty = 0x7f12066d;

  public static final int srl_footer_failed = 0x7f12066e;

  public static final int srl_footer_finish = 0x7f12066f;

  public static final int srl_footer_loading = 0x7f120670;

  public static final int srl_footer_nothing = 0x7f120671;

  public static final int srl_footer_pulling = 0x7f120672;

  public static final int srl_footer_refreshing = 0x7f120673;

  public static final int srl_footer_release = 0x7f120674;

  public static final int srl_header_failed = 0x7f120675;

  public static final int srl_header_finish = 0x7f120676;

  public static final int srl_header_loading = 0x7f120677;

  public static final int srl_header_pulling = 0x7f120678;

  public static final int srl_header_refreshing = 0x7f120679;

  public static final int srl_header_release = 0x7f12067a;

  public static final int srl_header_secondary = 0x7f12067b;

  public static final int srl_header_update = 0x7f12067c;

  public static final int state_network_error = 0x7f120680;

  public static final int state_network_interrupted = 0x7f120681;

  public static final int state_network_timeout = 0x7f120682;

  public static final int state_network_unknown_host = 0x7f120683;

  public static final int status_bar_notification_info_overflow = 0x7f120685;

  public static final int string_count = 0x7f1206a6;

  public static final int sugger_value = 0x7f1206ab;

  public static final int sun = 0x7f1206ad;

  public static final int sure_to_empty_this = 0x7f1206ba;

  public static final int take_picture = 0x7f1206c5;

  public static final int tangba_default_name = 0x7f1206c7;

  public static final int tell_us = 0x7f1206cb;

  public static final int temporary_does_not = 0x7f1206cc;

  public static final int text_ack_msg = 0x7f1206ce;

  public static final int text_delivered_msg = 0x7f1206cf;

  public static final int the_current_chat_room_destroyed = 0x7f1206d0;

  public static final int the_current_group_destroyed = 0x7f1206d1;

  public static final int the_current_network = 0x7f1206d2;

  public static final int thu = 0x7f1206d8;

  public static final int tips_not_wifi = 0x7f1206dc;

  /**
   * tips_not_wifi_cancel and tips_not_wifi_confirm (0x7f1206dd, 0x7f1206de) follow tips_not_wifi
   * (0x7f1206dc). "cancel" sorts before "confirm" because 'a' is below 'o'.
   */
  public static final int tips_not_wifi_cancel = 0x7f1206dd;

  public static final int tips_not_wifi_confirm = 0x7f1206de;

  public static final int title_user_profile = 0x7f1206e3;

  public static final int toast_nick_not_isnull = 0x7f1206e7;

  public static final int toast_no_support = 0x7f1206e8;

  public static final int toast_updatenick_fail = 0x7f1206ee;

  public static final int toast_updatenick_success = 0x7f1206ef;

  public static final int toast_updatephoto_fail = 0x7f1206f0;

  public static final int toast_updatephoto_success = 0x7f1206f1;

  public static final int tue = 0x7f120704;

  public static final int ucrop_crop = 0x7f120706;

  public static final int ucrop_error_input_data_is_absent = 0x7f120707;

  public static final int ucrop_label_edit_photo = 0x7f120708;

  public static final int ucrop_label_original = 0x7f120709;

  public static final int ucrop_menu_crop = 0x7f12070a;

  public static final int ucrop_mutate_exception_hint = 0x7f12070b;

  public static final int ucrop_rotate = 0x7f12070c;

  public static final int ucrop_scale = 0x7f12070d;

  public static final int unable_to_connect = 0x7f12070e;

  public static final int unable_to_get_loaction = 0x7f12070f;

  public static final int update_black_list = 0x7f120717;

  /**
   * Each update_*_failed field sits one above its partner: update_black_list is 0x7f120717 and
   * update_black_list_failed is 0x7f120718, with the same +1 pattern for the contact_list and
   * groups pairs. That adjacency comes from the sort alone and must not be used to compute one
   * from the other.
   */
  public static final int update_black_list_failed = 0x7f120718;

  public static final int update_contact_list = 0x7f120719;

  public static final int update_contact_list_failed = 0x7f12071a;

  public static final int update_groups = 0x7f12071b;

  public static final int update_groups_failed = 0x7f12071c;

  public static final int upsdk_app_dl_installing = 0x7f120724;

  public static final int upsdk_app_download_info_new = 0x7f120725;

  public static final int upsdk_app_size = 0x7f120726;

  public static final int upsdk_app_version = 0x7f120727;

  public static final int upsdk_cancel = 0x7f120728;

  public static final int upsdk_checking_update_prompt = 0x7f120729;

  public static final int upsdk_choice_update = 0x7f12072a;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f12072b;

  public static final int upsdk_detail = 0x7f12072c;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f12072d;

  public static final int upsdk_install = 0x7f12072e;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f12072f;

  public static final int upsdk_ota_app_name = 0x7f120730;

  public static final int upsdk_ota_cancel = 0x7f120731;

  public static final int upsdk_ota_force_cancel_new = 0x7f120732;

  public static final int upsdk_ota_notify_updatebtn = 0x7f120733;

  public static final int upsdk_ota_title = 0x7f120734;

  public static final int upsdk_storage_utils = 0x7f120735;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f120736;

  public static final int upsdk_third_app_dl_install_failed = 0x7f120737;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f120738;

  public static final int upsdk_update_check_no_new_version = 0x7f120739;

  public static final int upsdk_updating = 0x7f12073a;

  public static final int use = 0x7f120747;

  /**
   * use_after and use_before (0x7f120748, 0x7f120749) follow use (0x7f120747). user_card
   * (0x7f12074d) comes later because "use_" against "user" compares '_' (0x5F) below 'r' (0x72).
   */
  public static final int use_after = 0x7f120748;

  public static final int use_before = 0x7f120749;

  public static final int user_card = 0x7f12074d;

  public static final int user_name = 0x7f120752;

  public static final int versionchecklib_cancel = 0x7f120765;

  public static final int versionchecklib_check_new_version = 0x7f120766;

  public static final int versionchecklib_confirm = 0x7f120767;

  public static final int versionchecklib_download_apkname = 0x7f120768;

  public static final int versionchecklib_download_fail = 0x7f120769;

  public static final int versionchecklib_download_fail_retry = 0x7f12076a;

  public static final int versionchecklib_download_finish = 0x7f12076b;

  public static final int versionchecklib_download_progress = 0x7f12076c;

  public static final int versionchecklib_downloading = 0x7f12076d;

  public static final int versionchecklib_progress = 0x7f12076e;

  public static final int versionchecklib_retry = 0x7f12076f;

  public static final int versionchecklib_write_permission_deny = 0x7f120770;

  public static final int video = 0x7f120771;

  /**
   * video_call (0x7f120772) is distinct from attach_video_call (0x7f1200fb), and voice_call
   * further down (0x7f12077c) from attach_voice_call (0x7f1200fc). Each name keeps its own id.
   */
  public static final int video_call = 0x7f120772;

  public static final int view_property = 0x7f120775;

  public static final int voice = 0x7f12077b;

  public static final int voice_call = 0x7f12077c;

  public static final int voice_prefix = 0x7f12077d;

  public static final int wechat_friend = 0x7f12078a;

  public static final int wechat_pyq = 0x7f12078b;

  public static final int wed = 0x7f12078c;

  public static final int were_mentioned = 0x7f1207a5;

  public static final int yangshengqi = 0x7f1207ab;

  public static final int you_are_group = 0x7f1207af;

  /**
   * Highest value in the list, 0x7f1207b4, held by the field whose name sorts last. Every id in
   * this class lies between 0x7f120002 and this value, though many integers in that span match no
   * field.
   */
  public static final int zhuanfa = 0x7f1207b4;

  /**
   * Because the only constructor is private, code outside the class cannot create an instance. An
   * instance would hold nothing anyway, since every field is static.
   */
  private R$string() {}
}
