package com.bririvia.sidaquizapp;

public final class R {
  private R() {}

  public static final class color {
    public static final int backgroundApp = 0x7f06001d;

    public static final int colorBackground = 0x7f060030;

    private color() {}
  }

  public static final class drawable {
    public static final int aggiornamento_store_dark = 0x7f080056;

    public static final int aggiornamento_store_light = 0x7f080057;

    public static final int audio_play_dark = 0x7f080058;

    public static final int audio_play_light = 0x7f080059;

    public static final int audio_stop_dark = 0x7f08005a;

    public static final int audio_stop_light = 0x7f08005b;

    public static final int auto_guida_black = 0x7f08005c;

    public static final int auto_guida_blue = 0x7f08005d;

    public static final int auto_guida_white = 0x7f08005e;

    public static final int background_podcast_player = 0x7f08005f;

    public static final int bandiera_fra_audio = 0x7f080060;

    public static final int bandiera_ita_audio = 0x7f080061;

    public static final int bandiera_ted_audio = 0x7f080062;

    public static final int bar_code_scanner = 0x7f080063;

    public static final int button_extra_dark = 0x7f08006c;

    public static final int button_extra_light = 0x7f08006d;

    public static final int checklist_sheet = 0x7f08006e;

    public static final int circle = 0x7f08006f;

    public static final int comment_ministeriali = 0x7f080070;

    public static final int componente_192__7 = 0x7f080086;

    public static final int connection_error_dark = 0x7f080087;

    public static final int connection_error_light = 0x7f080088;

    public static final int connection_error_popup_dark = 0x7f080089;

    public static final int connection_error_popup_light = 0x7f08008a;

    public static final int delete_bin = 0x7f08008b;

    public static final int error_level2 = 0x7f08008c;

    public static final int error_level3 = 0x7f08008d;

    public static final int error_level4 = 0x7f08008e;

    public static final int error_level5 = 0x7f08008f;

    public static final int face = 0x7f0800e1;

    public static final int facsimile_ministeriale = 0x7f0800e2;

    public static final int facsimile_ministeriale_preview = 0x7f0800e3;

    public static final int facsimile_sida = 0x7f0800e4;

    public static final int facsimile_sida_preview = 0x7f0800e5;

    public static final int flag_ic_ar = 0x7f0800e6;

    public static final int flag_ic_ci = 0x7f0800e7;

    public static final int flag_ic_de = 0x7f0800e8;

    public static final int flag_ic_en = 0x7f0800e9;

    public static final int flag_ic_es = 0x7f0800ea;

    public static final int flag_ic_fr = 0x7f0800eb;

    public static final int flag_ic_it = 0x7f0800ec;

    public static final int flag_ic_ru = 0x7f0800ed;

    public static final int group_selected_default_icon = 0x7f0801f0;

    public static final int group_unselected_default_icon = 0x7f0801f1;

    public static final int ic_ab = 0x7f0800f1;

    public static final int ic_adr = 0x7f0800f2;

    public static final int ic_agenda = 0x7f0800f3;

    public static final int ic_agenda_bianco = 0x7f0800f4;

    public static final int ic_agenda_guida_bianca = 0x7f0800f5;

    public static final int ic_agenda_guida_blu = 0x7f0800f6;

    public static final int ic_agenda_guida_nero = 0x7f0800f7;

    public static final int ic_agenda_nero = 0x7f0800f8;

    public static final int ic_am = 0x7f0800f9;

    public static final int ic_apc = 0x7f0800fa;

    public static final int ic_argomento = 0x7f0800fb;

    public static final int ic_audio = 0x7f0800fc;

    public static final int ic_audio_muted = 0x7f0800fd;

    public static final int ic_aula = 0x7f0800fe;

    public static final int ic_aula_bianco = 0x7f0800ff;

    public static final int ic_autoscuola = 0x7f080100;

    public static final int ic_autoscuola_bianco = 0x7f080101;

    public static final int ic_avanti_light = 0x7f080102;

    public static final int ic_avanti_quiz = 0x7f080103;

    public static final int ic_back_dark = 0x7f080104;

    public static final int ic_back_light = 0x7f080105;

    public static final int ic_barcode = 0x7f080106;

    public static final int ic_candidato = 0x7f08010d;

    public static final int ic_candidato_dark = 0x7f08010e;

    public static final int ic_candidato_patente = 0x7f08010f;

    public static final int ic_close_dark = 0x7f080110;

    public static final int ic_close_light = 0x7f080111;

    public static final int ic_completa_scheda = 0x7f080112;

    public static final int ic_completa_scheda_light = 0x7f080113;

    public static final int ic_cqc = 0x7f080114;

    public static final int ic_dizionario_quiz_light = 0x7f080115;

    public static final int ic_dizionario_quiz_w = 0x7f080116;

    public static final int ic_email = 0x7f080117;

    public static final int ic_fac_simili_default = 0x7f080118;

    public static final int ic_generic_podcast = 0x7f080119;

    public static final int ic_home = 0x7f08011a;

    public static final int ic_home_bianco = 0x7f08011b;

