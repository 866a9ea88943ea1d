package cloud.ixmerio.sdk.shorts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A detail player opened on given shortforms: their ids, the one shown first, and the sound. */
@Keep
@Parcelize
data class IxmeRioShortformIdsData(
    var ids: List<IxmeRioShortformIdData>? = null,
    var currentId: String? = null,
    var isMuted: Boolean? = null,
    var referrer: String? = null,
) : Parcelable {
    /** The host's handler for the opened screen's events; it stays in this process and is not parcelled. */
    @IgnoredOnParcel
    var handler: IxmeRioShortformHandler? = null
}

/** One more page of shortform ids the host hands over, and whether pages remain after it. */
@Keep
data class IxmeRioShortformIdsMoreData(
    val ids: List<IxmeRioShortformIdData>? = null,
    val hasMore: Boolean? = null,
)

/** Asks the host for the next (or previous) page of ids from a coroutine. */
interface IxmeRioShortformMoreSuspendListener {
    suspend fun onMore(): IxmeRioShortformIdsMoreData?
}

/** Asks the host for the next (or previous) page of ids as a [java.util.concurrent.Future]. */
interface IxmeRioShortformMoreFutureListener {
    fun onMore(): java.util.concurrent.Future<IxmeRioShortformIdsMoreData?>?
}
