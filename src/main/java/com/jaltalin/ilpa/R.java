package com.jaltalin.ilpa;

public final class R {
    public static final class attr {
        public static final int font = 2130771968;
        public static final int fontProviderAuthority = 2130771969;
        public static final int fontProviderCerts = 2130771970;
        public static final int fontProviderFetchStrategy = 2130771971;
        public static final int fontProviderFetchTimeout = 2130771972;
        public static final int fontProviderPackage = 2130771973;
        public static final int fontProviderQuery = 2130771974;
        public static final int fontStyle = 2130771975;
        public static final int fontWeight = 2130771976;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130837504;
    }

    public static final class color {
        public static final int black = 2130903040;
        public static final int blue = 2130903041;
        public static final int notification_action_color_filter = 2130903042;
        public static final int notification_icon_bg_color = 2130903043;
        public static final int notification_material_background_media_default_color = 2130903044;
        public static final int primary_text_default_material_dark = 2130903045;
        public static final int ripple_material_light = 2130903046;
        public static final int secondary_text_default_material_dark = 2130903047;
        public static final int secondary_text_default_material_light = 2130903048;
        public static final int toolbar_bottom = 2130903049;
        public static final int toolbar_top = 2130903050;
        public static final int white = 2130903051;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2130968576;
        public static final int compat_button_inset_vertical_material = 2130968577;
        public static final int compat_button_padding_horizontal_material = 2130968578;
        public static final int compat_button_padding_vertical_material = 2130968579;
        public static final int compat_control_corner_material = 2130968580;
        public static final int notification_action_icon_size = 2130968581;
        public static final int notification_action_text_size = 2130968582;
        public static final int notification_big_circle_margin = 2130968583;
        public static final int notification_content_margin_start = 2130968584;
        public static final int notification_large_icon_height = 2130968585;
        public static final int notification_large_icon_width = 2130968586;
        public static final int notification_main_column_padding_top = 2130968587;
        public static final int notification_media_narrow_margin = 2130968588;
        public static final int notification_right_icon_size = 2130968589;
        public static final int notification_right_side_padding_top = 2130968590;
        public static final int notification_small_icon_background_padding = 2130968591;
        public static final int notification_small_icon_size_as_large = 2130968592;
        public static final int notification_subtext_size = 2130968593;
        public static final int notification_top_pad = 2130968594;
        public static final int notification_top_pad_large_text = 2130968595;
    }

    public static final class drawable {
        public static final int alert = 2131034112;
        public static final int audio = 2131034113;
        public static final int audio_click = 2131034114;
        public static final int audio_icon = 2131034115;
        public static final int audio_ocean = 2131034116;
        public static final int audio_voice = 2131034117;
        public static final int audiobtn = 2131034118;
        public static final int author = 2131034119;
        public static final int bacground_img = 2131034120;
        public static final int bacground_img_2 = 2131034121;
        public static final int back_button = 2131034122;
        public static final int back_button_click = 2131034123;
        public static final int backbtn = 2131034124;
        public static final int black__bar = 2131034125;
        public static final int blue_sky_background = 2131034126;
        public static final int btmgrassimg = 2131034127;
        public static final int btn_darkblue = 2131034128;
        public static final int btn_glass = 2131034129;
        public static final int btn_play = 2131034130;
        public static final int button_background = 2131034131;
        public static final int cool = 2131034132;
        public static final int footer_bar = 2131034133;
        public static final int glassbtn = 2131034134;
        public static final int home = 2131034135;
        public static final int home_click = 2131034136;
        public static final int homebtn = 2131034137;
        public static final int ic_launcher = 2131034138;
        public static final int img__pause = 2131034139;
        public static final int img__pause_16 = 2131034140;
        public static final int img__play = 2131034141;
        public static final int img__play_16 = 2131034142;
        public static final int img_seekbar_bg = 2131034143;
        public static final int img_seekbar_progress_blue = 2131034144;
        public static final int logo = 2131034145;
        public static final int logonosm = 2131034146;
        public static final int middle = 2131034147;
        public static final int middle_1 = 2131034148;
        public static final int more = 2131034149;
        public static final int more_click = 2131034150;
        public static final int morebtn = 2131034151;
        public static final int notification_action_background = 2131034152;
        public static final int notification_bg = 2131034153;
        public static final int notification_bg_low = 2131034154;
        public static final int notification_bg_low_normal = 2131034155;
        public static final int notification_bg_low_pressed = 2131034156;
        public static final int notification_bg_normal = 2131034157;
        public static final int notification_bg_normal_pressed = 2131034158;
        public static final int notification_icon_background = 2131034159;
        public static final int notification_template_icon_bg = 2131034160;
        public static final int notification_template_icon_low_bg = 2131034161;
        public static final int notification_tile_bg = 2131034162;
        public static final int notify_panel_notification_icon_bg = 2131034163;
        public static final int pa_video_1 = 2131034164;
        public static final int pa_video_2 = 2131034165;
        public static final int pa_video_3 = 2131034166;
        public static final int right_arrow = 2131034167;
        public static final int seek_handler = 2131034168;
        public static final int seek_handler_large = 2131034169;
        public static final int seek_handler_small = 2131034170;
        public static final int seekbar_progress = 2131034171;
        public static final int seekbar_progress_bg = 2131034172;
        public static final int sky_large = 2131034173;
        public static final int sky_large_1 = 2131034174;
        public static final int splash = 2131034175;
        public static final int symptoms = 2131034176;
        public static final int vid1 = 2131034177;
        public static final int vid2 = 2131034178;
        public static final int vid3 = 2131034179;
        public static final int video = 2131034180;
        public static final int video_click = 2131034181;
        public static final int video_icon = 2131034182;
        public static final int videobtn = 2131034183;
    }