    public static final int ic_kb = 0x7f08011c;

    public static final int ic_launcher_background = 0x7f08011d;

    public static final int ic_launcher_foreground = 0x7f08011e;

    public static final int ic_lingua_quiz_dark = 0x7f08011f;

    public static final int ic_lingua_quiz_dark_clicked = 0x7f080120;

    public static final int ic_lingua_quiz_light = 0x7f080121;

    public static final int ic_lingua_quiz_light_clicked = 0x7f080122;

    public static final int ic_lingua_quiz_w = 0x7f080123;

    public static final int ic_lock = 0x7f080124;

    public static final int ic_locked = 0x7f080125;

    public static final int ic_modifica_utente = 0x7f080126;

    public static final int ic_modifica_utente_dark = 0x7f080127;

    public static final int ic_nau = 0x7f080128;

    public static final int ic_no_code = 0x7f080129;

    public static final int ic_qr_code = 0x7f08012d;

    public static final int ic_qrcode_bianco = 0x7f08012e;

    public static final int ic_quiz = 0x7f08012f;

    public static final int ic_quiz_autoscuola = 0x7f080130;

    public static final int ic_quiz_autoscuola_dark = 0x7f080131;

    public static final int ic_quiz_bianco = 0x7f080132;

    public static final int ic_quiz_difficili = 0x7f080133;

    public static final int ic_quizimage = 0x7f080134;

    public static final int ic_quizreminder = 0x7f080135;

    public static final int ic_raggruppa_205 = 0x7f080136;

    public static final int ic_ripasso_errori = 0x7f080137;

    public static final int ic_scanner = 0x7f080138;

    public static final int ic_scanner_button = 0x7f080139;

    public static final int ic_scanner_dark = 0x7f08013a;

    public static final int ic_scanner_open = 0x7f08013b;

    public static final int ic_show_correction = 0x7f08013c;

    public static final int ic_show_image = 0x7f08013d;

    public static final int ic_statistiche = 0x7f08013e;

    public static final int ic_sup = 0x7f08013f;

    public static final int ic_tutorial = 0x7f080140;

    public static final int ic_video_1 = 0x7f080141;

    public static final int ic_video_2 = 0x7f080142;

    public static final int ic_video_3 = 0x7f080143;

    public static final int ic_video_5 = 0x7f080144;

    public static final int ic_video_6 = 0x7f080145;

    public static final int ic_video_7 = 0x7f080146;

    public static final int ic_video_8 = 0x7f080147;

    public static final int ic_videolezioni = 0x7f080148;

    public static final int ic_videolezioni_bianco = 0x7f080149;

    public static final int ic_vocabolario = 0x7f08014a;

    public static final int icon_notification = 0x7f08014c;

    public static final int interrotto_argomento = 0x7f08014d;

    public static final int interrotto_argomento_dark = 0x7f08014e;

    public static final int interrotto_custom = 0x7f08014f;

    public static final int interrotto_custom_dark = 0x7f080150;

    public static final int interrotto_difficile = 0x7f080151;

    public static final int interrotto_difficile_dark = 0x7f080152;

    public static final int interrotto_esame = 0x7f080153;

    public static final int interrotto_esame_dark = 0x7f080154;

    public static final int istruttore_black = 0x7f080155;

    public static final int istruttore_blue = 0x7f080156;

    public static final int istruttore_dark = 0x7f080157;

    public static final int logo_ministero = 0x7f080158;

    public static final int logo_sida_bianco = 0x7f080159;

    public static final int logo_sida_blu = 0x7f08015a;

    public static final int marketing_quizapp = 0x7f08015b;

    public static final int message = 0x7f0801a8;

    public static final int no_connection_dark = 0x7f0801a9;

    public static final int no_connection_light = 0x7f0801aa;

    public static final int no_image = 0x7f0801ab;

    public static final int passkey = 0x7f0801b9;

    public static final int placeholder_aula_interattiva = 0x7f0801ba;

    public static final int placeholder_aula_interattiva_dark = 0x7f0801bb;

    public static final int placeholder_app_600 = 0x7f0801f2;

    public static final int position_svg = 0x7f0801bc;

    public static final int qr_code_scanner = 0x7f0801bd;

    public static final int qrcode_background_dark = 0x7f0801be;

    public static final int qrcode_background_light = 0x7f0801bf;

    public static final int quiz_translate = 0x7f0801c0;

    public static final int quizapp_icon = 0x7f0801c1;

    public static final int quizappbianco = 0x7f0801c2;

    public static final int quizappblu = 0x7f0801c3;

    public static final int registra_codice_dark = 0x7f0801c4;

    public static final int registra_codice_light = 0x7f0801c5;

    public static final int segnalibro = 0x7f0801c6;

    public static final int segnalibro_riepilogo = 0x7f0801c7;

    public static final int setting_agenda_reminder = 0x7f0801c8;

    public static final int setting_audio_off = 0x7f0801c9;

    public static final int setting_audio_on = 0x7f0801ca;

    public static final int setting_dictionary = 0x7f0801cb;

