/*
 * Parcelable shortform id holder with an optional attached payload map.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IxmeRioShortformIdData(
    val shortsId: String
) : Parcelable {
    /**
     * It is not written to the parcel, so it is null after unparcelling.
     */
    @IgnoredOnParcel
    var payload: Map<String, Any?>? = null
}
