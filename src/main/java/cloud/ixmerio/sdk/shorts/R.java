package cloud.ixmerio.sdk.shorts;

public final class R {
    private R() {}

    public static final class anim {
        public static int ixmerio_short_form_fade_in = 2130772086;
        public static int ixmerio_short_form_fade_out = 2130772087;

        private anim() {}
    }

    public static final class drawable {
        public static int bg_short_form_bottom_dim_ixmerio = 2131231009;
        public static int bg_short_form_preview_top_dim_ixmerio = 2131231010;
        public static int bg_short_form_top_dim_ixmerio = 2131231011;
        public static int ic_short_form_back_ixmerio = 2131231253;
        public static int ic_short_form_circle_ffffff_ixmerio = 2131231254;
        public static int ic_short_form_empty_for_full_ixmerio = 2131231255;
        public static int ic_short_form_empty_ixmerio = 2131231256;
        public static int ic_short_form_media_play_ixmerio = 2131231257;
        public static int ic_short_form_preview_close_ixmerio = 2131231258;
        public static int ic_short_form_rect_333333_radius_17dp_ixmerio = 2131231259;
        public static int ic_short_form_rect_96000000_radius_17dp_ixmerio = 2131231260;
        public static int ic_short_form_rect_ffffff_ixmerio = 2131231261;
        public static int ic_short_form_user_line_ixmerio = 2131231262;
        public static int ic_short_form_user_placeholder_ixmerio = 2131231263;

        private drawable() {}
    }

