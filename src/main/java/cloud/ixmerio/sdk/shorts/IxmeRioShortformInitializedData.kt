package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** What the shortform web client reports once it has started: its access key, sign-in and campaign values. */
@Keep
data class IxmeRioShortformInitializedData(
    val accessKey: String? = null,
    val userJWT: String? = null,
    val guestUid: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmContent: String? = null,
)
