package com.sollevan.zap.zapdriver;

public final class R {
  private R() {}

  public static final class color {
    public static int bkDarkPurple = 0x7f060022;

    public static int bkLightPurple = 0x7f060023;

    public static int bkPurple = 0x7f060024;

    public static int black = 0x7f060025;

    public static int black_overlay = 0x7f060026;

    public static int blue0 = 0x7f060027;

    public static int blue1 = 0x7f060028;

    public static int blue2 = 0x7f060029;

    public static int blue3 = 0x7f06002a;

    public static int borderRed = 0x7f06002b;

    public static int cblack = 0x7f06003a;

    public static int dark300 = 0x7f060046;

    public static int darkGreen = 0x7f060047;

    public static int darkGrey = 0x7f060048;

    public static int darkPurple = 0x7f060049;

    public static int green0 = 0x7f060080;

    public static int green1 = 0x7f060081;

    public static int green2 = 0x7f060082;

    public static int green600 = 0x7f060083;

    public static int greenTransparent = 0x7f060084;

    public static int grey = 0x7f060085;

    public static int grey0 = 0x7f060086;

    public static int grey1 = 0x7f060087;

    public static int grey100 = 0x7f060088;

    public static int grey1_n = 0x7f060089;

    public static int grey2 = 0x7f06008a;

    public static int grey3 = 0x7f06008b;

    public static int grey300 = 0x7f06008c;

    public static int grey4 = 0x7f06008d;

    public static int greyOrder = 0x7f06008e;

    public static int icActive = 0x7f060091;

    public static int icFocused = 0x7f060092;

    public static int icPressed = 0x7f060093;

    public static int ic_white = 0x7f060094;

    public static int lightBlue = 0x7f060095;

    public static int lightGreen = 0x7f060096;

    public static int lightPurple = 0x7f060097;

    public static int lightgrey = 0x7f060098;

    public static int lightkRed = 0x7f060099;

    public static int orange0 = 0x7f06030d;

    public static int orange1 = 0x7f06030e;

    public static int orange2 = 0x7f06030f;

    public static int orderBorder = 0x7f060310;

    public static int purple0 = 0x7f060319;

    public static int purple1 = 0x7f06031a;

    public static int purple100 = 0x7f06031b;

    public static int purple2 = 0x7f06031c;

    public static int purple_200 = 0x7f06031d;

    public static int purple_500 = 0x7f06031e;

    public static int purple_700 = 0x7f06031f;

    public static int red0 = 0x7f060320;

    public static int red1 = 0x7f060321;

    public static int red100 = 0x7f060322;

    public static int red_record = 0x7f060323;

    public static int shadow_zap = 0x7f06032a;

    public static int teal_200 = 0x7f060331;

    public static int teal_700 = 0x7f060332;

    public static int transparent = 0x7f060335;

    public static int txBlack = 0x7f060336;

    public static int txBlue = 0x7f060337;

    public static int txGray = 0x7f060338;

    public static int txWhite = 0x7f060339;

    public static int white = 0x7f06033c;

    public static int yellow0 = 0x7f06033d;

    public static int yellow1 = 0x7f06033e;

    public static int yellow_record = 0x7f06033f;

    private color() {}
  }

  public static final class dimen {
    public static int header_image_size = 0x7f0700b7;

    public static int header_padding = 0x7f0700b8;

    public static int horizontal_margin = 0x7f0700c0;

    public static int spacer_padding = 0x7f07033a;

    public static int vertical_margin = 0x7f070343;

    private dimen() {}
  }

  public static final class drawable {
    public static int add_parcel = 0x7f0800a9;

    public static int appicon_background = 0x7f0800aa;

    public static int arrow = 0x7f0800ab;

    public static int arrow_down = 0x7f0800ac;

    public static int arrow_report = 0x7f0800ad;

    public static int arrow_right = 0x7f0800ae;

    public static int aspect_ratio_16_9 = 0x7f0800af;

    public static int aspect_ratio_4_3 = 0x7f0800b0;

    public static int attach = 0x7f0800b1;

