package cloud.ixmerio.sdk.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int ixmerio_chat_input_dialog_close = 2130772082;
        public static int ixmerio_chat_input_dialog_open = 2130772083;
        public static int ixmerio_fade_in = 2130772084;
        public static int ixmerio_fade_out = 2130772085;
        public static int ixmerio_zoom_in = 2130772088;
        public static int ixmerio_zoom_out = 2130772089;

        private anim() {
        }
    }

    public static final class drawable {
        public static int bg_common_chat_background_ixmerio = 2131231002;
        public static int bg_common_chat_input_box_ixmerio = 2131231003;
        public static int bg_common_selector_send_button_ixmerio = 2131231004;
        public static int bg_common_selector_send_button_text_ixmerio = 2131231005;
        public static int ic_common_custom_toast_alert = 2131231223;
        public static int ic_common_progress_ixmerio = 2131231224;
        public static int ic_common_rect_333333_10radius_ixmerio = 2131231225;
        public static int ic_common_rect_ffffff_10radius_ixmerio = 2131231226;
        public static int ic_common_rect_ffffff_radius_16dp_ixmerio = 2131231227;
        public static int ic_common_rect_transparent_ixmerio = 2131231228;
        public static int rect_common_333333_10radius_ixmerio = 2131231662;

        private drawable() {
        }
    }

    public static final class IdResources {
        public static int alertText = 2131361887;
        public static int btSend = 2131362133;
        public static int commonProgressBar = 2131362378;
        public static int dialogCommonCancel = 2131362419;
        public static int dialogCommonConfirm = 2131362420;
        public static int dialogCommonContent = 2131362421;
        public static int dialogCommonTitle = 2131362422;
        public static int etChat = 2131362464;
        public static int inputView = 2131362749;
        public static int parent = 2131362920;

        private IdResources() {
        }
    }

    public static final class layout {
        public static int dialog_chat_input_ixmerio = 2131558819;
        public static int dialog_common_alert_ixmerio = 2131558820;
        public static int dialog_toast_message_ixmerio = 2131558822;
        public static int view_chat_input_ixmerio = 2131559862;
        public static int view_common_progress_ixmerio = 2131559863;
        public static int view_intercept_ixmerio = 2131559865;

        private layout() {
        }
    }

    public static final class string {
        public static int ixmerio_common_alert_move_to_pip_settings = 2131952588;
        public static int ixmerio_common_alert_move_to_pip_settings_text = 2131952589;
        public static int ixmerio_common_alert_no = 2131952590;
        public static int ixmerio_common_alert_not_support_pip = 2131952591;
        public static int ixmerio_common_alert_preview_permission = 2131952592;
        public static int ixmerio_common_alert_yes = 2131952593;
        public static int ixmerio_common_dialog_cancel = 2131952594;
        public static int ixmerio_common_dialog_confirm = 2131952595;
        public static int ixmerio_common_empty_log = 2131952596;
        public static int ixmerio_common_failed_cover_encoding = 2131952597;
        public static int ixmerio_common_failed_encoding = 2131952598;
        public static int ixmerio_common_failed_fetch_data = 2131952599;
        public static int ixmerio_common_failed_json_parsing = 2131952600;
        public static int ixmerio_common_failed_network = 2131952601;
        public static int ixmerio_common_failed_player = 2131952602;
        public static int ixmerio_common_failed_video_encoding = 2131952603;
        public static int ixmerio_common_hint_chat_input = 2131952604;
        public static int ixmerio_common_live_not_broadcasting = 2131952605;
        public static int ixmerio_common_log_tag = 2131952606;
        public static int ixmerio_common_no_playable_stream_url = 2131952607;
        public static int ixmerio_common_not_initialized_access_key = 2131952608;
        public static int ixmerio_common_not_initialized_campaign_key = 2131952609;
        public static int ixmerio_common_not_initialized_config = 2131952610;
        public static int ixmerio_common_not_initialized_share_url = 2131952611;
        public static int ixmerio_common_null_log = 2131952612;
        public static int ixmerio_common_removed_video = 2131952613;
        public static int ixmerio_common_required_component_activity = 2131952614;
        public static int ixmerio_common_send = 2131952615;
        public static int ixmerio_common_unexpected_error = 2131952616;
        public static int ixmerio_common_unsupported_media = 2131952617;
        public static int ixmerio_common_unsupported_os_pip_mode = 2131952618;
        public static int ixmerio_common_without_thumbnail = 2131952619;

        private string() {
        }
    }

    public static final class style {
        public static int IxmeRioSDKCommentDialog = 2132017980;
        public static int Theme_IxmeRioSDK_Base_BottomSheetDialog = 2132018274;
        public static int Theme_IxmeRioSDK_Base_Dialog = 2132018275;
        public static int Theme_IxmeRioSDK_Common = 2132018276;
        public static int Theme_IxmeRioSDK_Dialog = 2132018277;
        public static int ixmerio_chat_input_dialog_popup_style = 2132018865;

        private style() {
        }
    }
}
