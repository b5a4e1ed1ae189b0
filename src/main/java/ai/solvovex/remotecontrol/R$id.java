/*
 * Gives each symbolic view name a fixed int identifier, so Java code can refer to an element by
 * name rather than by a bare number. Every field is a public static final int set from a hex
 * literal, and each literal begins with 0x7f09. As names advance in character-code order, the
 * values rise from 0x7f090000 to 0x7f0902cf. The class has no methods and no mutable state, so
 * there is no call order to respect and nothing to initialize. Callers only read fields, typically
 * to pass an id to a view lookup or to compare it with an id they already hold.
 */
package ai.solvovex.remotecontrol;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; the fields are reached statically as R$id.name. The dollar sign is an ordinary
 * identifier character in Java, so R$id is a legal top-level class name even though it reads like
 * a nested class's binary name.
 */
public final class R$id {
  /**
   * Values follow the order of the names compared character by character on their codes, and
   * uppercase letters sort before lowercase ones. The all-caps names therefore come first: ALT
   * holds 0x7f090000 and SHIFT, ten places later, holds 0x7f09000a. Position in that order, not
   * meaning, decides each value.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Each field is a constant variable because it is static, final, primitive and initialized with
   * a literal. Java copies such values into every class that reads them at compile time. Changing
   * a value here has no effect on already compiled readers until they are recompiled, and the
   * fields can appear directly as case labels in a switch.
   */
  public static final int BOTTOM_END = 0x7f090001;

  /**
   * Every value in the class keeps the sign bit clear, because the leading byte is 0x7f. All ids
   * are therefore positive and never equal View.NO_ID, which is -1. A lookup that returns NO_ID
   * can be told apart from any constant defined here.
   */
  public static final int BOTTOM_START = 0x7f090002;

  /**
   * BOTTOM_START (0x7f090002) precedes this field (0x7f090003) even though "Base" would come first
   * in a case-insensitive dictionary. Trace: both names start with 'B', then 'O' (0x4F) is
   * compared with 'a' (0x61), and the smaller code wins. Mixed-case names are spread through the
   * class for this reason.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  /**
   * The four fields sharing this prefix hold 0x7f090003 through 0x7f090006 in the order
   * databinding, dragging, swiping, viewholder. They are adjacent only because their suffixes sort
   * that way; the values carry no relation to one another beyond that order.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f090008;

  public static final int META = 0x7f090009;

  public static final int SHIFT = 0x7f09000a;

  public static final int SYM = 0x7f09000b;

  public static final int TOP_END = 0x7f09000c;

  public static final int TOP_START = 0x7f09000d;

  /**
   * This is the first lowercase name, at 0x7f09000e, right after TOP_START at 0x7f09000d. From
   * here on, lowercase initials decide placement. An uppercase-led field can never appear below
   * this point while the character-code ordering holds.
   */
  public static final int abl_appbar = 0x7f09000e;

  public static final int accessibility_action_clickable_span = 0x7f09000f;

  public static final int accessibility_actions = 0x7f090010;

  /**
   * The numbered suffixes sort as text, not as numbers: _0, _1, _10 through _19, then _2, _20
   * through _29, then _3, _30, _31 and finally _4 through _9. For example, _19 holds 0x7f09001c
   * and _2 holds 0x7f09001d. The id for action n therefore cannot be computed as a base plus n;
   * code that needs them by index must list the fields explicitly in numeric order.
   */
  public static final int accessibility_custom_action_0 = 0x7f090011;

  public static final int accessibility_custom_action_1 = 0x7f090012;

  public static final int accessibility_custom_action_10 = 0x7f090013;

  public static final int accessibility_custom_action_11 = 0x7f090014;

  public static final int accessibility_custom_action_12 = 0x7f090015;

  public static final int accessibility_custom_action_13 = 0x7f090016;

  public static final int accessibility_custom_action_14 = 0x7f090017;

  public static final int accessibility_custom_action_15 = 0x7f090018;

  public static final int accessibility_custom_action_16 = 0x7f090019;

  public static final int accessibility_custom_action_17 = 0x7f09001a;

  public static final int accessibility_custom_action_18 = 0x7f09001b;

  public static final int accessibility_custom_action_19 = 0x7f09001c;

  public static final int accessibility_custom_action_2 = 0x7f09001d;

  public static final int accessibility_custom_action_20 = 0x7f09001e;

  public static final int accessibility_custom_action_21 = 0x7f09001f;

  public static final int accessibility_custom_action_22 = 0x7f090020;

  public static final int accessibility_custom_action_23 = 0x7f090021;

  public static final int accessibility_custom_action_24 = 0x7f090022;

  public static final int accessibility_custom_action_25 = 0x7f090023;

  public static final int accessibility_custom_action_26 = 0x7f090024;

  public static final int accessibility_custom_action_27 = 0x7f090025;

  public static final int accessibility_custom_action_28 = 0x7f090026;

  public static final int accessibility_custom_action_29 = 0x7f090027;

  /**
   * Another case of text ordering: _3 takes 0x7f090028, after _29 at 0x7f090027 and before _30 at
   * 0x7f090029. Only _0 (0x7f090011) and _1 (0x7f090012) sit where a base-plus-index formula would
   * put them.
   */
  public static final int accessibility_custom_action_3 = 0x7f090028;

  public static final int accessibility_custom_action_30 = 0x7f090029;

  public static final int accessibility_custom_action_31 = 0x7f09002a;

  public static final int accessibility_custom_action_4 = 0x7f09002b;

  public static final int accessibility_custom_action_5 = 0x7f09002c;

  public static final int accessibility_custom_action_6 = 0x7f09002d;

  public static final int accessibility_custom_action_7 = 0x7f09002e;

  public static final int accessibility_custom_action_8 = 0x7f09002f;

  public static final int accessibility_custom_action_9 = 0x7f090030;

  /**
   * After the last numbered entry (_9 at 0x7f090030), the series continues with accessibility_hint
   * at 0x7f090031, because 'h' follows 'c' at the first character where the names differ. The
   * numbered block therefore stays contiguous, 32 values from 0x7f090011 to 0x7f090030.
   */
  public static final int accessibility_hint = 0x7f090031;

  public static final int accessibility_label = 0x7f090032;

