package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A message exchanged with the shortform web pages: sent as its JSON form. */
@Keep
abstract class IxmeRioShortformBaseMessage {
    fun toJson(): String = Gson().toJson(this)

    /** The message's fields by name (as its JSON has them). */
    fun toMap(): Map<String, Any?> =
        Gson().fromJson(toJson(), object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
}

/** Lets the host's [IxmeRioShortformHandler] send a command back to the shortform web page. */
interface IxmeRioShortformMessageListener {
    /** The view that shows the page the commands go to. */
    val view: android.view.View

    fun sendCommandMessage(command: String, payload: Map<String, Any?>)
}

@Keep
class IxmeRioShortformMessageEmpty : IxmeRioShortformBaseMessage()

/** Space kept clear of the system bars, in dp. */
@Keep
data class IxmeRioShortformMessageOnChangedSafeArea(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnChangedSessionInfo(
    val ixmerioSessionId: String?,
    val sessionId: String?,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnChangedUserAuthSdk(
    val userJWT: String?,
    val guestUid: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmContent: String?,
) : IxmeRioShortformBaseMessage()

/** The shortform a message is about, and its place in the list. */
@Keep
data class IxmeRioShortformMessageShortsInNative(
    val shorts: IxmeRioShortformData?,
    val index: Int? = null,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnClickShortformPreview(val shorts: IxmeRioShortformData?) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnClickShortformPreviewClose(val shorts: IxmeRioShortformData?) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnShortformPreviewShown(val shorts: IxmeRioShortformData?) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnShortformPreviewHidden(val shorts: IxmeRioShortformData?) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnCommentNativeInputShown(val inputShown: Boolean) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnShortformDetailPageActive(
    val shortList: List<IxmeRioShortformData>?,
    val previousSrn: String?,
    val currentSrn: String?,
    val currentIndex: Int?,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnShortformDetailPageInactive(
    val currentSrn: String?,
    val currentIndex: Int?,
) : IxmeRioShortformBaseMessage()

/** Playback position of a video in seconds. */
@Keep
data class IxmeRioShortformMessageOnVideoTimeUpdated(
    val srn: String?,
    val videoUrl: String?,
    val time: Number?,
) : IxmeRioShortformBaseMessage()

/** Length of a video in seconds. */
@Keep
data class IxmeRioShortformMessageOnVideoDurationChanged(
    val srn: String?,
    val videoUrl: String?,
    val duration: Number?,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnVideoLooped(
    val srn: String?,
    val videoUrl: String?,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnVideoMuted(
    val srn: String?,
    val videoUrl: String?,
    val muted: Boolean,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageOnVideoPaused(
    val srn: String?,
    val videoUrl: String?,
    val paused: Boolean,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessagePlayerShown(
    val srn: String?,
    val shown: Boolean,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageRequestShortformPreview(val url: String?) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageSendClientVersion(
    val appVersion: String?,
    val sdkVersion: String?,
) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageSetChatListMarginBottom(val margin: Int) : IxmeRioShortformBaseMessage()

/** Which collection layout the host shows ("CARD", "VERTICAL", "HORIZONTAL"). */
@Keep
data class IxmeRioShortformMessageTemplateInNative(val layoutType: String) : IxmeRioShortformBaseMessage()

@Keep
data class IxmeRioShortformMessageWriteShortformComment(val inputValue: String?) : IxmeRioShortformBaseMessage()