    public static int authenticate = 0x7f0800b2;

    public static int badge_1 = 0x7f0800b5;

    public static int bank_placeholder = 0x7f0800b6;

    public static int basil_document_solid = 0x7f0800b7;

    public static int calendar_pic_report = 0x7f0800c0;

    public static int camera_gallery_show_icon = 0x7f0800c1;

    public static int cart = 0x7f0800c2;

    public static int completed_info = 0x7f0800d6;

    public static int copy_text = 0x7f0800d7;

    public static int courier_shift = 0x7f0800d8;

    public static int danger_icon_blue = 0x7f0800d9;

    public static int danger_icon_green = 0x7f0800da;

    public static int danger_icon_red = 0x7f0800db;

    public static int delete_bin = 0x7f0800dc;

    public static int delete_bin_icon = 0x7f0800dd;

    public static int deliver_logo = 0x7f0800de;

    public static int desc_logo = 0x7f0800df;

    public static int documnet = 0x7f0800e5;

    public static int down_arrow = 0x7f0800e6;

    public static int download = 0x7f0800e7;

    public static int edit_icon = 0x7f0800e8;

    public static int exit_icon = 0x7f0800e9;

    public static int filter_icon = 0x7f080139;

    public static int fleet_problem = 0x7f08013c;

    public static int fleet_registeration_logo = 0x7f08013d;

    public static int gold_level = 0x7f08013e;

    public static int group_37573 = 0x7f080141;

    public static int group_37574 = 0x7f080142;

    public static int group_9007 = 0x7f080143;

    public static int group_9105 = 0x7f080144;

    public static int group_9113 = 0x7f080145;

    public static int group_9114 = 0x7f080146;

    public static int group_route = 0x7f080147;

    public static int ic_a0 = 0x7f080148;

    public static int ic_a2 = 0x7f080149;

    public static int ic_add = 0x7f08014a;

    public static int ic_add_24 = 0x7f08014b;

    public static int ic_arrow_back = 0x7f08014c;

    public static int ic_arrow_bottom = 0x7f08014e;

    public static int ic_arrow_right_output = 0x7f08014f;

    public static int ic_arrow_up = 0x7f080150;

    public static int ic_back = 0x7f080151;

    public static int ic_back_button = 0x7f080152;

    public static int ic_baseline_block_24 = 0x7f080153;

    public static int ic_baseline_search = 0x7f080154;

    public static int ic_boronz_level = 0x7f080155;

    public static int ic_box = 0x7f080156;

    public static int ic_buy_deselected = 0x7f080157;

    public static int ic_buy_selected = 0x7f080158;

    public static int ic_calendar = 0x7f080159;

    public static int ic_calendar_new_selected = 0x7f08015a;

    public static int ic_calendar_new_unselected = 0x7f08015b;

    public static int ic_carbon_location = 0x7f080162;

    public static int ic_card_reporter = 0x7f080163;

    public static int ic_cart = 0x7f080164;

    public static int ic_cart_fill = 0x7f080165;

    public static int ic_changepassword = 0x7f080166;

    public static int ic_check_green = 0x7f080167;

    public static int ic_chevron_left_double = 0x7f080168;

    public static int ic_clock = 0x7f08016a;

    public static int ic_close = 0x7f08016c;

    public static int ic_close_dialog_shift = 0x7f08016d;

    public static int ic_close_grey = 0x7f08016e;

    public static int ic_customer_support = 0x7f08016f;

    public static int ic_details_price = 0x7f080170;

    public static int ic_dot = 0x7f080171;

    public static int ic_dr1 = 0x7f080172;

    public static int ic_dr2 = 0x7f080173;

    public static int ic_dr3 = 0x7f080174;

    public static int ic_dr4 = 0x7f080175;

    public static int ic_dr5 = 0x7f080176;

    public static int ic_dr6 = 0x7f080177;

    public static int ic_empty = 0x7f080178;

    public static int ic_eye = 0x7f080179;

    public static int ic_eyeline = 0x7f08017a;

    public static int ic_filter = 0x7f08017b;