    public static final class ViewIds {
        public static int activityShortsDetailSwipeFeedTransitionImage = 2131361875;
        public static int activityShortsDetailSwipeFeedView = 2131361876;
        public static int backButton = 2131362097;
        public static int emptyView = 2131362453;
        public static int holderShortEmptyVideoIxmeRioWebViewParent = 2131362573;
        public static int holderShortsCard0VideoContentParent = 2131362574;
        public static int holderShortsCard0VideoDescription = 2131362575;
        public static int holderShortsCard0VideoParent = 2131362576;
        public static int holderShortsCard0VideoIxmeRioPoster = 2131362577;
        public static int holderShortsCard0VideoIxmeRioVideo = 2131362578;
        public static int holderShortsCard0VideoIxmeRioYoutubeParent = 2131362579;
        public static int holderShortsCard0VideoTitle = 2131362580;
        public static int holderShortsCard0VideoUserCount = 2131362581;
        public static int holderShortsCard0VideoUserCountIcon = 2131362582;
        public static int holderShortsCard0VideoUserCountParent = 2131362583;
        public static int holderShortsCard0VideoUserName = 2131362584;
        public static int holderShortsCard0VideoUserParent = 2131362585;
        public static int holderShortsCard0VideoUserThumbnail = 2131362586;
        public static int holderShortsCard1VideoContentParent = 2131362587;
        public static int holderShortsCard1VideoDescription = 2131362588;
        public static int holderShortsCard1VideoParent = 2131362589;
        public static int holderShortsCard1VideoProductBrand = 2131362590;
        public static int holderShortsCard1VideoProductDescription = 2131362591;
        public static int holderShortsCard1VideoProductDiscount = 2131362592;
        public static int holderShortsCard1VideoProductParent = 2131362593;
        public static int holderShortsCard1VideoProductPrice = 2131362594;
        public static int holderShortsCard1VideoProductThumbnail = 2131362595;
        public static int holderShortsCard1VideoIxmeRioPoster = 2131362596;
        public static int holderShortsCard1VideoIxmeRioVideo = 2131362597;
        public static int holderShortsCard1VideoIxmeRioYoutubeParent = 2131362598;
        public static int holderShortsCard1VideoTitle = 2131362599;
        public static int holderShortsCard1VideoUserCount = 2131362600;
        public static int holderShortsCard1VideoUserCountIcon = 2131362601;
        public static int holderShortsCard1VideoUserCountParent = 2131362602;
        public static int holderShortsCard1VideoUserName = 2131362603;
        public static int holderShortsCard1VideoUserParent = 2131362604;
        public static int holderShortsCard1VideoUserThumbnail = 2131362605;
        public static int holderShortsCard2VideoContentParent = 2131362606;
        public static int holderShortsCard2VideoDescription = 2131362607;
        public static int holderShortsCard2VideoParent = 2131362608;
        public static int holderShortsCard2VideoProductCount = 2131362609;
        public static int holderShortsCard2VideoProductThumbnail = 2131362610;
        public static int holderShortsCard2VideoProductThumbnailGuide = 2131362611;
        public static int holderShortsCard2VideoIxmeRioPoster = 2131362612;
        public static int holderShortsCard2VideoIxmeRioVideo = 2131362613;
        public static int holderShortsCard2VideoIxmeRioYoutubeParent = 2131362614;
        public static int holderShortsCard2VideoTitle = 2131362615;
        public static int holderShortsCard2VideoUserCount = 2131362616;
        public static int holderShortsCard2VideoUserCountIcon = 2131362617;
        public static int holderShortsCard2VideoUserCountParent = 2131362618;
        public static int holderShortsCard2VideoUserName = 2131362619;
        public static int holderShortsCard2VideoUserParent = 2131362620;
        public static int holderShortsCard2VideoUserThumbnail = 2131362621;
        public static int holderShortsDetailVideoParent = 2131362622;
        public static int holderShortsDetailVideoIxmeRioPoster = 2131362623;
        public static int holderShortsDetailVideoIxmeRioProgressBar = 2131362624;
        public static int holderShortsDetailVideoIxmeRioVideo = 2131362625;
        public static int holderShortsDetailVideoIxmeRioWebViewParent = 2131362626;
        public static int holderShortsDetailVideoIxmeRioYoutubeParent = 2131362627;
        public static int holderShortsHorizontal0VideoDetail = 2131362628;
        public static int holderShortsHorizontal0VideoParent = 2131362629;
        public static int holderShortsHorizontal0VideoIxmeRioPoster = 2131362630;
        public static int holderShortsHorizontal0VideoIxmeRioVideo = 2131362631;
        public static int holderShortsHorizontal0VideoIxmeRioYoutubeParent = 2131362632;
        public static int holderShortsHorizontal0VideoTitle = 2131362633;
        public static int holderShortsHorizontal0VideoUserCount = 2131362634;
        public static int holderShortsHorizontal0VideoUserCountIcon = 2131362635;
        public static int holderShortsHorizontal0VideoUserCountParent = 2131362636;
        public static int holderShortsHorizontal0VideoUserName = 2131362637;
        public static int holderShortsHorizontal0VideoUserParent = 2131362638;
        public static int holderShortsHorizontal0VideoUserThumbnail = 2131362639;
        public static int holderShortsHorizontal1VideoContentParent = 2131362640;
        public static int holderShortsHorizontal1VideoDetail = 2131362641;
        public static int holderShortsHorizontal1VideoParent = 2131362642;
        public static int holderShortsHorizontal1VideoProductDescription = 2131362643;
        public static int holderShortsHorizontal1VideoProductDiscount = 2131362644;
        public static int holderShortsHorizontal1VideoProductParent = 2131362645;
        public static int holderShortsHorizontal1VideoProductPrice = 2131362646;
        public static int holderShortsHorizontal1VideoProductThumbnail = 2131362647;
        public static int holderShortsHorizontal1VideoIxmeRioPoster = 2131362648;
        public static int holderShortsHorizontal1VideoIxmeRioVideo = 2131362649;
        public static int holderShortsHorizontal1VideoIxmeRioYoutubeParent = 2131362650;
        public static int holderShortsHorizontal1VideoTitle = 2131362651;
        public static int holderShortsHorizontal1VideoUserCount = 2131362652;
        public static int holderShortsHorizontal1VideoUserCountIcon = 2131362653;
        public static int holderShortsHorizontal1VideoUserCountParent = 2131362654;
        public static int holderShortsHorizontal1VideoUserName = 2131362655;
        public static int holderShortsHorizontal1VideoUserParent = 2131362656;
        public static int holderShortsHorizontal1VideoUserThumbnail = 2131362657;
        public static int holderShortsHorizontal2VideoContentParent = 2131362658;
        public static int holderShortsHorizontal2VideoDetail = 2131362659;
        public static int holderShortsHorizontal2VideoParent = 2131362660;
        public static int holderShortsHorizontal2VideoProductCount = 2131362661;
        public static int holderShortsHorizontal2VideoProductThumbnail = 2131362662;
        public static int holderShortsHorizontal2VideoProductThumbnailGuide = 2131362663;
        public static int holderShortsHorizontal2VideoIxmeRioPoster = 2131362664;
        public static int holderShortsHorizontal2VideoIxmeRioVideo = 2131362665;
        public static int holderShortsHorizontal2VideoIxmeRioYoutubeParent = 2131362666;
        public static int holderShortsHorizontal2VideoTitle = 2131362667;
        public static int holderShortsHorizontal2VideoUserCount = 2131362668;
        public static int holderShortsHorizontal2VideoUserCountIcon = 2131362669;
        public static int holderShortsHorizontal2VideoUserCountParent = 2131362670;
        public static int holderShortsHorizontal2VideoUserName = 2131362671;
        public static int holderShortsHorizontal2VideoUserParent = 2131362672;
        public static int holderShortsHorizontal2VideoUserThumbnail = 2131362673;
        public static int holderShortsVertical0VideoDetail = 2131362674;
        public static int holderShortsVertical0VideoParent = 2131362675;
        public static int holderShortsVertical0VideoIxmeRioPoster = 2131362676;
        public static int holderShortsVertical0VideoIxmeRioVideo = 2131362677;
        public static int holderShortsVertical0VideoIxmeRioYoutubeParent = 2131362678;
        public static int holderShortsVertical0VideoTitle = 2131362679;
        public static int holderShortsVertical0VideoUserCount = 2131362680;
        public static int holderShortsVertical0VideoUserCountIcon = 2131362681;
        public static int holderShortsVertical0VideoUserCountParent = 2131362682;
        public static int holderShortsVertical0VideoUserName = 2131362683;
        public static int holderShortsVertical0VideoUserParent = 2131362684;
        public static int holderShortsVertical0VideoUserThumbnail = 2131362685;
        public static int holderShortsVertical1VideoContentParent = 2131362686;
        public static int holderShortsVertical1VideoDetail = 2131362687;
        public static int holderShortsVertical1VideoParent = 2131362688;
        public static int holderShortsVertical1VideoProductDescription = 2131362689;
        public static int holderShortsVertical1VideoProductDiscount = 2131362690;
        public static int holderShortsVertical1VideoProductParent = 2131362691;
        public static int holderShortsVertical1VideoProductPrice = 2131362692;
        public static int holderShortsVertical1VideoProductThumbnail = 2131362693;
        public static int holderShortsVertical1VideoIxmeRioPoster = 2131362694;
        public static int holderShortsVertical1VideoIxmeRioVideo = 2131362695;
        public static int holderShortsVertical1VideoIxmeRioYoutubeParent = 2131362696;
        public static int holderShortsVertical1VideoTitle = 2131362697;
        public static int holderShortsVertical1VideoUserCount = 2131362698;
        public static int holderShortsVertical1VideoUserCountIcon = 2131362699;
        public static int holderShortsVertical1VideoUserCountParent = 2131362700;
        public static int holderShortsVertical1VideoUserName = 2131362701;
        public static int holderShortsVertical1VideoUserParent = 2131362702;
        public static int holderShortsVertical1VideoUserThumbnail = 2131362703;
        public static int holderShortsVertical2VideoContentParent = 2131362704;
        public static int holderShortsVertical2VideoDetail = 2131362705;
        public static int holderShortsVertical2VideoParent = 2131362706;
        public static int holderShortsVertical2VideoProductCount = 2131362707;
        public static int holderShortsVertical2VideoProductThumbnail = 2131362708;
        public static int holderShortsVertical2VideoProductThumbnailGuide = 2131362709;
        public static int holderShortsVertical2VideoIxmeRioPoster = 2131362710;
        public static int holderShortsVertical2VideoIxmeRioVideo = 2131362711;
        public static int holderShortsVertical2VideoIxmeRioYoutubeParent = 2131362712;
        public static int holderShortsVertical2VideoTitle = 2131362713;
        public static int holderShortsVertical2VideoUserCount = 2131362714;
        public static int holderShortsVertical2VideoUserCountIcon = 2131362715;
        public static int holderShortsVertical2VideoUserCountParent = 2131362716;
        public static int holderShortsVertical2VideoUserName = 2131362717;
        public static int holderShortsVertical2VideoUserParent = 2131362718;
        public static int holderShortsVertical2VideoUserThumbnail = 2131362719;
        public static int image = 2131362732;
        public static int progressBar = 2131362947;
        public static int recyclerView = 2131362957;
        public static int text = 2131363112;
        public static int videoViewContainer = 2131363167;
        public static int viewShortsBackgroundTopDim = 2131363181;
        public static int viewShortsCloseButton = 2131363182;
        public static int viewShortsPreview = 2131363183;
        public static int viewShortsPreviewParent = 2131363184;
        public static int viewShortsPreviewPoster = 2131363185;
        public static int viewShortsPreviewTransitionImageView = 2131363186;
        public static int viewShortsPreviewVideo = 2131363187;
        public static int viewShortsPreviewYoutube = 2131363188;
        public static int viewShortsIxmeRioWebView = 2131363189;
        public static int viewShortsYoutubePoster = 2131363190;
        public static int viewShortsYoutubeWebView = 2131363191;