    public static final class id {
        public static final int action0 = 2131099648;
        public static final int action_container = 2131099649;
        public static final int action_divider = 2131099650;
        public static final int action_image = 2131099651;
        public static final int action_text = 2131099652;
        public static final int actions = 2131099653;
        public static final int async = 2131099654;
        public static final int blocking = 2131099655;
        public static final int btn__Play = 2131099656;
        public static final int btn__Play_1 = 2131099657;
        public static final int btn__Play_2 = 2131099658;
        public static final int btn__Play_3 = 2131099659;
        public static final int btn__Play_4 = 2131099660;
        public static final int btn__Play_5 = 2131099661;
        public static final int btn__abt = 2131099662;
        public static final int btn__atips = 2131099663;
        public static final int btn__audio = 2131099664;
        public static final int btn__audio01 = 2131099665;
        public static final int btn__audio02 = 2131099666;
        public static final int btn__audio03 = 2131099667;
        public static final int btn__back = 2131099668;
        public static final int btn__more_tips = 2131099669;
        public static final int btn__qsteps = 2131099670;
        public static final int btn__qtips = 2131099671;
        public static final int btn__terms = 2131099672;
        public static final int btn__video = 2131099673;
        public static final int btn__video01 = 2131099674;
        public static final int btn__video02 = 2131099675;
        public static final int btn__video03 = 2131099676;
        public static final int btn__video_to_deal = 2131099677;
        public static final int cancel_action = 2131099678;
        public static final int cancelbtn = 2131099679;
        public static final int chronometer = 2131099680;
        public static final int container = 2131099681;
        public static final int end_padder = 2131099682;
        public static final int forever = 2131099683;
        public static final int icon = 2131099684;
        public static final int icon_group = 2131099685;
        public static final int img__middle = 2131099686;
        public static final int img__top = 2131099687;
        public static final int img__video = 2131099688;
        public static final int info = 2131099689;
        public static final int italic = 2131099690;
        public static final int lin001 = 2131099691;
        public static final int lin002 = 2131099692;
        public static final int lin003 = 2131099693;
        public static final int lin004 = 2131099694;
        public static final int lin005 = 2131099695;
        public static final int lin__addlay = 2131099696;
        public static final int lin__top = 2131099697;
        public static final int line1 = 2131099698;
        public static final int line3 = 2131099699;
        public static final int media_actions = 2131099700;
        public static final int normal = 2131099701;
        public static final int nothanksbtn = 2131099702;
        public static final int notification_background = 2131099703;
        public static final int notification_main_column = 2131099704;
        public static final int notification_main_column_container = 2131099705;
        public static final int rbo__audio = 2131099706;
        public static final int rbo__home = 2131099707;
        public static final int rbo__more = 2131099708;
        public static final int rbo__video = 2131099709;
        public static final int rg = 2131099710;
        public static final int right_icon = 2131099711;
        public static final int right_side = 2131099712;
        public static final int rptext = 2131099713;
        public static final int scrollview01 = 2131099714;
        public static final int songCurrentDurationLabel = 2131099715;
        public static final int songCurrentDurationLabel_1 = 2131099716;
        public static final int songCurrentDurationLabel_2 = 2131099717;
        public static final int songCurrentDurationLabel_3 = 2131099718;
        public static final int songCurrentDurationLabel_4 = 2131099719;
        public static final int songCurrentDurationLabel_5 = 2131099720;
        public static final int songProgressBar = 2131099721;
        public static final int songProgressBar_1 = 2131099722;
        public static final int songProgressBar_2 = 2131099723;
        public static final int songProgressBar_3 = 2131099724;
        public static final int songProgressBar_4 = 2131099725;
        public static final int songProgressBar_5 = 2131099726;
        public static final int songTotalDurationLabel = 2131099727;
        public static final int songTotalDurationLabel_1 = 2131099728;
        public static final int songTotalDurationLabel_2 = 2131099729;
        public static final int songTotalDurationLabel_3 = 2131099730;
        public static final int songTotalDurationLabel_4 = 2131099731;
        public static final int songTotalDurationLabel_5 = 2131099732;
        public static final int status_bar_latest_event_content = 2131099733;
        public static final int submitbtn = 2131099734;
        public static final int text = 2131099735;
        public static final int text001 = 2131099736;
        public static final int text002 = 2131099737;
        public static final int text2 = 2131099738;
        public static final int text__desc = 2131099739;
        public static final int text__title = 2131099740;
        public static final int time = 2131099741;
        public static final int title = 2131099742;
        public static final int txt__abt01 = 2131099743;
        public static final int txt__abt02 = 2131099744;
        public static final int txt__audio_anxiety_desc = 2131099745;
        public static final int txt__audio_anxiety_fttext = 2131099746;
        public static final int txt__audio_anxiety_hdtext = 2131099747;
        public static final int txt__audio_anxiety_title = 2131099748;
        public static final int txt__audio_disclaim = 2131099749;
        public static final int txt__audio_relax_que1 = 2131099750;
        public static final int txt__audio_relax_que2 = 2131099751;
        public static final int txt__disclaimer = 2131099752;
        public static final int txt__loading = 2131099753;
        public static final int txt__loading_1 = 2131099754;
        public static final int txt__loading_2 = 2131099755;
        public static final int txt__loading_3 = 2131099756;
        public static final int txt__loading_4 = 2131099757;
        public static final int txt__loading_5 = 2131099758;
        public static final int txt__note = 2131099759;
        public static final int txt__qsteps_text = 2131099760;
        public static final int txt__relax_tunes_fttext = 2131099761;
        public static final int txt__relax_tunes_hdtext = 2131099762;
        public static final int view001 = 2131099763;
        public static final int view002 = 2131099764;
        public static final int view003 = 2131099765;
        public static final int view004 = 2131099766;
        public static final int view005 = 2131099767;
        public static final int view006 = 2131099768;
        public static final int vscontainer = 2131099769;
        public static final int wb__frame = 2131099770;
        public static final int wb__video = 2131099771;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131165184;
        public static final int status_bar_notification_info_maxnum = 2131165185;
    }