    public static int ic_forward_blue = 0x7f08017c;

    public static int ic_forward_yellow = 0x7f08017d;

    public static int ic_gold_level = 0x7f08017e;

    public static int ic_home = 0x7f08017f;

    public static int ic_information_filled = 0x7f080180;

    public static int ic_information_fleet = 0x7f080181;

    public static int ic_location_blue = 0x7f080183;

    public static int ic_location_borderd_green = 0x7f080184;

    public static int ic_location_direction = 0x7f080185;

    public static int ic_location_disable = 0x7f080186;

    public static int ic_location_error = 0x7f080187;

    public static int ic_location_orange = 0x7f080188;

    public static int ic_logo_zap_blue_white = 0x7f080189;

    public static int ic_message = 0x7f08018d;

    public static int ic_mobile = 0x7f08018e;

    public static int ic_new_phone = 0x7f080193;

    public static int ic_newlocation = 0x7f080194;

    public static int ic_notify_location_service = 0x7f080195;

    public static int ic_offline = 0x7f080196;

    public static int ic_on_off = 0x7f080197;

    public static int ic_outline_policy = 0x7f080198;

    public static int ic_password = 0x7f080199;

    public static int ic_permission_logo_location = 0x7f08019a;

    public static int ic_phone_bordered_green = 0x7f08019b;

    public static int ic_phone_bordered_orange = 0x7f08019c;

    public static int ic_phone_disable = 0x7f08019d;

    public static int ic_phont_blue = 0x7f08019e;

    public static int ic_place_holder = 0x7f08019f;

    public static int ic_pos = 0x7f0801a0;

    public static int ic_prof = 0x7f0801a1;

    public static int ic_prof_fill = 0x7f0801a2;

    public static int ic_profile_deselected = 0x7f0801a3;

    public static int ic_profile_selected = 0x7f0801a4;

    public static int ic_rectangle_background = 0x7f0801a5;

    public static int ic_refresh = 0x7f0801a6;

    public static int ic_report = 0x7f0801a7;

    public static int ic_report_background = 0x7f0801a8;

    public static int ic_report_fill = 0x7f0801a9;

    public static int ic_report_finance = 0x7f0801aa;

    public static int ic_reporter_card_background = 0x7f0801ab;

    public static int ic_reports = 0x7f0801ac;

    public static int ic_reprters_deselected = 0x7f0801ad;

    public static int ic_reset_password = 0x7f0801ae;

    public static int ic_return = 0x7f0801af;

    public static int ic_routing = 0x7f0801b0;

    public static int ic_selected_radio_button = 0x7f0801b2;

    public static int ic_share_box_line = 0x7f0801b3;

    public static int ic_shift = 0x7f0801b4;

    public static int ic_shift_arrow = 0x7f0801b5;

    public static int ic_shift_chart = 0x7f0801b6;

    public static int ic_shift_timer = 0x7f0801b7;

    public static int ic_shifts_fleet = 0x7f0801b8;

    public static int ic_silver_level = 0x7f0801b9;

    public static int ic_sleep = 0x7f0801ba;

    public static int ic_subtraction = 0x7f0801bb;

    public static int ic_switch = 0x7f0801bc;

    public static int ic_time = 0x7f0801bd;

    public static int ic_time_red = 0x7f0801be;

    public static int ic_timing = 0x7f0801bf;

    public static int ic_touch = 0x7f0801c0;

    public static int ic_unconfirmd = 0x7f0801c1;

    public static int ic_vector_navigate_left = 0x7f0801c2;

    public static int ic_vector_navigate_right = 0x7f0801c3;

    public static int ic_wallet = 0x7f0801c4;

    public static int ic_zap_icon = 0x7f0801c5;

    public static int ico_camera = 0x7f0801c6;

    public static int icon_menu = 0x7f0801c7;

    public static int icon_radio_wallet = 0x7f0801c8;

    public static int image_gallery_show_icon = 0x7f0801c9;

    public static int list_error = 0x7f0801ca;

    public static int location = 0x7f0801cb;

    public static int location_new = 0x7f0801cc;