        private ViewIds() {}
    }

    public static final class layout {
        public static int activity_short_form_detail_swipe_ixmerio = 2131558435;
        
        public static int holder_short_form_card_type0_video_ixmerio = 2131559144;
        public static int holder_short_form_card_type1_video_ixmerio = 2131559145;
        public static int holder_short_form_card_type2_video_ixmerio = 2131559146;
        public static int holder_short_form_detail_video_ixmerio = 2131559147;
        
        public static int holder_short_form_empty_video_ixmerio = 2131559148;
        
        public static int holder_short_form_horizontal_type0_video_ixmerio = 2131559149;
        public static int holder_short_form_horizontal_type1_video_ixmerio = 2131559150;
        public static int holder_short_form_horizontal_type2_video_ixmerio = 2131559151;
        public static int holder_short_form_vertical_type0_video_ixmerio = 2131559152;
        public static int holder_short_form_vertical_type1_video_ixmerio = 2131559153;
        public static int holder_short_form_vertical_type2_video_ixmerio = 2131559154;
        public static int view_short_form_card_swipe_ixmerio = 2131559873;
        
        public static int view_short_form_detail_swipe_ixmerio = 2131559874;
        
        public static int view_short_form_empty_for_full_ixmerio = 2131559875;
        
        public static int view_short_form_empty_ixmerio = 2131559876;
        
        public static int view_short_form_horizontal_swipe_ixmerio = 2131559877;
        
        public static int view_short_form_preview_ixmerio = 2131559878;
        
        public static int view_short_form_preview_wrapper_ixmerio = 2131559879;
        
        public static int view_short_form_vertical_swipe_ixmerio = 2131559880;
        
        public static int view_short_form_webview_ixmerio = 2131559881;
        
        public static int view_short_form_youtube_player_ixmerio = 2131559882;
        
        private layout() {}
    }

    public static final class string {
        public static int ixmerio_dot = 2131952620;
        public static int ixmerio_dot_double = 2131952621;
        public static int ixmerio_percent = 2131952622;
        public static int ixmerio_short_form_comment_hint = 2131952634;
        public static int ixmerio_short_form_comment_send = 2131952635;
        public static int ixmerio_short_form_empty_message = 2131952636;
        public static int ixmerio_short_form_product_more_unit = 2131952637;
        public static int ixmerio_transition_preview = 2131952638;
        
        private string() {}
    }

    public static final class style {
        public static int Theme_IxmeRioSDK = 2132018273;
        
        public static int Theme_IxmeRioSDKTransparent = 2132018278;
        
        private style() {}
    }
}