  public static final int accessibility_role = 0x7f090033;

  public static final int accessibility_state = 0x7f090034;

  public static final int accessibility_value = 0x7f090035;

  public static final int account_invite = 0x7f090036;

  /**
   * action0 (0x7f090037) precedes action_bar (0x7f090038) because the digit '0' (0x30) has a lower
   * code than the underscore (0x5F). Digits sort ahead of underscores, and underscores ahead of
   * lowercase letters, which explains where most suffixed names land.
   */
  public static final int action0 = 0x7f090037;

  public static final int action_bar = 0x7f090038;

  public static final int action_bar_activity_content = 0x7f090039;

  public static final int action_bar_container = 0x7f09003a;

  public static final int action_bar_root = 0x7f09003b;

  public static final int action_bar_spinner = 0x7f09003c;

  public static final int action_bar_subtitle = 0x7f09003d;

  public static final int action_bar_title = 0x7f09003e;

  public static final int action_container = 0x7f09003f;

  public static final int action_context_bar = 0x7f090040;

  public static final int action_divider = 0x7f090041;

  public static final int action_image = 0x7f090042;

  public static final int action_menu_divider = 0x7f090043;

  public static final int action_menu_presenter = 0x7f090044;

  public static final int action_mode_bar = 0x7f090045;

  public static final int action_mode_bar_stub = 0x7f090046;

  public static final int action_mode_close_button = 0x7f090047;

  public static final int action_text = 0x7f090048;

  public static final int actions = 0x7f090049;

  public static final int activity_chooser_view_content = 0x7f09004a;

  public static final int add = 0x7f09004b;

  public static final int adjust_height = 0x7f09004c;

  public static final int adjust_width = 0x7f09004d;

  public static final int alarmPush = 0x7f09004e;

  public static final int alertTitle = 0x7f09004f;

  public static final int all = 0x7f090050;

  public static final int always = 0x7f090051;

  public static final int arrow = 0x7f090052;

  public static final int async = 0x7f090053;

  public static final int authsdk_back_btn = 0x7f090054;

  public static final int authsdk_checkbox_view = 0x7f090055;

  public static final int authsdk_iv_loading = 0x7f090056;

  public static final int authsdk_lly_loading = 0x7f090057;

  public static final int authsdk_login_view = 0x7f090058;

  public static final int authsdk_logorl_view = 0x7f090059;

  public static final int authsdk_nologobg_view = 0x7f09005a;

  public static final int authsdk_number_view = 0x7f09005b;

  public static final int authsdk_progressBar = 0x7f09005c;

  public static final int authsdk_protocol_view = 0x7f09005d;

  public static final int authsdk_switch_view = 0x7f09005e;

  public static final int authsdk_title_rl = 0x7f09005f;

  public static final int authsdk_title_tv = 0x7f090060;

  public static final int authsdk_title_view = 0x7f090061;

  public static final int authsdk_webview = 0x7f090062;

  public static final int auto = 0x7f090063;

  public static final int automatic = 0x7f090064;

  public static final int barrier = 0x7f090065;

  public static final int beginning = 0x7f090066;

  public static final int bgaqrcode_camera_preview = 0x7f090067;

  public static final int ble_list = 0x7f090068;

  public static final int blocking = 0x7f090069;

  public static final int bottom = 0x7f09006a;

  /**
   * The camel-case button names btnComplete through btnNext hold 0x7f09006b to 0x7f09006e, and
   * btn_add_device follows at 0x7f09006f. Every uppercase letter has a lower code than the
   * underscore. A search for button ids should cover both spellings, since they form separate
   * runs.
   */
  public static final int btnComplete = 0x7f09006b;

  public static final int btnFinish = 0x7f09006c;

  public static final int btnLogin = 0x7f09006d;

  public static final int btnNext = 0x7f09006e;

  public static final int btn_add_device = 0x7f09006f;

  public static final int btn_family_delete = 0x7f090070;

  public static final int btn_family_invite_member = 0x7f090071;

  public static final int btn_family_leave = 0x7f090072;

  public static final int btn_family_manage = 0x7f090073;

  public static final int btn_family_member_remove = 0x7f090074;

  public static final int btn_logout = 0x7f090075;

  public static final int btn_popup_action_cancel = 0x7f090076;

  public static final int btn_popup_action_delete = 0x7f090077;

  public static final int btn_remove_device = 0x7f090078;

  public static final int btn_rescan = 0x7f090079;

  public static final int btn_unregister = 0x7f09007a;

  public static final int buttonPanel = 0x7f09007b;

  public static final int cancel_action = 0x7f09007c;

  public static final int cancel_button = 0x7f09007d;

  public static final int catalyst_redbox_title = 0x7f09007e;

  public static final int cb_device_switch = 0x7f09007f;

  public static final int cb_fan_switch = 0x7f090080;

  /**
   * center, and neighbours such as center_horizontal, start, end, left and right, are ids like the
   * rest of the class. center holds 0x7f090081, not the Gravity.CENTER flag value 17, so these
   * fields cannot stand in for gravity or alignment constants.
   */
  public static final int center = 0x7f090081;

  public static final int centerCrop = 0x7f090082;

  public static final int centerInside = 0x7f090083;

  public static final int center_horizontal = 0x7f090084;

  public static final int center_vertical = 0x7f090085;

  /**
   * cetUserName (0x7f090086) sorts before cet_common_name (0x7f090087) because 'U' (0x55) is lower
   * than '_' (0x5F). Both are distinct ids, and a lookup with one never finds a view tagged with
   * the other.
   */
  public static final int cetUserName = 0x7f090086;

  public static final int cet_common_name = 0x7f090087;

  public static final int cet_new_family_name = 0x7f090088;

  public static final int chains = 0x7f090089;

  public static final int change_button = 0x7f09008a;

  public static final int change_pwd = 0x7f09008b;

  /**
   * check_box (0x7f09008c) and checkbox (0x7f09008d) are two separate ids whose names differ only
   * by an underscore; '_' (0x5F) sorts before 'b' (0x62). A lookup must use the exact field that
   * matches the element's declared id, since the two values never compare equal.
   */
  public static final int check_box = 0x7f09008c;

  public static final int checkbox = 0x7f09008d;

  public static final int checkbox_text = 0x7f09008e;