    public static int logo_ofood = 0x7f0801cd;

    public static int logo_yellow = 0x7f0801ce;

    public static int logo_zap = 0x7f0801cf;

    public static int logos_google_maps = 0x7f0801d0;

    public static int magnetic_card = 0x7f0801dd;

    public static int marker = 0x7f0801de;

    public static int menu_arrow_down = 0x7f0801e9;

    public static int menu_arrow_up = 0x7f0801ea;

    public static int neshan = 0x7f080211;

    public static int no_connection = 0x7f080212;

    public static int otp_icon = 0x7f080220;

    public static int pos_icon = 0x7f080221;

    public static int profile_placeholder = 0x7f080222;

    public static int radio_button = 0x7f080223;

    public static int record_again = 0x7f080224;

    public static int record_again_icon = 0x7f080225;

    public static int record_button_background = 0x7f080226;

    public static int refresh_icon = 0x7f080227;

    public static int reload_image_icon = 0x7f080228;

    public static int report_shimmer = 0x7f080229;

    public static int resource_final = 0x7f08022a;

    public static int return_code_pic = 0x7f08022b;

    public static int return_red_icon = 0x7f08022c;

    public static int roocket = 0x7f08022d;

    public static int rounded_corner = 0x7f08022e;

    public static int routing_icon = 0x7f08022f;

    public static int selector_background = 0x7f080230;

    public static int send_button_background = 0x7f080231;

    public static int share = 0x7f080232;

    public static int shift = 0x7f080233;

    public static int shopping_arrow = 0x7f080234;

    public static int shopping_concepts_8 = 0x7f080235;

    public static int single_pos_icon = 0x7f080236;

    public static int solar_checklist_minimalistic_outline = 0x7f080237;

    public static int splash = 0x7f080238;

    public static int store_icon = 0x7f080239;

    public static int subtraction_1826 = 0x7f08023a;

    public static int subtraction_2343 = 0x7f08023b;

    public static int suc_icon_small = 0x7f08023c;

    public static int succesfull = 0x7f08023d;

    public static int success_icon_wallet = 0x7f08023e;

    public static int time_grey = 0x7f080240;

    public static int timer_shift = 0x7f080241;

    public static int union_1053 = 0x7f080244;

    public static int union_169 = 0x7f080245;

    public static int union_170 = 0x7f080246;

    public static int union_174 = 0x7f080247;

    public static int union_1812 = 0x7f080248;

    public static int union_left_circle = 0x7f080249;

    public static int up_arrow = 0x7f08024a;

    public static int user_info_icon = 0x7f08024b;

    public static int vector__4_ = 0x7f08024c;

    public static int vehicle = 0x7f08024d;

    public static int vehicle_problem = 0x7f08024e;

    public static int wallet = 0x7f08024f;

    public static int warning_guid = 0x7f080250;

    public static int zap_icon_background = 0x7f080251;

    private drawable() {}
  }

  public static final class font {
    public static int iransans = 0x7f090000;

    public static int iransans_bold = 0x7f090001;

    public static int iransans_light = 0x7f090002;

    public static int iransans_medium = 0x7f090003;

    public static int iransans_ultralight = 0x7f090004;

    public static int iransansnum_light = 0x7f090005;

    public static int iransansnum_medium = 0x7f090006;

    public static int iransansnum_regular = 0x7f090007;

    public static int iransansnum_thin = 0x7f090008;

    public static int iransansnum_ultralight = 0x7f090009;

    private font() {}
  }

  public static final class id {
    public static int action_capture_to_permissions = 0x7f0a003b;

    public static int action_capture_to_video_viewer = 0x7f0a003c;

    public static int action_permissions_to_capture = 0x7f0a0046;

    public static int action_video_viewer_to_capture = 0x7f0a0048;

    public static int capture_fragment = 0x7f0a0071;

    public static int nav_graph = 0x7f0a0186;

    public static int permissions_fragment = 0x7f0a01ba;

    public static int video_viewer = 0x7f0a0249;

    private id() {}
  }

