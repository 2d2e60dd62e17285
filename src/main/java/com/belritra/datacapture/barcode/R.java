package com.belritra.datacapture.barcode;

public final class R {

    public static final class color {
        public static final int barcode_unscanned_background = 2131099688;

        public static final int barcode_unscanned_background_alt = 2131099689;

        public static final int spark_scan_default_active_capture_button_background = 2131100272;

        public static final int spark_scan_default_active_handle_color = 2131100273;

        public static final int spark_scan_default_capture_button_background = 2131100274;

        public static final int spark_scan_default_handle_color = 2131100275;

        private color() {
        }
    }

    public static final class drawable {
        public static final int button_clear_highlights_background = 2131230820;

        public static final int button_clear_ripple = 2131230821;

        public static final int button_exit_ripple = 2131230822;

        public static final int button_fast_find_ripple = 2131230823;

        public static final int button_list_badge = 2131230824;

        public static final int button_list_ripple = 2131230825;

        public static final int button_ms_count_ripple = 2131230826;

        public static final int button_shutter = 2131230827;

        public static final int button_shutter_pulsing_ring = 2131230828;

        public static final int button_status_active = 2131230829;

        public static final int button_status_disabled = 2131230830;

        public static final int button_status_enabled = 2131230831;

        public static final int hint_view_background = 2131230875;

        public static final int ic_aimer = 2131230876;

        public static final int ic_audio = 2131230884;

        public static final int ic_audio_feedback = 2131230885;

        public static final int ic_barcode_dot = 2131230886;

        public static final int ic_barcode_not_in_list = 2131230887;

        public static final int ic_barcode_not_in_list_alt = 2131230888;

        public static final int ic_barcode_scanned = 2131230889;

        public static final int ic_barcode_scanned_alt = 2131230890;

        public static final int ic_barcode_unscanned = 2131230891;

        public static final int ic_barcode_unscanned_alt = 2131230892;

        public static final int ic_barcode_unscanned_background = 2131230893;

        public static final int ic_barcode_unscanned_background_alt = 2131230894;

        public static final int ic_camera_primary = 2131230895;

        public static final int ic_camera_primary_pressed = 2131230896;

        public static final int ic_camera_secondary = 2131230897;

        public static final int ic_camera_secondary_pressed = 2131230898;

        public static final int ic_clear_screen = 2131230899;

        public static final int ic_color_filter = 2131230901;

        public static final int ic_continuous_capture_mode = 2131230902;

        public static final int ic_exit = 2131230904;

        public static final int ic_fastfind = 2131230905;

        public static final int ic_flash = 2131230908;

        public static final int ic_hand = 2131230910;

        public static final int ic_handle = 2131230911;

        public static final int ic_haptic = 2131230912;

        public static final int ic_haptic_feedback = 2131230913;

        public static final int ic_list = 2131230915;

        public static final int ic_matrixscan_count = 2131230919;

        public static final int ic_move_away_bot = 2131230920;

        public static final int ic_move_away_mid = 2131230921;

        public static final int ic_move_away_top = 2131230922;

        public static final int ic_move_closer_bot = 2131230923;

        public static final int ic_move_closer_mid = 2131230924;

        public static final int ic_move_closer_top = 2131230925;

        public static final int ic_single_scan = 2131230930;

        public static final int ic_spark_scan_view_button = 2131230931;

        public static final int ic_status_expired = 2131230932;

        public static final int ic_status_fragile = 2131230933;

        public static final int ic_status_low_stock = 2131230934;

        public static final int ic_status_none = 2131230935;

        public static final int ic_status_not_available = 2131230936;

        public static final int ic_status_quality_check = 2131230937;

        public static final int ic_status_wrong = 2131230938;

        public static final int ic_stop_scanning = 2131230939;

        public static final int ic_strap_mode = 2131230940;

        public static final int ic_tap_anywhere = 2131230941;

        public static final int ic_toolbar_collapse = 2131230942;

        public static final int ic_toolbar_expand = 2131230943;

        public static final int ic_torch_off = 2131230944;

        public static final int ic_torch_off_pressed = 2131230945;

        public static final int ic_torch_on = 2131230946;

        public static final int ic_torch_on_pressed = 2131230947;

        public static final int ic_zoomed_in = 2131230948;

        public static final int ic_zoomed_in_pressed = 2131230949;

        public static final int ic_zoomed_out = 2131230950;

        public static final int ic_zoomed_out_pressed = 2131230951;

        public static final int progressbar_background = 2131231045;

        public static final int progressbar_progress = 2131231046;

        public static final int sc_ic_spark_scan_error = 2131231049;

        public static final int spark_scan_button_toolbar_background_left = 2131231054;

        public static final int spark_scan_button_toolbar_background_right = 2131231055;

        public static final int spark_scan_error_feedback_background = 2131231056;

        public static final int spark_scan_view_button_background = 2131231057;

        public static final int spark_scan_view_button_background_left = 2131231058;

        public static final int spark_scan_view_button_background_right = 2131231059;

        public static final int spark_scan_view_button_triggers_gradient_left = 2131231060;

