package cloud.ixmerio.sdk.shorts

import android.os.Parcelable
import androidx.annotation.Keep
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import kotlinx.parcelize.Parcelize

/** What the detail player opens on (a shortform, a collection or a filter) in which session. */
@Keep
@Parcelize
data class IxmeRioShortformRequiredLandingData(
    val ixmerioSessionId: String? = null,
    val shortsId: String? = null,
    val isMuted: Boolean? = null,
    val shortsCollectionId: String? = null,
    val tags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null,
    val skus: List<String>? = null,
) : Parcelable
