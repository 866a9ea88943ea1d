package cloud.ixmerio.sdk.shorts

import android.app.Activity
import androidx.annotation.Keep

/** An event a shortform page raised, handed to the host's [IxmeRioShortformHandler.onEvent]. */
@Keep
data class IxmeRioShortformOnEventData(
    val currentActivity: Activity,
    val shorts: IxmeRioShortformMessageListener?,
    val name: String,
    val data: Map<String, Any?>,
)

/** A shortform the web page reports on (initialized or removed). */
@Keep
data class IxmeRioShortformMetaData(
    val shortsId: String? = null,
    val streamId: String? = null,
)