    public static final class layout {
        public static final int act__advs = 2131230720;
        public static final int act__audio = 2131230721;
        public static final int act__audio_anxiety = 2131230722;
        public static final int act__audio_relaxation = 2131230723;
        public static final int act__home = 2131230724;
        public static final int act__more = 2131230725;
        public static final int act__playvideo = 2131230726;
        public static final int act__qtips = 2131230727;
        public static final int act__relaxationtunes = 2131230728;
        public static final int act__splash = 2131230729;
        public static final int act__video = 2131230730;
        public static final int footermenu = 2131230731;
        public static final int header = 2131230732;
        public static final int lay__about = 2131230733;
        public static final int lay__audio_anxiety = 2131230734;
        public static final int lay__audio_relax = 2131230735;
        public static final int lay__moretips = 2131230736;
        public static final int lay__moretips_no_conn = 2131230737;
        public static final int lay__qsteps = 2131230738;
        public static final int lay__terms = 2131230739;
        public static final int notification_action = 2131230740;
        public static final int notification_action_tombstone = 2131230741;
        public static final int notification_media_action = 2131230742;
        public static final int notification_media_cancel_action = 2131230743;
        public static final int notification_template_big_media = 2131230744;
        public static final int notification_template_big_media_custom = 2131230745;
        public static final int notification_template_big_media_narrow = 2131230746;
        public static final int notification_template_big_media_narrow_custom = 2131230747;
        public static final int notification_template_custom_big = 2131230748;
        public static final int notification_template_icon_group = 2131230749;
        public static final int notification_template_lines_media = 2131230750;
        public static final int notification_template_media = 2131230751;
        public static final int notification_template_media_custom = 2131230752;
        public static final int notification_template_part_chronometer = 2131230753;
        public static final int notification_template_part_time = 2131230754;
        public static final int pop__rating = 2131230755;
    }