  public static final int checked = 0x7f09008f;

  public static final int chip = 0x7f090090;

  public static final int chip_group = 0x7f090091;

  public static final int choose_country_et = 0x7f090092;

  public static final int chronometer = 0x7f090093;

  public static final int circle = 0x7f090094;

  public static final int cl_content = 0x7f090095;

  public static final int cl_country_area = 0x7f090096;

  public static final int cl_drawer_content = 0x7f090097;

  public static final int cl_family = 0x7f090098;

  public static final int cl_family_area = 0x7f090099;

  public static final int cl_family_member_name_root = 0x7f09009a;

  public static final int cl_family_name_root = 0x7f09009b;

  public static final int cl_family_rooms_root = 0x7f09009c;

  public static final int cl_family_setting = 0x7f09009d;

  public static final int cl_header = 0x7f09009e;

  public static final int cl_item_view = 0x7f09009f;

  public static final int cl_switch_family_root = 0x7f0900a0;

  public static final int cl_user_header = 0x7f0900a1;

  public static final int clear_code = 0x7f0900a2;

  public static final int clear_text = 0x7f0900a3;

  public static final int clip_horizontal = 0x7f0900a4;

  public static final int clip_vertical = 0x7f0900a5;

  public static final int collapseActionView = 0x7f0900a6;

  public static final int config_device_tip_0 = 0x7f0900a7;

  public static final int config_device_tip_1 = 0x7f0900a8;

  public static final int config_device_tip_2 = 0x7f0900a9;

  public static final int config_device_tip_3 = 0x7f0900aa;

  public static final int configuration_error_tips = 0x7f0900ab;

  public static final int configuration_message = 0x7f0900ac;

  public static final int configuration_state = 0x7f0900ad;

  public static final int confirm_button = 0x7f0900ae;

  public static final int container = 0x7f0900af;

  public static final int content = 0x7f0900b0;

  public static final int contentPanel = 0x7f0900b1;

  public static final int coordinator = 0x7f0900b2;

  /**
   * For these six fields the single-digit suffixes sort the same way numerically and as text, so
   * ctv_number_n equals 0x7f0900b2 plus n for n from 1 to 6. For example, n = 4 gives 0x7f0900b6,
   * the value shown for ctv_number_4.
   */
  public static final int ctv_number_1 = 0x7f0900b3;

  public static final int ctv_number_2 = 0x7f0900b4;

  public static final int ctv_number_3 = 0x7f0900b5;

  public static final int ctv_number_4 = 0x7f0900b6;

  public static final int ctv_number_5 = 0x7f0900b7;

  public static final int ctv_number_6 = 0x7f0900b8;

  public static final int ctv_service_privacy = 0x7f0900b9;

  public static final int custom = 0x7f0900ba;

  public static final int customPanel = 0x7f0900bb;

  public static final int cut = 0x7f0900bc;

  public static final int cv_avatar_root = 0x7f0900bd;

  public static final int cv_family_member_avatar = 0x7f0900be;

  public static final int dark = 0x7f0900bf;

  public static final int dataBinding = 0x7f0900c0;

  public static final int date_picker_actions = 0x7f0900c1;

  public static final int decor_content_parent = 0x7f0900c2;

  /**
   * The trailing underscore is needed because default is a reserved word in Java and cannot be a
   * field name. Code reads this id as R$id.default_, and it holds 0x7f0900c3.
   */
  public static final int default_ = 0x7f0900c3;

  public static final int default_activity_button = 0x7f0900c4;

  public static final int delete_account = 0x7f0900c5;

  public static final int design_bottom_sheet = 0x7f0900c6;

  public static final int design_menu_item_action_area = 0x7f0900c7;

  public static final int design_menu_item_action_area_stub = 0x7f0900c8;

  public static final int design_menu_item_text = 0x7f0900c9;

  public static final int design_navigation_view = 0x7f0900ca;

  public static final int device_name = 0x7f0900cb;

  public static final int deviceuuid = 0x7f0900cc;

  public static final int dialog_button = 0x7f0900cd;

  public static final int dimensions = 0x7f0900ce;

  public static final int direct = 0x7f0900cf;

  public static final int disableHome = 0x7f0900d0;

  public static final int divider_dashed_line = 0x7f0900d1;

  public static final int drawer_layout = 0x7f0900d2;

  public static final int dropdown_background = 0x7f0900d3;

  public static final int dropdown_icon = 0x7f0900d4;

  public static final int dropdown_menu = 0x7f0900d5;

  public static final int edit_query = 0x7f0900d6;

  public static final int end = 0x7f0900d7;

  public static final int end_padder = 0x7f0900d8;

  public static final int enterAlways = 0x7f0900d9;

  public static final int enterAlwaysCollapsed = 0x7f0900da;

  public static final int et_content = 0x7f0900db;

  public static final int et_forward_count = 0x7f0900dc;

  public static final int et_nick_name = 0x7f0900dd;

  public static final int et_number = 0x7f0900de;

  public static final int et_pid = 0x7f0900df;

  public static final int et_seq = 0x7f0900e0;

  public static final int et_user_name = 0x7f0900e1;

  public static final int exitUntilCollapsed = 0x7f0900e2;

  public static final int expand_activities_button = 0x7f0900e3;

  public static final int expanded_menu = 0x7f0900e4;

  public static final int fade = 0x7f0900e5;

  public static final int fcl_content = 0x7f0900e6;

  public static final int fill = 0x7f0900e7;

  public static final int fill_horizontal = 0x7f0900e8;

  public static final int fill_vertical = 0x7f0900e9;

  public static final int filled = 0x7f0900ea;

  public static final int filter_chip = 0x7f0900eb;

  public static final int fitBottomStart = 0x7f0900ec;

  public static final int fitCenter = 0x7f0900ed;

  public static final int fitEnd = 0x7f0900ee;

  public static final int fitStart = 0x7f0900ef;

  public static final int fitToContents = 0x7f0900f0;

  public static final int fitXY = 0x7f0900f1;

  public static final int fixed = 0x7f0900f2;

  /**
   * fl_Password (0x7f0900f3) precedes fl_area_picker (0x7f0900f4) because at the fourth character
   * 'P' (0x50) is compared with 'a' (0x61). A capital letter in the middle of a name moves it
   * ahead of lowercase siblings that share its prefix.
   */
  public static final int fl_Password = 0x7f0900f3;