  public static final class mipmap {
    public static int zap_icon = 0x7f0f0000;

    public static int zap_icon_foreground = 0x7f0f0001;

    public static int zap_icon_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 0x7f100000;

    private navigation() {}
  }

  public static final class raw {
    public static int background_splash = 0x7f120000;

    public static int connection_lottie = 0x7f120001;

    public static int happy_star = 0x7f120002;

    public static int location_red = 0x7f120003;

    public static int neshan = 0x7f120004;

    public static int notif = 0x7f120005;

    public static int ripple_red = 0x7f120006;

    private raw() {}
  }

  public static final class string {
    public static int Finalize = 0x7f130000;

    public static int Idle = 0x7f130001;

    public static int Resume = 0x7f130002;

    public static int Start = 0x7f130003;

    public static int _09 = 0x7f130004;

    public static int _09_persian = 0x7f130005;

    public static int abort = 0x7f130021;

    public static int account_bank = 0x7f130022;

    public static int add_to_list_pick_up = 0x7f130023;

    public static int address_location = 0x7f130024;

    public static int app_fleet_zap = 0x7f130026;

    public static int app_name = 0x7f130027;

    public static int apply_filter = 0x7f130029;

    public static int attention = 0x7f13002a;

    public static int audio = 0x7f13002b;

    public static int authenticate = 0x7f13002c;

    public static int back = 0x7f13002d;

    public static int back_button_alt = 0x7f13002e;

    public static int base_price = 0x7f13002f;

    public static int before_exit_off_your_status = 0x7f130030;

    public static int birthday_date = 0x7f130033;

    public static int body_version_update = 0x7f130034;

    public static int call_operation_dont_allow_no_delivery = 0x7f130046;

    public static int camera = 0x7f130047;

    public static int cancel = 0x7f130048;

    public static int cant_offline = 0x7f130049;

    public static int capture = 0x7f13004a;

    public static int change_pass = 0x7f13004b;

    public static int change_password = 0x7f13004c;

    public static int change_password_success = 0x7f13004d;

    public static int check_status = 0x7f130051;

    public static int club_fleet = 0x7f130055;

    public static int code_goods = 0x7f130056;

    public static int code_goods_dot = 0x7f130057;

    public static int complete_info = 0x7f13006b;

    public static int complete_information = 0x7f13006c;

    public static int confirm = 0x7f13006d;

    public static int confirm_input_code = 0x7f13006f;

    public static int confrim = 0x7f130070;

    public static int count_yours_goods = 0x7f130071;

    public static int create_new_password = 0x7f130072;

    public static int current_pass = 0x7f130073;

    public static int delay = 0x7f130096;

    public static int delete_filters = 0x7f130097;

    public static int delivery = 0x7f130098;

    public static int delivery_time = 0x7f130099;

    public static int delivery_to_store = 0x7f13009a;

    public static int destination = 0x7f13009b;

    public static int destination_two_dot = 0x7f13009c;

    public static int details_goods = 0x7f13009d;

    public static int distance_meter_income = 0x7f13009f;

    public static int dont_allow_request_than_five_more = 0x7f1300a0;

    public static int dont_recieve_sms = 0x7f1300a1;

    public static int dont_transfer_delivery_reason_unconfirm = 0x7f1300a2;

    public static int dummy_button = 0x7f1300a4;

    public static int dummy_content = 0x7f1300a5;

    public static int edit_mobile = 0x7f1300a6;

    public static int empty_new_pass = 0x7f1300a7;

    public static int empty_new_pass_repeat = 0x7f1300a8;

    public static int empty_pass = 0x7f1300a9;

    public static int empty_phone_number = 0x7f1300aa;

    public static int empty_sms_code = 0x7f1300ab;

    public static int empty_verification_input_code = 0x7f1300ac;

    public static int enable = 0x7f1300ad;

    public static int enter_birthday = 0x7f1300ae;

    public static int enter_with_finger = 0x7f1300af;

    public static int enter_your_mobile_number = 0x7f1300b0;

    public static int error_disable = 0x7f1300b2;