        public static final int spark_scan_view_button_triggers_gradient_right = 2131231061;

        public static final int spark_scan_view_collapsed_button_background_left = 2131231062;

        public static final int spark_scan_view_collapsed_button_background_right = 2131231063;

        public static final int toolbar_divider = 2131231465;

        private drawable() {
        }
    }

    public static final class id {
        public static final int button_container = 2131296405;

        public static final int collapse_button = 2131296450;

        public static final int expand_button = 2131296551;

        public static final int icon = 2131296636;

        public static final int spark_capture_error_feedback_message = 2131296922;

        public static final int spark_capture_scan_button_text = 2131296923;

        public static final int spark_capture_trigger_continuous_mode_button = 2131296924;

        public static final int spark_capture_trigger_flash_button = 2131296925;

        public static final int spark_capture_trigger_hand_mode_button = 2131296926;

        public static final int spark_scan_audio_enabled_button = 2131296927;

        public static final int spark_scan_barcode_count_button = 2131296928;

        public static final int spark_scan_fast_find_button = 2131296929;

        public static final int spark_scan_haptic_enabled_button = 2131296930;

        public static final int spark_scan_target_mode_button = 2131296931;

        public static final int title = 2131297006;

        public static final int trigger_gradient = 2131297024;

        private id() {
        }
    }

    public static final class integer {
        public static final int belritra_thread_priority = 2131361848;

        private integer() {
        }
    }

    public static final class layout {
        public static final int barcode_count_toolbar = 2131492898;

        public static final int barcode_count_toolbar_item = 2131492899;

        public static final int hint_view = 2131492925;

        public static final int spark_scan_error_feedback_layout = 2131493035;

        public static final int spark_scan_view_button_expanded = 2131493036;

        public static final int spark_scan_view_button_triggers_layout = 2131493037;

        private layout() {
        }
    }

    public static final class raw {
        public static final int barcode_count_failure = 2131755008;

        public static final int barcode_count_success = 2131755009;

        public static final int barcode_count_unrecognized = 2131755010;

        public static final int beep = 2131755011;

        public static final int selection_beep = 2131755013;

        public static final int spark_success_beep = 2131755014;

        private raw() {
        }
    }

    public static final class string {
        public static final int barcodeCount_clear_title = 2131820576;

        public static final int barcodeCount_single_scan_title = 2131820577;

        public static final int barcodeCount_status_mode_title = 2131820578;

        public static final int barcodeCount_toolbar_audio_content_description = 2131820579;

        public static final int barcodeCount_toolbar_audio_off = 2131820580;

        public static final int barcodeCount_toolbar_audio_on = 2131820581;

        public static final int barcodeCount_toolbar_color_filter = 2131820582;

        public static final int barcodeCount_toolbar_color_filter_content_description = 2131820583;

        public static final int barcodeCount_toolbar_haptic_content_description = 2131820584;

        public static final int barcodeCount_toolbar_haptic_off = 2131820585;

        public static final int barcodeCount_toolbar_haptic_on = 2131820586;

        public static final int barcodeCount_toolbar_strap_mode = 2131820587;

        public static final int barcodeCount_toolbar_strap_mode_content_description = 2131820588;

        public static final int barcodeCount_userGuidance_moveAway = 2131820589;

        public static final int barcodeCount_userGuidance_moveCloser = 2131820590;

        public static final int barcodeCount_userGuidance_tapAnywhere = 2131820591;

        public static final int button_exit_contentDescription = 2131820594;

        public static final int button_exit_label = 2131820595;

        public static final int button_list_badge_max = 2131820596;

        public static final int button_list_contentDescription = 2131820597;

        public static final int button_shutter_contentDescription = 2131820598;

        public static final int cd_camera_user_facing = 2131820630;

        public static final int cd_camera_world_facing = 2131820631;

        public static final int cd_torch_off = 2131820632;

        public static final int cd_torch_on = 2131820633;

        public static final int loading = 2131820699;

        public static final int progressbar_count_format = 2131820783;

        public static final int spark_scan_audio_enabled_button = 2131820795;

        public static final int spark_scan_barcode_count_button = 2131820796;

        public static final int spark_scan_continuous_mode_button = 2131820797;

        public static final int spark_scan_default_target_mode_tooltip_text = 2131820798;

        public static final int spark_scan_error_feedback_warning_icon = 2131820799;

        public static final int spark_scan_fast_find_button = 2131820800;

        public static final int spark_scan_flash_button = 2131820801;

        public static final int spark_scan_hand_mode_button = 2131820802;

        public static final int spark_scan_haptic_enabled_button = 2131820803;

        public static final int spark_scan_resume_scanning = 2131820804;

        public static final int spark_scan_scanning = 2131820805;

        public static final int spark_scan_start_scanning = 2131820806;

        public static final int spark_scan_start_scanning_hold = 2131820807;

        public static final int spark_scan_stop_scanning = 2131820808;

        public static final int spark_scan_target_mode_button = 2131820809;

        private string() {
        }
    }

    public static final class style {
        public static final int DefaultBelritraHintStyle = 2131886363;

        private style() {
        }
    }

    private R() {
    }
}
