/*
 * Lists the SDK's predefined errors, each pairing a code constant from IxmeRioCommonErrorCode with
 * a fixed English message. IxmeRio builds an IxmeRioCommonError from an entry and hands it to the
 * host's handler through onError. play uses the two not-initialized key entries, and
 * emitStreamUnavailable wraps whichever entry it is given.
 */
package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/**
 * The predefined errors of the SDK: each pairs an [IxmeRioCommonErrorCode] with its message, and
 * [IxmeRioCommonError] is built from one of them.
 */
@Keep
enum class IxmeRioCommonErrorData(@IxmeRioCommonErrorCode val code: Int, val message: String) {
    /**
     * IxmeRio.play reports this when the access key is null or empty, before it touches any shared
     * state.
     */
    NOT_INITIALIZED_ACCESS_KEY(IxmeRioCommonErrorCode.NOT_INITIALIZED_ACCESS_KEY, "Access key is not initialized."),
    NOT_INITIALIZED_SHARE_URL(IxmeRioCommonErrorCode.NOT_INITIALIZED_SHARE_URL, "Share url is not initialized."),
    NOT_INITIALIZED_CONFIG(IxmeRioCommonErrorCode.NOT_INITIALIZED_CONFIG, "SDK config is not initialized."),
    /**
     * IxmeRio.play reports this when the campaign key is empty; this check runs after the access
     * key check.
     */
    NOT_INITIALIZED_CAMPAIGN_KEY(IxmeRioCommonErrorCode.NOT_INITIALIZED_CAMPAIGN_KEY, "Campaign key is not initialized."),
    REQUIRED_COMPONENT_ACTIVITY(IxmeRioCommonErrorCode.REQUIRED_COMPONENT_ACTIVITY, "The activity must extend ComponentActivity."),
    NO_PLAYABLE_STREAM_URL(IxmeRioCommonErrorCode.NO_PLAYABLE_STREAM_URL, "No playable stream url."),
    LIVE_NOT_BROADCASTING(IxmeRioCommonErrorCode.LIVE_NOT_BROADCASTING, "The live is not broadcasting."),
    FAILED_ENCODING(IxmeRioCommonErrorCode.FAILED_ENCODING, "Encoding failed."),
    FAILED_VIDEO_ENCODING(IxmeRioCommonErrorCode.FAILED_VIDEO_ENCODING, "Video encoding failed."),
    FAILED_COVER_ENCODING(IxmeRioCommonErrorCode.FAILED_COVER_ENCODING, "Cover image encoding failed."),
    REMOVED_VIDEO(IxmeRioCommonErrorCode.REMOVED_VIDEO, "The video could not be found."),
    WITHOUT_THUMBNAIL(IxmeRioCommonErrorCode.WITHOUT_THUMBNAIL, "No representative image is set."),
    UNSUPPORTED_OS_PIP_MODE(IxmeRioCommonErrorCode.UNSUPPORTED_OS_PIP_MODE, "PIP mode is not supported by the OS."),
    UNSUPPORTED_MEDIA(IxmeRioCommonErrorCode.UNSUPPORTED_MEDIA, "The media is not supported."),
    FAILED_PLAYER(IxmeRioCommonErrorCode.FAILED_PLAYER, "An exception occurred in the player."),
    FAILED_NETWORK(IxmeRioCommonErrorCode.FAILED_NETWORK, "Communication with the server failed."),
    FAILED_JSON_PARSING(IxmeRioCommonErrorCode.FAILED_JSON_PARSING, "Json parsing failed."),
    FAILED_FETCH_DATA(IxmeRioCommonErrorCode.FAILED_FETCH_DATA, "Fetching data failed."),
    UNEXPECTED_ERROR(IxmeRioCommonErrorCode.UNEXPECTED_ERROR, "Unexpected error.")
}