    public static final int setting_image = 0x7f0801cc;

    public static final int setting_privacy = 0x7f0801cd;

    public static final int setting_quiz_reminder = 0x7f0801ce;

    public static final int sfondo_home_dark = 0x7f0801cf;

    public static final int sfondo_home_light = 0x7f0801d0;

    public static final int sfondo_informazione_agenda_dark = 0x7f0801d1;

    public static final int sfondo_informazione_agenda_light = 0x7f0801d2;

    public static final int sfondo_informazione_autoscuola_dark = 0x7f0801d3;

    public static final int sfondo_informazione_autoscuola_light = 0x7f0801d4;

    public static final int sfondo_informazione_quiz_dark = 0x7f0801d5;

    public static final int sfondo_informazione_quiz_light = 0x7f0801d6;

    public static final int sfondo_informazione_videolezioni_dark = 0x7f0801d7;

    public static final int sfondo_informazione_videolezioni_light = 0x7f0801d8;

    public static final int sfondo_splash_dark = 0x7f0801d9;

    public static final int sfondo_splash_dark_15x = 0x7f0801da;

    public static final int sfondo_splash_light = 0x7f0801db;

    public static final int shield_lock = 0x7f0801dc;

    public static final int social_apple_button = 0x7f0801dd;

    public static final int social_facebook = 0x7f0801de;

    public static final int social_facebook_button = 0x7f0801df;

    public static final int social_google_button = 0x7f0801e0;

    public static final int social_instagram = 0x7f0801e1;

    public static final int social_whatsapp = 0x7f0801e2;

    public static final int sup0 = 0x7f0801e3;

    public static final int sup1 = 0x7f0801e4;

    public static final int sup2 = 0x7f0801e5;

    public static final int sup3 = 0x7f0801e6;

    public static final int sup4 = 0x7f0801e7;

    public static final int sup5 = 0x7f0801e8;

    public static final int sup6 = 0x7f0801e9;

    public static final int tune_dark = 0x7f0801ed;

    public static final int tune_light = 0x7f0801ee;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int faq_loading_animation = 0x7f100000;

    private raw() {}
  }

  public static final class string {
    public static final int AGENDA_API_KEY = 0x7f110000;

    public static final int AGENDA_APPLICATION_ID = 0x7f110001;

    public static final int AGENDA_DATABASE_URL = 0x7f110002;

    public static final int AGENDA_TEST_API_KEY = 0x7f110003;

    public static final int AGENDA_TEST_APPLICATION_ID = 0x7f110004;

    public static final int AGENDA_TEST_DATABASE_URL = 0x7f110005;

    public static final int APPLE_SERVICE_ID = 0x7f110006;

    public static final int AULA_API_KEY = 0x7f110007;

    public static final int AULA_APPLICATION_ID = 0x7f110008;

    public static final int AULA_DATABASE_URL = 0x7f110009;

    public static final int AULA_TEST_API_KEY = 0x7f11000a;

    public static final int AULA_TEST_APPLICATION_ID = 0x7f11000b;

    public static final int AULA_TEST_DATABASE_URL = 0x7f11000c;

    public static final int AUTH_API_KEY = 0x7f11000d;

    public static final int AUTH_APPLICATION_ID = 0x7f11000e;

    public static final int AUTH_DATABASE_URL = 0x7f11000f;

    public static final int AUTH_TEST_API_KEY = 0x7f110010;

    public static final int AUTH_TEST_APPLICATION_ID = 0x7f110011;

    public static final int AUTH_TEST_DATABASE_URL = 0x7f110012;

    public static final int Registra_app = 0x7f110013;

    public static final int SERVICES_API_KEY = 0x7f110014;

    public static final int SERVICES_APPLICATION_ID = 0x7f110015;

    public static final int SERVICES_DATABASE_URL = 0x7f110016;

    public static final int SIDA_API_KEY = 0x7f110017;

    public static final int SchoolQuizTitle = 0x7f110018;

    public static final int app_name = 0x7f110037;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110041;

    public static final int cd_scorri_in_basso = 0x7f110100;

    public static final int default_web_client_id = 0x7f110058;

    public static final int facebook_app_id = 0x7f11009f;

    public static final int facebook_client_token = 0x7f1100a0;

    public static final int fb_login_protocol_scheme = 0x7f1100a4;

    public static final int firebase_database_url = 0x7f1100a6;

    public static final int gcm_defaultSenderId = 0x7f1100a7;

    public static final int google_api_key = 0x7f1100a8;

    public static final int google_app_id = 0x7f1100a9;

    public static final int google_client_id = 0x7f1100aa;

    public static final int google_crash_reporting_api_key = 0x7f1100ab;

    public static final int google_storage_bucket = 0x7f1100ac;

    public static final int project_id = 0x7f1100b7;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AppSplash = 0x7f120139;

    public static final int Theme_SidaQuizApp = 0x7f12013c;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140004;

    public static final int provider_paths = 0x7f140005;

    public static final int remote_config_defaults = 0x7f140006;

    private xml() {}
  }
}