    public static int error_in_system = 0x7f1300b4;

    public static int error_internet = 0x7f1300b5;

    public static int exit_account = 0x7f1300b6;

    public static int filters = 0x7f1300f2;

    public static int final_register = 0x7f1300f3;

    public static int final_register_btn = 0x7f1300f4;

    public static int final_text_1 = 0x7f1300f5;

    public static int first_select_your_shift = 0x7f130100;

    public static int forgot_password = 0x7f130101;

    public static int geo_area = 0x7f130106;

    public static int get_goods_from_customer = 0x7f130107;

    public static int get_pos_device_from_store = 0x7f130108;

    public static int good = 0x7f130109;

    public static int good_0 = 0x7f13010a;

    public static int got_it = 0x7f13010b;

    public static int gps_required_body = 0x7f13010c;

    public static int gps_required_title = 0x7f13010d;

    public static int gps_status_disabled = 0x7f13010e;

    public static int gps_status_enabled = 0x7f13010f;

    public static int home = 0x7f130111;

    public static int i_received = 0x7f130112;

    public static int icome_report_fleet = 0x7f130113;

    public static int income = 0x7f130116;

    public static int information_fleet = 0x7f130118;

    public static int information_shift_polygone = 0x7f130119;

    public static int information_user = 0x7f13011a;

    public static int input_code_title = 0x7f13011b;

    public static int internetCheck = 0x7f13011c;

    public static int lentgh_phone_number = 0x7f13011e;

    public static int lentgh_sms_input_code = 0x7f13011f;

    public static int lentgh_verification_input_code = 0x7f130120;

    public static int list_items = 0x7f130121;

    public static int loading_account_document = 0x7f130122;

    public static int loading_document = 0x7f130123;

    public static int loading_vehicle_document = 0x7f130124;

    public static int location_tracker = 0x7f130125;

    public static int location_tracker_description = 0x7f130126;

    public static int login = 0x7f130127;

    public static int login_with_finger = 0x7f130128;

    public static int mobile_internet = 0x7f130150;

    public static int national_code = 0x7f13018f;

    public static int new_pass = 0x7f130191;

    public static int new_pass_repeat = 0x7f130192;

    public static int not_connect_internet = 0x7f130193;

    public static int not_correct_new_pass_and_repeat_pass = 0x7f130194;

    public static int not_exist_parcel_with_this_number = 0x7f130195;

    public static int not_found_fleet = 0x7f130196;

    public static int number_phone = 0x7f130198;

    public static int off = 0x7f130199;

    public static int off_stataus_dialog_title = 0x7f13019a;

    public static int on = 0x7f13019b;

    public static int on_yourself_status = 0x7f13019c;

    public static int ontime = 0x7f13019d;

    public static int origin = 0x7f13019e;

    public static int origin_two_dot = 0x7f13019f;

    public static int out_of_shift = 0x7f1301a0;

    public static int out_of_shift_off_on_status = 0x7f1301a1;

    public static int parameters_income = 0x7f1301a2;

    public static int password = 0x7f1301a3;

    public static int pause = 0x7f1301a9;

    public static int permission_blocked_body = 0x7f1301aa;

    public static int permission_required_body = 0x7f1301ab;

    public static int permission_required_title = 0x7f1301ac;

    public static int permission_status_blocked = 0x7f1301ad;

    public static int permission_status_denied = 0x7f1301ae;

    public static int permission_status_granted = 0x7f1301af;

    public static int personal_information = 0x7f1301b0;

    public static int pick_up_time = 0x7f1301b1;

    public static int picker_range_confirm = 0x7f1301b2;

    public static int picker_range_header_only_end_selected = 0x7f1301b3;

    public static int picker_range_header_only_start_selected = 0x7f1301b4;

    public static int picker_range_header_selected = 0x7f1301b5;

    public static int picker_range_header_title = 0x7f1301b6;

    public static int picker_range_header_unselected = 0x7f1301b7;

    public static int pickup = 0x7f1301b8;

    public static int polygon = 0x7f1301b9;

    public static int pre_register = 0x7f1301ba;

