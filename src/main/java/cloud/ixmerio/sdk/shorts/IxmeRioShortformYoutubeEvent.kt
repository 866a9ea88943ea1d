package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** Events and answers the embedded YouTube player page sends back to the SDK. */
@Keep
enum class IxmeRioShortformYoutubeEvent {
    SDK_YTP_ON_PLAYER_READY,
    SDK_YTP_ON_PLAYER_STATE_CHANGE,
    SDK_YTP_ON_ERROR,
    SDK_YTP_GET_PLAYER_STATE,
    SDK_YTP_GET_IS_MUTED,
    SDK_YTP_GET_CURRENT_TIME,
    SDK_YTP_GET_DURATION,
}