  public static final int fl_area_picker = 0x7f0900f4;

  public static final int fl_bottom_container = 0x7f0900f5;

  public static final int fl_room_name = 0x7f0900f6;

  public static final int flashlight_tip = 0x7f0900f7;

  public static final int focusCrop = 0x7f0900f8;

  public static final int forever = 0x7f0900f9;

  public static final int fps_text = 0x7f0900fa;

  public static final int fragment_container = 0x7f0900fb;

  public static final int fragment_container_view_tag = 0x7f0900fc;

  public static final int frame_layout_content_place = 0x7f0900fd;

  public static final int ghost_view = 0x7f0900fe;

  public static final int ghost_view_holder = 0x7f0900ff;

  public static final int glide_custom_view_target_tag = 0x7f090100;

  /**
   * gone (0x7f090101), invisible (0x7f090118) and visible (0x7f0902bc) are plain ids, not the View
   * visibility values 0, 4 and 8. Passing one of them where a visibility state is expected would
   * not mean what the name suggests.
   */
  public static final int gone = 0x7f090101;

  public static final int group_divider = 0x7f090102;

  public static final int groups = 0x7f090103;

  public static final int guide_content = 0x7f090104;

  public static final int guideline = 0x7f090105;

  /**
   * guideline, guideline1 and guideline3 hold the consecutive values 0x7f090105, 0x7f090106 and
   * 0x7f090107. A bare prefix sorts before any longer name that extends it, and the numeric
   * suffixes do not translate into offsets.
   */
  public static final int guideline1 = 0x7f090106;

  public static final int guideline3 = 0x7f090107;

  public static final int hardware = 0x7f090108;

  public static final int hideable = 0x7f090109;

  public static final int home = 0x7f09010a;

  public static final int homeAsUp = 0x7f09010b;

  /**
   * horizontal (0x7f09010c) and vertical (0x7f0902b4) are ids, not the LinearLayout orientation
   * constants 0 and 1. They sit far apart because their first letters differ, so related names
   * here do not imply neighbouring values.
   */
  public static final int horizontal = 0x7f09010c;

  public static final int horizontal_line_bottom = 0x7f09010d;

  public static final int horizontal_line_top = 0x7f09010e;

  public static final int icon = 0x7f09010f;

  public static final int icon_group = 0x7f090110;

  public static final int icon_only = 0x7f090111;

  public static final int ifRoom = 0x7f090112;

  public static final int image = 0x7f090113;

  public static final int img_select_drop = 0x7f090114;

  public static final int include_location_tip = 0x7f090115;

  public static final int info = 0x7f090116;

  public static final int inside = 0x7f090117;

  public static final int invisible = 0x7f090118;

  public static final int italic = 0x7f090119;

  public static final int item_about = 0x7f09011a;

  public static final int item_agreement = 0x7f09011b;

  public static final int item_children_privacy = 0x7f09011c;

  public static final int item_device_about = 0x7f09011d;

  public static final int item_device_in_room = 0x7f09011e;

  public static final int item_device_name = 0x7f09011f;

  public static final int item_device_type = 0x7f090120;

  public static final int item_family_setting = 0x7f090121;

  public static final int item_firmware_update = 0x7f090122;

  public static final int item_invite_member = 0x7f090123;

  public static final int item_layout = 0x7f090124;

  public static final int item_mcu_update = 0x7f090125;

  public static final int item_privacy = 0x7f090126;

  public static final int item_setting = 0x7f090127;

  public static final int item_touch_helper_previous_elevation = 0x7f090128;

  /**
   * ivUpdateResult (0x7f090129) precedes iv_add (0x7f09012a) because 'U' (0x55) is lower than '_'
   * (0x5F). The camel-case image id sits just before the whole run of underscore-separated iv_
   * names.
   */
  public static final int ivUpdateResult = 0x7f090129;

  public static final int iv_add = 0x7f09012a;

  public static final int iv_avatar = 0x7f09012b;

  public static final int iv_back = 0x7f09012c;

  public static final int iv_ble_connect = 0x7f09012d;

  public static final int iv_clear_password = 0x7f09012e;

  public static final int iv_close_locate_tip = 0x7f09012f;

  public static final int iv_connect = 0x7f090130;

  public static final int iv_country_default = 0x7f090131;

  public static final int iv_empty_device = 0x7f090132;

  public static final int iv_family_member_avatar = 0x7f090133;

  public static final int iv_family_member_name_right_arrow = 0x7f090134;

  public static final int iv_family_member_right_arrow = 0x7f090135;

  public static final int iv_family_name_right_arrow = 0x7f090136;

  public static final int iv_family_rooms_right_arrow = 0x7f090137;

  public static final int iv_icon = 0x7f090138;

  public static final int iv_joined_family_checked = 0x7f090139;

  public static final int iv_light_icon = 0x7f09013a;

  public static final int iv_logo = 0x7f09013b;

  public static final int iv_more = 0x7f09013c;

  public static final int iv_more_room = 0x7f09013d;

  public static final int iv_password_right = 0x7f09013e;

  public static final int iv_password_tips = 0x7f09013f;

  public static final int iv_star = 0x7f090140;

  public static final int iv_toast = 0x7f090141;

  public static final int iv_username_right = 0x7f090142;

  public static final int iv_username_tips = 0x7f090143;

  public static final int iv_verify_logo = 0x7f090144;

  public static final int labeled = 0x7f090145;

  public static final int largeLabel = 0x7f090146;

  public static final int layout_google_login = 0x7f090147;

  public static final int layout_login_other_way = 0x7f090148;

  public static final int left = 0x7f090149;

  public static final int light = 0x7f09014a;

  public static final int line = 0x7f09014b;

  /**
   * line, line1 and line3 hold 0x7f09014b, 0x7f09014c and 0x7f09014d. The shorter name comes first
   * because it is a prefix of the others, and the digit suffix then decides the order between
   * line1 and line3.
   */
  public static final int line1 = 0x7f09014c;

  public static final int line3 = 0x7f09014d;

  public static final int linearLayout = 0x7f09014e;

  public static final int listMode = 0x7f09014f;

