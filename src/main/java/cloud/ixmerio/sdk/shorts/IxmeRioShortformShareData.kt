package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** What a shortform's share button shares: its id ([shorts]), srn, texts and thumbnail. */
@Keep
data class IxmeRioShortformShareData(
    val shorts: String?,
    val srn: String?,
    val title: String?,
    val description: String?,
    val thumbnail: String?,
)
