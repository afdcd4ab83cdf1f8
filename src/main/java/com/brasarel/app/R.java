package com.brasarel.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bottom_nav_colors = 2131099681;

        private color() {
        }
    }

    public static final class drawable {
        public static int bar_soundwave = 2131230841;
        public static int bg_bokeh_lights = 2131230842;
        public static int bg_circle_action_button = 2131230843;
        public static int bg_dropdown_menu = 2131230844;
        public static int bg_en_directo_badge = 2131230845;
        public static int bg_home_emanuel = 2131230846;
        public static int bg_home_gradient = 2131230847;
        public static int bg_host_ring = 2131230848;
        public static int bg_host_ring_mask = 2131230849;
        public static int bg_input = 2131230850;
        public static int bg_live_badge = 2131230851;
        public static int bg_main_background = 2131230852;
        public static int bg_mic_photo = 2131230853;
        public static int bg_news_card = 2131230854;
        public static int bg_noticias = 2131230855;
        public static int bg_pide_cancion = 2131230856;
        public static int bg_play_button = 2131230857;
        public static int bg_play_button_frame = 2131230858;
        public static int bg_play_glow = 2131230859;
        public static int bg_program_card = 2131230860;
        public static int bg_programacion = 2131230861;
        public static int bg_tab_selected = 2131230862;
        public static int bg_tab_unselected = 2131230863;
        public static int dot_active = 2131230896;
        public static int dot_inactive = 2131230897;
        public static int dot_live = 2131230898;
        public static int dot_live_white = 2131230899;
        public static int ic_back_arrow = 2131230982;
        public static int ic_bell = 2131230983;
        public static int ic_donation = 2131230992;
        public static int ic_event = 2131230993;
        public static int ic_exit = 2131230994;
        public static int ic_facebook = 2131230995;
        public static int ic_globe = 2131230996;
        public static int ic_instagram = 2131230997;
        public static int ic_launcher_background = 2131230999;
        public static int ic_lock = 2131231000;
        public static int ic_menu_hamburger = 2131231004;
        public static int ic_nav_calendar = 2131231009;
        public static int ic_nav_home = 2131231010;
        public static int ic_nav_more = 2131231011;
        public static int ic_nav_music = 2131231012;
        public static int ic_nav_news = 2131231013;
        public static int ic_on_air = 2131231014;
        public static int ic_podcast = 2131231015;
        public static int ic_restart = 2131231016;
        public static int ic_share = 2131231018;
        public static int ic_share_export = 2131231019;
        public static int ic_soundwave = 2131231020;
        public static int ic_tiktok = 2131231021;
        public static int ic_twitter = 2131231022;
        public static int ic_video = 2131231023;
        public static int ic_whatsapp = 2131231024;
        public static int ic_youtube = 2131231025;
        public static int img_audio_wave = 2131231026;
        public static int img_mic_studio = 2131231027;
        public static int logo_default = 2131231029;
        public static int overlay_dark_fade = 2131231111;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionButtonsRow = 2131361841;
        public static int actionFacebookButton = 2131361844;
        public static int actionInstagramButton = 2131361845;
        public static int actionWebsiteButton = 2131361847;
        public static int actionWhatsappButton = 2131361848;
        public static int actionYoutubeButton = 2131361849;
        public static int backButton = 2131361888;
        public static int bottomNav = 2131361896;
        public static int detailDate = 2131361954;
        public static int detailImage = 2131361955;
        public static int detailSummary = 2131361956;
        public static int detailTitle = 2131361957;
        public static int dropdownFacebookButton = 2131361974;
        public static int dropdownInstagramButton = 2131361975;
        public static int dropdownTiktokButton = 2131361976;
        public static int dropdownTwitterButton = 2131361977;
        public static int dropdownWhatsappButton = 2131361978;
        public static int dropdownYoutubeButton = 2131361979;
        public static int emptyState = 2131361990;
        public static int emptyStateSchedule = 2131361991;
        public static int emptyStateScheduleTitle = 2131361992;
        public static int fragmentContainer = 2131362068;
        public static int hostName = 2131362087;
        public static int hostPhoto = 2131362088;
        public static int hostsRecyclerView = 2131362089;
        public static int hostsSection = 2131362090;
        public static int layerMainBackground = 2131362110;
        public static int liveBadge = 2131362121;
        public static int liveDot = 2131362122;
        public static int liveTvButton = 2131362123;
        public static int logoImage = 2131362124;
        public static int menuButton = 2131362153;
        public static int menuNoticias = 2131362154;
        public static int menuPrivacidad = 2131362155;
        public static int menuReiniciar = 2131362156;
        public static int menuSalir = 2131362157;
        public static int navEventos = 2131362192;
        public static int navInicio = 2131362193;
        public static int navMas = 2131362194;
        public static int navPaginaWeb = 2131362195;
        public static int navPodcast = 2131362196;
        public static int nav_donacion = 2131362197;
        public static int nav_inicio = 2131362198;
        public static int nav_programacion = 2131362199;
        public static int nav_video = 2131362200;
        public static int newsDate = 2131362211;
        public static int newsImage = 2131362212;
        public static int newsRecyclerView = 2131362213;
        public static int newsSummary = 2131362214;
        public static int newsTitle = 2131362215;
        public static int notificationBellButton = 2131362221;
        public static int nowPlayingArt = 2131362225;
        public static int nowPlayingArtist = 2131362226;
        public static int nowPlayingCard = 2131362227;
        public static int nowPlayingTitle = 2131362228;
        public static int playPauseButton = 2131362262;
        public static int scheduleHostName = 2131362284;
        public static int scheduleHostPhoto = 2131362285;
        public static int scheduleProgramName = 2131362286;
        public static int scheduleRecyclerView = 2131362287;
        public static int scheduleTime = 2131362288;
        public static int sloganText = 2131362318;
        public static int splashLogo = 2131362327;
        public static int stationNameLine1 = 2131362344;
        public static int stationNameLine2 = 2131362345;
        public static int stationNameLine3 = 2131362346;
        public static int swipeRefresh = 2131362354;
        public static int swipeRefreshSchedule = 2131362355;
        public static int tabHoy = 2131362356;
        public static int tabManana = 2131362357;
        public static int videoPlayerView = 2131362414;
        public static int videoTitle = 2131362415;
        public static int webView = 2131362425;
        public static int webviewProgress = 2131362426;
        public static int webviewTitle = 2131362427;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_news_detail = 2131558429;
        public static int activity_splash = 2131558430;
        public static int activity_webview = 2131558431;
        public static int fragment_home = 2131558458;
        public static int fragment_mas = 2131558459;
        public static int fragment_noticias = 2131558460;
        public static int fragment_privacy_policy = 2131558461;
        public static int fragment_programacion = 2131558462;
        public static int fragment_video = 2131558463;
        public static int item_host_avatar = 2131558466;
        public static int item_news_card = 2131558467;
        public static int item_schedule_card = 2131558468;
        public static int popup_dropdown_menu = 2131558535;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int gcm_defaultSenderId = 2131951743;
        public static int google_api_key = 2131951744;
        public static int google_app_id = 2131951745;
        public static int google_crash_reporting_api_key = 2131951746;
        public static int google_storage_bucket = 2131951747;
        public static int project_id = 2131951862;

        private string() {
        }
    }

    public static final class style {
        public static int CircleImageStyle = 2132017442;
        public static int MoreMenuItem = 2132017495;
        public static int MoreMenuItemIcon = 2132017496;
        public static int MoreMenuItemLabel = 2132017497;
        public static int MoreMenuItemRow = 2132017498;
        public static int PrivacyBody = 2132017513;
        public static int PrivacySectionTitle = 2132017514;
        public static int RoundedSquareImageStyle = 2132017515;
        public static int SocialIcon = 2132017595;
        public static int Theme_BrasaRel = 2132017826;

        private style() {
        }
    }
}