  public static final int list_item = 0x7f090150;

  public static final int list_item_detail = 0x7f090151;

  public static final int list_item_detail_extra_view = 0x7f090152;

  public static final int list_item_extra_view = 0x7f090153;

  public static final int list_item_image = 0x7f090154;

  public static final int list_item_red_dot = 0x7f090155;

  public static final int list_item_text_view = 0x7f090156;

  public static final int list_view = 0x7f090157;

  /**
   * llContainer (0x7f090158) and llMainContainer (0x7f090159) sort ahead of ll_bottom_container
   * (0x7f09015a). 'C' (0x43) and 'M' (0x4D) are both below '_' (0x5F), so the camel-case layout
   * names lead the ll_ group.
   */
  public static final int llContainer = 0x7f090158;

  public static final int llMainContainer = 0x7f090159;

  public static final int ll_bottom_container = 0x7f09015a;

  public static final int ll_button_container = 0x7f09015b;

  public static final int ll_codes = 0x7f09015c;

  public static final int ll_family_area = 0x7f09015d;

  public static final int ll_family_member_name_root = 0x7f09015e;

  public static final int ll_location_tip = 0x7f09015f;

  public static final int ll_password_rules = 0x7f090160;

  public static final int ll_popup_options_root = 0x7f090161;

  public static final int ll_screen_place = 0x7f090162;

  public static final int ll_username_rules = 0x7f090163;

  public static final int ll_wheel_view = 0x7f090164;

  public static final int load_more_load_complete_view = 0x7f090165;

  public static final int load_more_load_end_view = 0x7f090166;

  public static final int load_more_load_fail_view = 0x7f090167;

  public static final int load_more_loading_view = 0x7f090168;

  public static final int loading = 0x7f090169;

  public static final int loading_box = 0x7f09016a;

  public static final int loading_progress = 0x7f09016b;

  public static final int loading_text = 0x7f09016c;

  public static final int lottie_layer_name = 0x7f09016d;

  public static final int masked = 0x7f09016e;

  public static final int match_code = 0x7f09016f;

  public static final int media_actions = 0x7f090170;

  public static final int menu = 0x7f090171;

  public static final int menu_item_change = 0x7f090172;

  public static final int menu_item_new_item = 0x7f090173;

  public static final int message = 0x7f090174;

  public static final int message_center = 0x7f090175;

  public static final int middle = 0x7f090176;

  public static final int mini = 0x7f090177;

  public static final int mode_content = 0x7f090178;

  public static final int month_grid = 0x7f090179;

  public static final int month_navigation_bar = 0x7f09017a;

  public static final int month_navigation_fragment_toggle = 0x7f09017b;

  public static final int month_navigation_next = 0x7f09017c;

  public static final int month_navigation_previous = 0x7f09017d;

  public static final int month_title = 0x7f09017e;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09017f;

  public static final int mtrl_calendar_days_of_week = 0x7f090180;

  public static final int mtrl_calendar_frame = 0x7f090181;

  public static final int mtrl_calendar_main_pane = 0x7f090182;

  public static final int mtrl_calendar_months = 0x7f090183;

  public static final int mtrl_calendar_selection_frame = 0x7f090184;

  public static final int mtrl_calendar_text_input_frame = 0x7f090185;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090186;

  public static final int mtrl_card_checked_layer_id = 0x7f090187;

  public static final int mtrl_child_content_container = 0x7f090188;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090189;

  public static final int mtrl_picker_fullscreen = 0x7f09018a;

  public static final int mtrl_picker_header = 0x7f09018b;

  public static final int mtrl_picker_header_selection_text = 0x7f09018c;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09018d;

  public static final int mtrl_picker_header_toggle = 0x7f09018e;

  public static final int mtrl_picker_text_input_date = 0x7f09018f;

  public static final int mtrl_picker_text_input_range_end = 0x7f090190;

  public static final int mtrl_picker_text_input_range_start = 0x7f090191;

  public static final int mtrl_picker_title_text = 0x7f090192;

  public static final int multiply = 0x7f090193;

  public static final int nav_controller_view_tag = 0x7f090194;

  public static final int nav_host_fragment_container = 0x7f090195;

  public static final int navigation_header_container = 0x7f090196;

  public static final int never = 0x7f090197;

  public static final int next_button = 0x7f090198;

  public static final int noScroll = 0x7f090199;

  public static final int none = 0x7f09019a;

  public static final int normal = 0x7f09019b;

  public static final int notification_background = 0x7f09019c;

  public static final int notification_main_column = 0x7f09019d;

  public static final int notification_main_column_container = 0x7f09019e;

  /**
   * off (0x7f09019f) and on (0x7f0901a0) happen to be adjacent only because no other name falls
   * between them in the ordering. Their closeness carries no meaning, and nothing in the class
   * pairs them.
   */
  public static final int off = 0x7f09019f;

  public static final int on = 0x7f0901a0;

  public static final int onAttachStateChangeListener = 0x7f0901a1;

  public static final int onDateChanged = 0x7f0901a2;

  public static final int outline = 0x7f0901a3;

  public static final int packed = 0x7f0901a4;

  public static final int parallax = 0x7f0901a5;

  public static final int parent = 0x7f0901a6;

  public static final int parentPanel = 0x7f0901a7;

  public static final int parent_matrix = 0x7f0901a8;

  public static final int passwordGroup = 0x7f0901a9;

  public static final int password_toggle = 0x7f0901aa;

  public static final int peekHeight = 0x7f0901ab;

  public static final int percent = 0x7f0901ac;

  public static final int petPassword = 0x7f0901ad;

  public static final int pin = 0x7f0901ae;

  public static final int pns_nav_return = 0x7f0901af;

  public static final int pns_nav_title = 0x7f0901b0;

  public static final int pns_optional_layer_container = 0x7f0901b1;

  public static final int pns_protocol_checkbox = 0x7f0901b2;

  public static final int pns_protocol_textview = 0x7f0901b3;

  public static final int popup_layout = 0x7f0901b4;

  public static final int popup_lv = 0x7f0901b5;

  public static final int popup_tv = 0x7f0901b6;

