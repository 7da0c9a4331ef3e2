package com.vallenix.megrez.parent;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131099770;

    public static int splashscreen_bg = 2131100414;

    public static int white = 2131100498;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_src_assets_backicon = 2131231036;

    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231037;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231038;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231039;

    public static int rn_edit_text_material = 2131231054;

    public static int splash_bg = 2131231055;

    public static int splash_icon = 2131231056;

    public static int splash_screen = 2131231057;

    public static int splash_text = 2131231058;

    public static int src_assets_avataractive = 2131231059;

    public static int src_assets_back = 2131231060;

    public static int src_assets_bg = 2131231061;

    public static int src_assets_blankxiaoyuan = 2131231062;

    public static int src_assets_close = 2131231063;

    public static int src_assets_devicedefault = 2131231064;

    public static int src_assets_errorlogo = 2131231065;

    public static int src_assets_female = 2131231066;

    public static int src_assets_male = 2131231067;

    public static int src_assets_pay_alipay = 2131231068;

    public static int src_assets_pay_wxpay = 2131231069;

    public static int src_assets_rightarrow = 2131231070;

    public static int src_assets_search = 2131231071;

    public static int src_assets_selected = 2131231072;

    public static int src_assets_tab_home = 2131231073;

    public static int src_assets_tab_homeactive = 2131231074;

    public static int src_assets_tab_my = 2131231075;

    public static int src_assets_tab_myactive = 2131231076;

    public static int src_assets_unselect = 2131231077;

    public static int src_assets_wechat = 2131231078;

    public static int src_assets_xiaoyuan = 2131231079;

    public static int src_assets_xiaoyuantemp = 2131231080;

    public static int src_components_calendar_assets_close = 2131231081;

    public static int src_components_calendar_assets_leftarrow = 2131231082;

    public static int src_components_calendar_assets_rightarrow = 2131231083;

    public static int src_components_childrenmanage_assets_arrowright = 2131231084;

    public static int src_components_homework_assets_addition = 2131231085;

    public static int src_components_homework_assets_delete = 2131231086;

    public static int src_components_homework_assets_finished = 2131231087;

    public static int src_components_homework_assets_time = 2131231088;

    public static int src_components_loading_assets_loading = 2131231089;

    public static int src_components_messagealert_assets_alert = 2131231090;

    public static int src_components_nps_assets_badicon = 2131231091;

    public static int src_components_nps_assets_closeicon = 2131231092;

    public static int src_components_nps_assets_goodicon = 2131231093;

    public static int src_components_parentmanage_assets_arrowright = 2131231094;

    public static int src_components_placeholder_exception = 2131231095;

    public static int src_components_rate_assets_fullstar = 2131231096;

    public static int src_components_rate_assets_halfstar = 2131231097;

    public static int src_components_rate_assets_star = 2131231098;

    public static int src_components_rate_assets_star2 = 2131231099;

    public static int src_components_rate_assets_stargray = 2131231100;

    public static int src_components_refresh_loading = 2131231101;

    public static int src_components_resourceloading_assets_bg = 2131231102;

    public static int src_components_timeline_assets_circlegray = 2131231103;

    public static int src_components_timeline_assets_circlegreen = 2131231104;

    public static int src_components_updatemodal_assets_bg = 2131231105;

    public static int src_components_updatemodal_assets_monkey = 2131231106;

    public static int src_components_upload_assets_camera = 2131231107;

    public static int src_components_upload_assets_closesheet = 2131231108;

    public static int src_components_upload_assets_delete = 2131231109;

    public static int src_components_upload_assets_file = 2131231110;

    public static int src_components_upload_assets_image = 2131231111;

    public static int src_components_upload_assets_pdf = 2131231112;

    public static int src_components_upload_assets_photo = 2131231113;

    public static int src_components_upload_assets_uploadbg = 2131231114;

    public static int src_components_upload_assets_wechat = 2131231115;

    public static int src_components_upload_assets_word = 2131231116;

    public static int src_components_useravatar_assets_camera = 2131231117;

    public static int src_screens_appmanage_assets_arrow = 2131231118;

    public static int src_screens_appmanage_assets_arrowgray = 2131231119;

    public static int src_screens_appmanage_assets_attention = 2131231120;

    public static int src_screens_appmanage_assets_bg1 = 2131231121;

    public static int src_screens_appmanage_assets_bg2 = 2131231122;

    public static int src_screens_camera_assets_back = 2131231123;

    public static int src_screens_camera_assets_camerabutton = 2131231124;

    public static int src_screens_camera_assets_confirm = 2131231125;

    public static int src_screens_camera_assets_reset = 2131231126;

    public static int src_screens_camera_assets_tip = 2131231127;

    public static int src_screens_childrendetail_assets_arrowright = 2131231128;

    public static int src_screens_childrendetail_assets_boy = 2131231129;

    public static int src_screens_childrendetail_assets_boyactive = 2131231130;

    public static int src_screens_childrendetail_assets_btnadd = 2131231131;

    public static int src_screens_childrendetail_assets_btnbg = 2131231132;

    public static int src_screens_childrendetail_assets_girl = 2131231133;

    public static int src_screens_childrendetail_assets_girlactive = 2131231134;

    public static int src_screens_childrenmanage_assets_add = 2131231135;

    public static int src_screens_devicemanage_assets_adduser = 2131231136;

    public static int src_screens_devicemanage_assets_registerchild = 2131231137;

    public static int src_screens_devicemanage_assets_unbind = 2131231138;

    public static int src_screens_email_assets_deleteicon = 2131231139;

    public static int src_screens_email_assets_email = 2131231140;

    public static int src_screens_home_assets_add = 2131231141;

    public static int src_screens_home_assets_addicon = 2131231142;

    public static int src_screens_home_assets_arrow = 2131231143;

    public static int src_screens_home_assets_arrowright = 2131231144;

    public static int src_screens_home_assets_avatar = 2131231145;

    public static int src_screens_home_assets_avatarteacher = 2131231146;

    public static int src_screens_home_assets_close = 2131231147;

    public static int src_screens_home_assets_dot = 2131231148;

    public static int src_screens_home_assets_graydot = 2131231149;

    public static int src_screens_home_assets_homeworkarrow = 2131231150;

    public static int src_screens_home_assets_homeworkbanner = 2131231151;

    public static int src_screens_home_assets_monkey = 2131231152;

    public static int src_screens_home_assets_offlineicon = 2131231153;

    public static int src_screens_home_assets_onlineicon = 2131231154;

    public static int src_screens_home_assets_popoverbg = 2131231155;

    public static int src_screens_home_assets_rect = 2131231156;

    public static int src_screens_home_assets_rightarrow = 2131231157;

    public static int src_screens_home_assets_scan = 2131231158;

    public static int src_screens_home_assets_scanbg = 2131231159;

    public static int src_screens_homework_assets_add = 2131231160;

    public static int src_screens_homework_assets_illustration = 2131231161;

    public static int src_screens_homework_assets_rightarrow = 2131231162;

    public static int src_screens_homeworkassign_assets_bg = 2131231163;

    public static int src_screens_homeworkassign_assets_border = 2131231164;

    public static int src_screens_homeworkassign_assets_example1 = 2131231165;

    public static int src_screens_homeworkassign_assets_example2 = 2131231166;

    public static int src_screens_homeworkassign_assets_upload = 2131231167;

    public static int src_screens_homeworkdetail_assets_addicon = 2131231168;

    public static int src_screens_homeworkdetail_assets_audio = 2131231169;

    public static int src_screens_homeworkdetail_assets_checkmark = 2131231170;

    public static int src_screens_homeworkdetail_assets_circle = 2131231171;

    public static int src_screens_homeworkdetail_assets_close = 2131231172;

    public static int src_screens_homeworkdetail_assets_closecircle = 2131231173;

    public static int src_screens_homeworkdetail_assets_deletesearch = 2131231174;

    public static int src_screens_homeworkdetail_assets_horizontal = 2131231175;

    public static int src_screens_homeworkdetail_assets_math = 2131231176;

    public static int src_screens_homeworkdetail_assets_player = 2131231177;

    public static int src_screens_homeworkdetail_assets_rightarrow = 2131231178;

    public static int src_screens_homeworkdetail_assets_searchicon = 2131231179;

    public static int src_screens_homeworkdetail_assets_selectcircle = 2131231180;

    public static int src_screens_homeworkdetail_assets_selected = 2131231181;

    public static int src_screens_homeworkdetail_assets_selectedcircle = 2131231182;

    public static int src_screens_homeworkdetail_assets_unselected = 2131231183;

    public static int src_screens_homeworkedit_assets_addattachment = 2131231184;

    public static int src_screens_homeworkedit_assets_bg = 2131231185;

    public static int src_screens_homeworkedit_assets_guide_delete = 2131231186;

    public static int src_screens_homeworkedit_assets_guide_drag = 2131231187;

    public static int src_screens_homeworkedit_assets_guide_modify = 2131231188;

    public static int src_screens_homeworkedit_assets_success = 2131231189;

    public static int src_screens_homeworkloading_assets_bg = 2131231190;

    public static int src_screens_homeworkloading_assets_loading = 2131231191;

    public static int src_screens_knowledgemap_assets_circle = 2131231192;

    public static int src_screens_knowledgemap_assets_dot1 = 2131231193;

    public static int src_screens_knowledgemap_assets_dot2 = 2131231194;

    public static int src_screens_knowledgemap_assets_dot3 = 2131231195;

    public static int src_screens_knowledgemap_assets_dot4 = 2131231196;

    public static int src_screens_knowledgemap_assets_dot5 = 2131231197;

    public static int src_screens_knowledgemap_assets_line = 2131231198;

    public static int src_screens_knowledgemap_assets_switch = 2131231199;

    public static int src_screens_lockscreenpassword_assets_clearpassword = 2131231200;

    public static int src_screens_lockscreenpassword_assets_screenlocked = 2131231201;

    public static int src_screens_lockscreenpassword_assets_screenunlocked = 2131231202;

    public static int src_screens_lockscreenpassword_assets_unlockeddirectly = 2131231203;

    public static int src_screens_login_assets_avatar = 2131231204;

    public static int src_screens_login_assets_delete = 2131231205;

    public static int src_screens_logout_assets_attention = 2131231206;

    public static int src_screens_message_assets_avatardefault = 2131231207;

    public static int src_screens_message_assets_monkey = 2131231208;

    public static int src_screens_my_assets_arrow = 2131231209;

    public static int src_screens_my_assets_avatar = 2131231210;

    public static int src_screens_my_assets_child = 2131231211;

    public static int src_screens_my_assets_device = 2131231212;

    public static int src_screens_my_assets_parent = 2131231213;

    public static int src_screens_my_assets_switch = 2131231214;

    public static int src_screens_my_assets_trianglearrow = 2131231215;

    public static int src_screens_parentcontrol_assets_answer = 2131231216;

    public static int src_screens_parentcontrol_assets_cloud = 2131231217;

    public static int src_screens_parentcontrol_assets_dropdown = 2131231218;

    public static int src_screens_parentcontrol_assets_file = 2131231219;

    public static int src_screens_parentcontrol_assets_head = 2131231220;

    public static int src_screens_parentcontrol_assets_info = 2131231221;

    public static int src_screens_parentcontrol_assets_paintingmodal = 2131231222;

    public static int src_screens_parentcontrol_assets_puzzlemodal = 2131231223;

    public static int src_screens_parentcontrol_assets_read = 2131231224;

    public static int src_screens_parentcontrol_assets_readmodal = 2131231225;

    public static int src_screens_parentcontrol_assets_worksdispaly = 2131231226;

    public static int src_screens_parentcontrol_assets_worksdisplaymodal = 2131231227;

    public static int src_screens_parentmanage_assets_add = 2131231228;

    public static int src_screens_pdfviewer_assets_appicon = 2131231229;

    public static int src_screens_pdfviewer_assets_dingicon = 2131231230;

    public static int src_screens_pdfviewer_assets_downloadicon = 2131231231;

    public static int src_screens_pdfviewer_assets_printicon = 2131231232;

    public static int src_screens_pdfviewer_assets_qqicon = 2131231233;

    public static int src_screens_pdfviewer_assets_wxicon = 2131231234;

    public static int src_screens_praise_assets_audiopause = 2131231235;

    public static int src_screens_praise_assets_audioplay = 2131231236;

    public static int src_screens_praise_assets_bg = 2131231237;

    public static int src_screens_praise_assets_delete = 2131231238;

    public static int src_screens_praise_assets_microphone = 2131231239;

    public static int src_screens_praise_assets_microphoneactive = 2131231240;

    public static int src_screens_praise_assets_praiseimgbg = 2131231241;

    public static int src_screens_praise_assets_praiseimgcontent = 2131231242;

    public static int src_screens_praise_assets_tip = 2131231243;

    public static int src_screens_praise_assets_voicegif = 2131231244;

    public static int src_screens_praise_assets_voicestatic = 2131231245;

    public static int src_screens_praise_assets_voicewavegif = 2131231246;

    public static int src_screens_praise_assets_voicewavestatic = 2131231247;

    public static int src_screens_register_assets_addicon = 2131231248;

    public static int src_screens_register_assets_boy = 2131231249;

    public static int src_screens_register_assets_boyactive = 2131231250;

    public static int src_screens_register_assets_girl = 2131231251;

    public static int src_screens_register_assets_girlactive = 2131231252;

    public static int src_screens_report_assets_aiarrow = 2131231253;

    public static int src_screens_report_assets_aiteacher = 2131231254;

    public static int src_screens_report_assets_aititle = 2131231255;

    public static int src_screens_report_assets_animation_s_images_img_0 = 2131231256;

    public static int src_screens_report_assets_animation_s_images_img_1 = 2131231257;

    public static int src_screens_report_assets_animation_s_images_img_2 = 2131231258;

    public static int src_screens_report_assets_animation_s_images_img_3 = 2131231259;

    public static int src_screens_report_assets_animation_ss_images_img_0 = 2131231260;

    public static int src_screens_report_assets_animation_ss_images_img_1 = 2131231261;

    public static int src_screens_report_assets_animation_ss_images_img_2 = 2131231262;

    public static int src_screens_report_assets_animation_ss_images_img_3 = 2131231263;

    public static int src_screens_report_assets_animation_sss_images_img_0 = 2131231264;

    public static int src_screens_report_assets_animation_sss_images_img_1 = 2131231265;

    public static int src_screens_report_assets_animation_sss_images_img_2 = 2131231266;

    public static int src_screens_report_assets_animation_sss_images_img_3 = 2131231267;

    public static int src_screens_report_assets_arrow = 2131231268;

    public static int src_screens_report_assets_arrowdown = 2131231269;

    public static int src_screens_report_assets_arrowthin = 2131231270;

    public static int src_screens_report_assets_arrowup = 2131231271;

    public static int src_screens_report_assets_back = 2131231272;

    public static int src_screens_report_assets_book = 2131231273;

    public static int src_screens_report_assets_close = 2131231274;

    public static int src_screens_report_assets_corner = 2131231275;

    public static int src_screens_report_assets_downicon = 2131231276;

    public static int src_screens_report_assets_examreport = 2131231277;

    public static int src_screens_report_assets_icon1 = 2131231278;

    public static int src_screens_report_assets_icon2 = 2131231279;

    public static int src_screens_report_assets_icon4 = 2131231280;

    public static int src_screens_report_assets_icon5 = 2131231281;

    public static int src_screens_report_assets_icon6 = 2131231282;

    public static int src_screens_report_assets_level = 2131231283;

    public static int src_screens_report_assets_paper = 2131231284;

    public static int src_screens_report_assets_praise = 2131231285;

    public static int src_screens_report_assets_praised = 2131231286;

    public static int src_screens_report_assets_s = 2131231287;

    public static int src_screens_report_assets_speak = 2131231288;

    public static int src_screens_report_assets_ss = 2131231289;

    public static int src_screens_report_assets_sss = 2131231290;

    public static int src_screens_report_assets_stargray = 2131231291;

    public static int src_screens_report_assets_starlight = 2131231292;

    public static int src_screens_report_assets_time = 2131231293;

    public static int src_screens_scanner_assets_back = 2131231294;

    public static int src_screens_scanner_assets_bg = 2131231295;

    public static int src_screens_scanner_assets_scan = 2131231296;

    public static int src_screens_setup_assets_arrow = 2131231297;

    public static int src_screens_sitposture_assets_boy = 2131231298;

    public static int src_screens_sitposture_assets_girl = 2131231299;

    public static int src_screens_sitposture_assets_headerbg = 2131231300;

    public static int src_screens_sitposture_assets_line = 2131231301;

    public static int src_screens_trtc_assets_accepting = 2131231302;

    public static int src_screens_trtc_assets_audio = 2131231303;

    public static int src_screens_trtc_assets_back = 2131231304;

    public static int src_screens_trtc_assets_cameraoff = 2131231305;

    public static int src_screens_trtc_assets_cameraon = 2131231306;

    public static int src_screens_trtc_assets_hangon = 2131231307;

    public static int src_screens_trtc_assets_hangup = 2131231308;

    public static int src_screens_trtc_assets_microphoneoff = 2131231309;

    public static int src_screens_trtc_assets_microphoneon = 2131231310;

    public static int src_screens_trtc_assets_speakeroff = 2131231311;

    public static int src_screens_trtc_assets_speakeron = 2131231312;

    public static int src_screens_trtc_assets_switchcamera = 2131231313;

    public static int src_screens_trtc_assets_video = 2131231314;

    public static int src_screens_trtc_remotestudy_assets_back = 2131231315;

    public static int src_screens_trtc_remotestudy_assets_device = 2131231316;

    public static int src_screens_trtc_remotestudy_assets_direction = 2131231317;

    public static int src_screens_trtc_remotestudy_assets_loading = 2131231318;

    public static int src_screens_trtc_remotestudy_assets_phone = 2131231319;

    public static int src_screens_trtc_remotestudy_assets_unallow = 2131231320;

    public static int src_screens_trtccall_assets_cameraoff = 2131231321;

    public static int src_screens_trtccall_assets_cameraon = 2131231322;

    public static int src_screens_trtccall_assets_hangup = 2131231323;

    public static int src_screens_trtccall_assets_microphoneoff = 2131231324;

    public static int src_screens_trtccall_assets_microphoneon = 2131231325;

    public static int src_screens_trtccall_assets_speakeroff = 2131231326;

    public static int src_screens_trtccall_assets_speakeron = 2131231327;

    public static int src_screens_trtccall_assets_switchcamera = 2131231328;

    public static int src_screens_trtcincomingcall_assets_cameraoff = 2131231329;

    public static int src_screens_trtcincomingcall_assets_cameraon = 2131231330;

    public static int src_screens_trtcincomingcall_assets_hangon = 2131231331;

    public static int src_screens_trtcincomingcall_assets_hangup = 2131231332;

    public static int src_screens_trtcincomingcall_assets_microphoneoff = 2131231333;

    public static int src_screens_trtcincomingcall_assets_microphoneon = 2131231334;

    public static int src_screens_trtcincomingcall_assets_speakeroff = 2131231335;

    public static int src_screens_trtcincomingcall_assets_speakeron = 2131231336;

    public static int src_screens_trtcincomingcall_assets_switchcamera = 2131231337;

    public static int src_screens_trtcincomingcalldemo_assets_cameraoff = 2131231338;

    public static int src_screens_trtcincomingcalldemo_assets_cameraon = 2131231339;

    public static int src_screens_trtcincomingcalldemo_assets_hangon = 2131231340;

    public static int src_screens_trtcincomingcalldemo_assets_hangup = 2131231341;

    public static int src_screens_trtcincomingcalldemo_assets_microphoneoff = 2131231342;

    public static int src_screens_trtcincomingcalldemo_assets_microphoneon = 2131231343;

    public static int src_screens_trtcincomingcalldemo_assets_speakeroff = 2131231344;

    public static int src_screens_trtcincomingcalldemo_assets_speakeron = 2131231345;

    public static int src_screens_trtcincomingcalldemo_assets_switchcamera = 2131231346;

    public static int src_screens_usecontrol_assets_addicon = 2131231347;

    public static int src_screens_usecontrol_assets_arrow = 2131231348;

    public static int src_screens_usecontrol_assets_editicon = 2131231349;

    public static int src_screens_usecontrol_assets_loading = 2131231350;

    public static int src_screens_usecontrol_assets_lock = 2131231351;

    public static int src_screens_usetrack_assets_arrow = 2131231352;

    public static int src_screens_usetrack_assets_calendar = 2131231353;

    public static int src_screens_usetrack_assets_line = 2131231354;

    public static int src_screens_usetrack_assets_longline = 2131231355;

    public static int src_screens_usetrack_assets_shortline = 2131231356;

    public static int src_theme_assets_images_colorswatch = 2131231357;

    public static int src_theme_assets_images_send = 2131231358;

    public static int src_theme_assets_images_tom_dark = 2131231359;

    public static int src_theme_assets_images_tom_light = 2131231360;

    public static int src_theme_assets_images_translate = 2131231361;

    public static int white = 2131231407;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427398;

    public static int react_native_inspector_proxy_port = 2131427399;
  }

  public static final class layout {
    private layout() {}

    public static int launch_screen = 2131558463;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;
  }

  public static final class raw {
    private raw() {}

    public static int ringtone = 2131820544;
  }

  public static final class string {
    private string() {}

    public static int ENV = 2131886084;

    public static int app_name = 2131886117;

    public static int build_config_package = 2131886125;

    public static int xiaomi_app_id = 2131886429;

    public static int xiaomi_app_key = 2131886430;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951628;

    public static int SplashTheme = 2131952054;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132082688;

    public static int network_security_config = 2132082693;
  }
}
