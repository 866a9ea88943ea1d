package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** Events the SDK sends to the shortform player page (the constant name is the event name). */
@Keep
enum class IxmeRioShortformPlayerSendingMessage {
    ON_CHANGED_SAFE_AREA,
    ON_CHANGED_SESSION_INFO,
    ON_CLICK_SYSTEM_BACK_BUTTON,
    ON_COMMENT_NATIVE_INPUT_SHOWN,
    ON_SHORTFORM_DETAIL_PAGE_ACTIVE,
    ON_SHORTFORM_DETAIL_PAGE_INACTIVE,
    ON_VIDEO_DURATION_CHANGED,
    ON_VIDEO_LOOPED,
    ON_VIDEO_MUTED,
    ON_VIDEO_PAUSED,
    ON_VIDEO_TIME_UPDATED,
    SEND_CLIENT_VERSION,
    SEND_SHORTFORM_COMMENT_INPUT_VALUE,
    SET_COMMENT_INPUT_HEIGHT,
    SET_COMMENT_LIST_MARGIN_BOTTOM,
    SET_CUSTOM_SHORTFORM,
    SET_SHORTS_SINGLE_DETAIL_VIEW,
}

/** Events the SDK sends to the host's own pages that show shortform previews. */
@Keep
enum class IxmeRioShortformCustomerSendingMessage {
    ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
    ON_CHANGED_USER_AUTH_SDK,
    ON_CLICK_SHORTFORM_PREVIEW,
    ON_CLICK_SHORTFORM_PREVIEW_CLOSE,
    ON_SHORTFORM_PREVIEW_HIDDEN,
    ON_SHORTFORM_PREVIEW_SHOWN,
    REQUEST_SHORTFORM_PREVIEW,
}

/** Commands the SDK sends to the embedded YouTube player page. */
@Keep
enum class IxmeRioShortformYoutubeSendingMessage {
    SDK_YTP_DESTROY_AND_RELOAD,
    SDK_YTP_GET_CURRENT_TIME,
    SDK_YTP_GET_DURATION,
    SDK_YTP_GET_IS_MUTED,
    SDK_YTP_GET_PLAYER_STATE,
    SDK_YTP_MUTE,
    SDK_YTP_PAUSE_VIDEO,
    SDK_YTP_PLAY_VIDEO,
    SDK_YTP_SEEK_TO,
    SDK_YTP_UNMUTE,
}