  /**
   * progressBar (0x7f0901b7), progressText (0x7f0901b8) and progress_bar (0x7f0901b9) are three
   * distinct ids. progressBar and progress_bar differ only in case and underscore, so a
   * view-lookup call must name the exact field that matches the element's declared id.
   */
  public static final int progressBar = 0x7f0901b7;

  public static final int progressText = 0x7f0901b8;

  public static final int progress_bar = 0x7f0901b9;

  public static final int progress_circular = 0x7f0901ba;

  public static final int progress_horizontal = 0x7f0901bb;

  public static final int progress_state_message = 0x7f0901bc;

  public static final int propertyChange = 0x7f0901bd;

  public static final int qr_content = 0x7f0901be;

  public static final int radar_scan_view = 0x7f0901bf;

  public static final int radio = 0x7f0901c0;

  public static final int react_test_id = 0x7f0901c1;

  public static final int refresh_layout = 0x7f0901c2;

  public static final int removeChange = 0x7f0901c3;

  public static final int restart = 0x7f0901c4;

  public static final int reverse = 0x7f0901c5;

  public static final int right = 0x7f0901c6;

  public static final int right_icon = 0x7f0901c7;

  public static final int right_side = 0x7f0901c8;

  public static final int rl_country_list = 0x7f0901c9;

  public static final int rn_frame_file = 0x7f0901ca;

  public static final int rn_frame_method = 0x7f0901cb;

  public static final int rn_redbox_dismiss_button = 0x7f0901cc;

  public static final int rn_redbox_line_separator = 0x7f0901cd;

  public static final int rn_redbox_loading_indicator = 0x7f0901ce;

  public static final int rn_redbox_reload_button = 0x7f0901cf;

  public static final int rn_redbox_report_button = 0x7f0901d0;

  public static final int rn_redbox_report_label = 0x7f0901d1;

  public static final int rn_redbox_stack = 0x7f0901d2;

  public static final int roomUpdate = 0x7f0901d3;

  public static final int room_list = 0x7f0901d4;

  public static final int rounded = 0x7f0901d5;

  public static final int rv_ble_device = 0x7f0901d6;

  public static final int rv_failed_list = 0x7f0901d7;

  public static final int rv_family_joined_list = 0x7f0901d8;

  public static final int rv_family_members_list = 0x7f0901d9;

  public static final int rv_family_myself_list = 0x7f0901da;

  public static final int rv_home_device = 0x7f0901db;

  public static final int rv_rooms = 0x7f0901dc;

  public static final int rv_select_list = 0x7f0901dd;

  public static final int rv_success_list = 0x7f0901de;

  public static final int save_non_transition_alpha = 0x7f0901df;

  public static final int save_overlay_view = 0x7f0901e0;

  public static final int scale = 0x7f0901e1;

  public static final int scan_content = 0x7f0901e2;

  public static final int scan_guide_0 = 0x7f0901e3;

  public static final int scan_guide_1 = 0x7f0901e4;

  public static final int scan_qr_tip = 0x7f0901e5;

  public static final int scan_to_invite = 0x7f0901e6;

  public static final int screen = 0x7f0901e7;

  public static final int scroll = 0x7f0901e8;

  public static final int scrollIndicatorDown = 0x7f0901e9;

  public static final int scrollIndicatorUp = 0x7f0901ea;

  /**
   * scrollView (0x7f0901eb) and scroll_view (0x7f0901ec) are likewise separate ids with adjacent
   * values. 'V' (0x56) sorts before '_' (0x5F), so the camel-case form takes the lower number.
   */
  public static final int scrollView = 0x7f0901eb;

  public static final int scroll_view = 0x7f0901ec;

  public static final int scrollable = 0x7f0901ed;

  public static final int search_badge = 0x7f0901ee;

  public static final int search_bar = 0x7f0901ef;

  public static final int search_button = 0x7f0901f0;

  public static final int search_close_btn = 0x7f0901f1;

  public static final int search_edit_frame = 0x7f0901f2;

  public static final int search_go_btn = 0x7f0901f3;

  public static final int search_mag_icon = 0x7f0901f4;

  public static final int search_plate = 0x7f0901f5;

  public static final int search_src_text = 0x7f0901f6;

  public static final int search_voice_btn = 0x7f0901f7;

  public static final int seek_brightness = 0x7f0901f8;

  public static final int seek_cw = 0x7f0901f9;

  public static final int select_dialog_listview = 0x7f0901fa;

  public static final int select_language = 0x7f0901fb;

  public static final int selected = 0x7f0901fc;

  public static final int share_device_tips = 0x7f0901fd;

  public static final int share_step_0 = 0x7f0901fe;

  public static final int share_step_1 = 0x7f0901ff;

  public static final int shortcut = 0x7f090200;

  public static final int showCustom = 0x7f090201;

  public static final int showHome = 0x7f090202;

  public static final int showTitle = 0x7f090203;

  public static final int show_light_params = 0x7f090204;

  public static final int sign_in_button = 0x7f090205;

  public static final int skipCollapsed = 0x7f090206;

  public static final int slide = 0x7f090207;

  public static final int slidebar = 0x7f090208;

  public static final int smallLabel = 0x7f090209;

  public static final int snackbar_action = 0x7f09020a;

  public static final int snackbar_text = 0x7f09020b;

  public static final int snap = 0x7f09020c;

  public static final int snapMargins = 0x7f09020d;

  public static final int software = 0x7f09020e;

  public static final int space = 0x7f09020f;

  public static final int spacer = 0x7f090210;

  public static final int split_action_bar = 0x7f090211;

  public static final int spread = 0x7f090212;

  public static final int spread_inside = 0x7f090213;

  public static final int src_atop = 0x7f090214;

  public static final int src_in = 0x7f090215;

  public static final int src_over = 0x7f090216;

  public static final int standard = 0x7f090217;

  public static final int start = 0x7f090218;

  public static final int statusChange = 0x7f090219;

  public static final int status_bar_latest_event_content = 0x7f09021a;

  public static final int step_0 = 0x7f09021b;

  public static final int step_1 = 0x7f09021c;

  public static final int step_2 = 0x7f09021d;

  public static final int stretch = 0x7f09021e;

  public static final int submenuarrow = 0x7f09021f;

  public static final int submit_area = 0x7f090220;

  public static final int sv_provision_result = 0x7f090221;

  public static final int switch_fan = 0x7f090222;

