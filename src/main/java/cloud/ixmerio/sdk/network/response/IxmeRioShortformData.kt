package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** One shortform: its ids, its cards (videos), what is shown over it and its counts. */
@Keep
data class IxmeRioShortformData(
    val srn: String? = null,
    val shortsId: String? = null,
    val shortsDetail: IxmeRioShortformDetail? = null,
    val cards: List<IxmeRioShortformCard>? = null,
    val activity: IxmeRioShortformActivity? = null,
    /** The host's own values for this shortform, passed back with its events. */
    val payload: Map<String, Any?>? = null,
)