    public static final class raw {
        public static final int relaxationpanic = 2131296256;
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int nointernet = 2131361793;
        public static final int ok = 2131361794;
        public static final int status_bar_notification_info_overflow = 2131361795;
        public static final int str__about_user = 2131361796;
        public static final int str__about_user_desc = 2131361797;
        public static final int str__abt = 2131361798;
        public static final int str__abt_me = 2131361799;
        public static final int str__atips = 2131361800;
        public static final int str__audio = 2131361801;
        public static final int str__audio_anxiety_desc = 2131361802;
        public static final int str__audio_anxiety_title = 2131361803;
        public static final int str__audio_disclaim = 2131361804;
        public static final int str__audio_other_desc = 2131361805;
        public static final int str__audio_other_title = 2131361806;
        public static final int str__audio_relax_desc = 2131361807;
        public static final int str__audio_relax_que1 = 2131361808;
        public static final int str__audio_relax_que1_ans = 2131361809;
        public static final int str__audio_relax_que2 = 2131361810;
        public static final int str__audio_relax_que2_ans = 2131361811;
        public static final int str__audio_relax_title = 2131361812;
        public static final int str__home = 2131361813;
        public static final int str__intro = 2131361814;
        public static final int str__loading = 2131361815;
        public static final int str__more = 2131361816;
        public static final int str__more_tips_desc = 2131361817;
        public static final int str__more_tips_privacy = 2131361818;
        public static final int str__more_tips_title = 2131361819;
        public static final int str__mtips = 2131361820;
        public static final int str__nothanks = 2131361821;
        public static final int str__part1 = 2131361822;
        public static final int str__part2 = 2131361823;
        public static final int str__part3 = 2131361824;
        public static final int str__part4 = 2131361825;
        public static final int str__qtips = 2131361826;
        public static final int str__quick_tips_desc = 2131361827;
        public static final int str__quick_tips_title = 2131361828;
        public static final int str__ratenow = 2131361829;
        public static final int str__ratetext = 2131361830;
        public static final int str__relax_audio_1 = 2131361831;
        public static final int str__relax_audio_2 = 2131361832;
        public static final int str__relax_audio_3 = 2131361833;
        public static final int str__relax_audio_4 = 2131361834;
        public static final int str__remindlater = 2131361835;
        public static final int str__terms = 2131361836;
        public static final int str__terms_dis_desc = 2131361837;
        public static final int str__terms_dis_title = 2131361838;
        public static final int str__video = 2131361839;
        public static final int str__video_desclaim = 2131361840;
        public static final int str__video_to_deal = 2131361841;
        public static final int str__video_wiki = 2131361842;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int TextAppearance_Compat_Notification = 2131427330;
        public static final int TextAppearance_Compat_Notification_Info = 2131427331;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427332;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427333;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427334;
        public static final int TextAppearance_Compat_Notification_Media = 2131427335;
        public static final int TextAppearance_Compat_Notification_Time = 2131427336;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427337;
        public static final int TextAppearance_Compat_Notification_Title = 2131427338;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427339;
        public static final int Widget_Compat_NotificationActionContainer = 2131427340;
        public static final int Widget_Compat_NotificationActionText = 2131427341;
        public static final int text__home = 2131427342;
        public static final int view__home = 2131427343;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974
        };
        public static final int[] FontFamilyFont = {
                2130771968, 2130771975, 2130771976
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