  public static final int switch_flashlight = 0x7f090223;

  public static final int switch_open = 0x7f090224;

  public static final int switcher = 0x7f090225;

  public static final int tabMode = 0x7f090226;

  public static final int tab_layout = 0x7f090227;

  /**
   * The tag_ fields carry values whose top byte is 0x7f, for example 0x7f090228 here.
   * View.setTag(int, Object) rejects keys whose top byte is zero or one, so any of these values is
   * accepted there. A plain small integer would throw instead.
   */
  public static final int tag_accessibility_actions = 0x7f090228;

  public static final int tag_accessibility_clickable_spans = 0x7f090229;

  public static final int tag_accessibility_heading = 0x7f09022a;

  public static final int tag_accessibility_pane_title = 0x7f09022b;

  public static final int tag_screen_reader_focusable = 0x7f09022c;

  public static final int tag_transition_group = 0x7f09022d;

  public static final int tag_unhandled_key_event_manager = 0x7f09022e;

  public static final int tag_unhandled_key_listeners = 0x7f09022f;

  public static final int tb_toolbar = 0x7f090230;

  /**
   * tb_toolbar, tb_toolbar1 and tb_toolbar2 hold 0x7f090230, 0x7f090231 and 0x7f090232. The
   * unsuffixed name leads, and each single digit then takes the next value, so here the suffix
   * does match the offset from tb_toolbar.
   */
  public static final int tb_toolbar1 = 0x7f090231;

  public static final int tb_toolbar2 = 0x7f090232;

  public static final int test_checkbox_android_button_tint = 0x7f090233;

  public static final int test_checkbox_app_button_tint = 0x7f090234;

  public static final int text = 0x7f090235;

  /**
   * text (0x7f090235) precedes text2 (0x7f090236), which precedes textEnd (0x7f090237). A bare
   * prefix sorts first, and the digit '2' (0x32) is lower than 'E' (0x45). Digits, uppercase
   * letters, the underscore and lowercase letters sort in that order throughout the class.
   */
  public static final int text2 = 0x7f090236;

  public static final int textEnd = 0x7f090237;

  public static final int textSpacerNoButtons = 0x7f090238;

  public static final int textSpacerNoTitle = 0x7f090239;

  public static final int textStart = 0x7f09023a;

  public static final int textWatcher = 0x7f09023b;

  /**
   * text_input_end_icon (0x7f09023c) comes only after textWatcher (0x7f09023b) and the other
   * camel-case text names. Uppercase letters are all below '_' (0x5F), so every textX name sorts
   * ahead of every text_ name.
   */
  public static final int text_input_end_icon = 0x7f09023c;

  public static final int text_input_start_icon = 0x7f09023d;

  public static final int textinput_counter = 0x7f09023e;

  public static final int textinput_error = 0x7f09023f;

  public static final int textinput_helper_text = 0x7f090240;

  public static final int time = 0x7f090241;

  public static final int title = 0x7f090242;

  public static final int titleDividerNoCustom = 0x7f090243;

  public static final int title_check = 0x7f090244;

  public static final int title_template = 0x7f090245;

  public static final int title_tv = 0x7f090246;

  public static final int top = 0x7f090247;

  public static final int topPanel = 0x7f090248;

  public static final int touch_outside = 0x7f090249;

  public static final int transition_current_scene = 0x7f09024a;

  public static final int transition_layout_save = 0x7f09024b;

  public static final int transition_position = 0x7f09024c;

  public static final int transition_scene_layoutid_cache = 0x7f09024d;

  public static final int transition_transform = 0x7f09024e;

  /**
   * The camel-case tv names, from tvContent (0x7f09024f) to tvUpdateVersion (0x7f090256), occupy a
   * run of their own ahead of tv_account (0x7f090257). This follows the same
   * uppercase-before-underscore rule as the btn, iv and ll groups.
   */
  public static final int tvContent = 0x7f09024f;

  public static final int tvPrivacyContent = 0x7f090250;

  public static final int tvPrivacyLink = 0x7f090251;

  public static final int tvRegisterLeft = 0x7f090252;

  public static final int tvUpdateResult = 0x7f090253;

  public static final int tvUpdateStatus = 0x7f090254;

  public static final int tvUpdateTip = 0x7f090255;

  public static final int tvUpdateVersion = 0x7f090256;

  public static final int tv_account = 0x7f090257;

  public static final int tv_app_name = 0x7f090258;

  public static final int tv_app_version = 0x7f090259;

  public static final int tv_brightness = 0x7f09025a;

  public static final int tv_cancel = 0x7f09025b;

  public static final int tv_close_locate_tip = 0x7f09025c;

  public static final int tv_code_login = 0x7f09025d;

  public static final int tv_common_close = 0x7f09025e;

  public static final int tv_common_define = 0x7f09025f;

  public static final int tv_confirm = 0x7f090260;

  public static final int tv_country_name = 0x7f090261;

  public static final int tv_country_name_label = 0x7f090262;

  public static final int tv_cw = 0x7f090263;

  public static final int tv_device_count = 0x7f090264;

  public static final int tv_device_name = 0x7f090265;

  public static final int tv_encrypt_data = 0x7f090266;

  public static final int tv_family_area = 0x7f090267;

  public static final int tv_family_area_label = 0x7f090268;

  public static final int tv_family_joined_label = 0x7f090269;

  public static final int tv_family_member_account = 0x7f09026a;

  public static final int tv_family_member_account_label = 0x7f09026b;

  public static final int tv_family_member_mobile = 0x7f09026c;

  public static final int tv_family_member_name = 0x7f09026d;

  public static final int tv_family_member_name_label = 0x7f09026e;

  public static final int tv_family_member_nick_name = 0x7f09026f;

  public static final int tv_family_member_role = 0x7f090270;

  public static final int tv_family_member_role_label = 0x7f090271;

  public static final int tv_family_name = 0x7f090272;

  public static final int tv_family_name_label = 0x7f090273;

  public static final int tv_family_rooms = 0x7f090274;

  public static final int tv_family_rooms_label = 0x7f090275;

  public static final int tv_forget_password = 0x7f090276;

  public static final int tv_forget_pwd_send_again = 0x7f090277;

  public static final int tv_forget_pwd_send_result = 0x7f090278;