    public static int previous_step = 0x7f1301bb;

    public static int put_finger_on_sensor = 0x7f1301bc;

    public static int receiver = 0x7f1301bf;

    public static int recieve_code = 0x7f1301c0;

    public static int recieve_pos_device = 0x7f1301c1;

    public static int register = 0x7f1301c2;

    public static int register_and_continue = 0x7f1301c3;

    public static int register_fleet = 0x7f1301c4;

    public static int register_offline = 0x7f1301c5;

    public static int register_online = 0x7f1301c6;

    public static int register_reg = 0x7f1301c7;

    public static int register_right_now = 0x7f1301c8;

    public static int replace_goods_get_from_customer = 0x7f1301c9;

    public static int request_operation = 0x7f1301ca;

    public static int retry_again = 0x7f1301cb;

    public static int return_goods = 0x7f1301cc;

    public static int rial = 0x7f1301cd;

    public static int routing = 0x7f1301ce;

    public static int rule_text = 0x7f1301cf;

    public static int rule_text_2 = 0x7f1301d0;

    public static int rule_text_3 = 0x7f1301d1;

    public static int search_code_goods = 0x7f1301d4;

    public static int security_code = 0x7f1301d9;

    public static int select_all = 0x7f1301da;

    public static int select_data = 0x7f1301db;

    public static int select_for_pickup = 0x7f1301dc;

    public static int send_after_120_second = 0x7f1301de;

    public static int send_again = 0x7f1301df;

    public static int send_sms = 0x7f1301e0;

    public static int send_ticket_operation = 0x7f1301e1;

    public static int send_type = 0x7f1301e2;

    public static int service_temporarily_unavailable = 0x7f1301e3;

    public static int start_shift_time = 0x7f1301e7;

    public static int stop = 0x7f1301e9;

    public static int store = 0x7f1301ea;

    public static int take_picture = 0x7f1301ee;

    public static int text_button_version_update = 0x7f1301f0;

    public static int text_rule_1 = 0x7f1301f1;

    public static int the_first_login_with_form = 0x7f1301f2;

    public static int time_order = 0x7f1301f3;

    public static int time_request_delivery = 0x7f130200;

    public static int title_activity_acquisition = 0x7f130201;

    public static int title_activity_acqusition = 0x7f130202;

    public static int title_activity_dispatch_details_screen = 0x7f130203;

    public static int title_activity_login = 0x7f130204;

    public static int title_version_update = 0x7f130205;

    public static int to_start_enter_phone = 0x7f130206;

    public static int today = 0x7f130207;

    public static int total_order_income = 0x7f13020c;

    public static int tracking_location = 0x7f13020d;

    public static int understand = 0x7f13020e;

    public static int unsettled_requests = 0x7f13020f;

    public static int until = 0x7f130210;

    public static int vehicle = 0x7f130218;

    public static int version = 0x7f130219;

    public static int video_viewer_tips = 0x7f13021a;

    public static int view = 0x7f13021b;

    public static int wait_for_confirm = 0x7f13021c;

    public static int waiting_confim_for_return = 0x7f13021d;

    public static int waiting_for_operation = 0x7f13021e;

    public static int wallet_balance = 0x7f13021f;

    public static int wifi_internet = 0x7f130220;

    public static int wrong_text_password = 0x7f130221;

    public static int wrong_user_pass = 0x7f130222;

    public static int wrong_user_password = 0x7f130223;

    public static int yesterday = 0x7f130227;

    public static int your_account_is_disable = 0x7f130228;

    public static int your_location = 0x7f130229;

    public static int your_wallet = 0x7f13022a;

    public static int your_working_plan = 0x7f13022b;

    public static int zapper_bronze = 0x7f13022c;

    private string() {}
  }

  public static final class style {
    public static int CustomProgressBar = 0x7f140122;

    public static int Theme_ZapDriver = 0x7f14029b;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int filepaths = 0x7f160002;

    public static int network_security_config = 0x7f160003;

    public static int paths = 0x7f160004;

    private xml() {}
  }
}