  public static final int tv_forget_pwd_title = 0x7f090279;

  public static final int tv_forward_count = 0x7f09027a;

  public static final int tv_groupId = 0x7f09027b;

  public static final int tv_group_name = 0x7f09027c;

  public static final int tv_hint = 0x7f09027d;

  public static final int tv_joined_family_name = 0x7f09027e;

  public static final int tv_joined_family_room_count = 0x7f09027f;

  public static final int tv_login_other_way = 0x7f090280;

  public static final int tv_login_selected_country = 0x7f090281;

  public static final int tv_login_title = 0x7f090282;

  public static final int tv_more_ways_login = 0x7f090283;

  public static final int tv_number = 0x7f090284;

  public static final int tv_offline_tips = 0x7f090285;

  public static final int tv_origin_data = 0x7f090286;

  public static final int tv_password_rule = 0x7f090287;

  public static final int tv_phone_number = 0x7f090288;

  public static final int tv_pid = 0x7f090289;

  public static final int tv_popup_header_desc = 0x7f09028a;

  public static final int tv_popup_header_title = 0x7f09028b;

  public static final int tv_prompt = 0x7f09028c;

  public static final int tv_provision_tip = 0x7f09028d;

  public static final int tv_register = 0x7f09028e;

  public static final int tv_register_selected_country = 0x7f09028f;

  public static final int tv_register_title = 0x7f090290;

  public static final int tv_room_name = 0x7f090291;

  public static final int tv_scan_tips_help = 0x7f090292;

  public static final int tv_scan_tips_title = 0x7f090293;

  public static final int tv_seq = 0x7f090294;

  public static final int tv_step = 0x7f090295;

  public static final int tv_step_detail = 0x7f090296;

  public static final int tv_timer_status = 0x7f090297;

  public static final int tv_title = 0x7f090298;

  public static final int tv_toast = 0x7f090299;

  public static final int tv_toast_text = 0x7f09029a;

  /**
   * These four fields follow single-digit suffixes in order, so tv_unregister_tipn equals
   * 0x7f09029a plus n for n from 1 to 4. For example, n = 3 gives 0x7f09029d, which matches
   * tv_unregister_tip3. The title field follows at 0x7f09029f because 'l' sorts after 'i'.
   */
  public static final int tv_unregister_tip1 = 0x7f09029b;

  public static final int tv_unregister_tip2 = 0x7f09029c;

  public static final int tv_unregister_tip3 = 0x7f09029d;

  public static final int tv_unregister_tip4 = 0x7f09029e;

  public static final int tv_unregister_title = 0x7f09029f;

  public static final int tv_user_name = 0x7f0902a0;

  public static final int tv_username_rule = 0x7f0902a1;

  /**
   * unchecked (0x7f0902a2) lies far from checked (0x7f09008f) because ordering starts at the first
   * character. Opposite states get no related values, and code must compare against each field
   * separately rather than derive one from the other.
   */
  public static final int unchecked = 0x7f0902a2;

  public static final int uniform = 0x7f0902a3;

  public static final int unlabeled = 0x7f0902a4;

  public static final int up = 0x7f0902a5;

  public static final int update_body = 0x7f0902a6;

  public static final int update_button = 0x7f0902a7;

  public static final int update_close_icon = 0x7f0902a8;

  public static final int update_describe = 0x7f0902a9;

  public static final int update_header = 0x7f0902aa;

  public static final int update_title = 0x7f0902ab;

  public static final int useLogo = 0x7f0902ac;

  public static final int user_account = 0x7f0902ad;

  public static final int user_avatar = 0x7f0902ae;

  public static final int user_header_arrow = 0x7f0902af;

  public static final int user_nick = 0x7f0902b0;

  public static final int user_qr = 0x7f0902b1;

  public static final int vce_edit_text = 0x7f0902b2;

  public static final int vcv_forget_pwd_code = 0x7f0902b3;

  public static final int vertical = 0x7f0902b4;

  public static final int view_divider = 0x7f0902b5;

  public static final int view_divider_horizontal = 0x7f0902b6;

  public static final int view_offset_helper = 0x7f0902b7;

  public static final int view_pager = 0x7f0902b8;

  public static final int view_status_bar_place = 0x7f0902b9;

  public static final int view_tag_instance_handle = 0x7f0902ba;

  public static final int view_tag_native_id = 0x7f0902bb;

  public static final int visible = 0x7f0902bc;

  public static final int visible_removing_fragment_view_tag = 0x7f0902bd;

  public static final int vs_select_room = 0x7f0902be;

  /**
   * wheel_view_1 through wheel_view_3 hold 0x7f0902bf to 0x7f0902c1, then wheel_view_city,
   * wheel_view_county and wheel_view_prov follow at 0x7f0902c2 to 0x7f0902c4. Digit suffixes sort
   * before letters, and city precedes county at the second character, 'i' before 'o'.
   */
  public static final int wheel_view_1 = 0x7f0902bf;

  public static final int wheel_view_2 = 0x7f0902c0;

  public static final int wheel_view_3 = 0x7f0902c1;

  public static final int wheel_view_city = 0x7f0902c2;

  public static final int wheel_view_county = 0x7f0902c3;

  public static final int wheel_view_prov = 0x7f0902c4;

  public static final int wide = 0x7f0902c5;

  public static final int wifi_icon = 0x7f0902c6;

  public static final int wifi_input = 0x7f0902c7;

  public static final int wifi_password_edit = 0x7f0902c8;

  public static final int wifi_password_icon = 0x7f0902c9;

  public static final int withText = 0x7f0902ca;

  public static final int wrap = 0x7f0902cb;

  public static final int wrap_content = 0x7f0902cc;

  public static final int wv_content = 0x7f0902cd;

  public static final int wv_custom_view = 0x7f0902ce;

  /**
   * zxing_view closes the sequence with 0x7f0902cf, the largest value in the class. Its low 16
   * bits, 0x02cf, equal 719, and with ALT at offset zero that matches the 720 fields declared
   * here.
   */
  public static final int zxing_view = 0x7f0902cf;

  /**
   * The private no-argument constructor is the only constructor, so no instance of R$id can be
   * created from outside the class. The class exists purely as a holder for the static constants
   * above.
   */
  private R$id() {}
}
