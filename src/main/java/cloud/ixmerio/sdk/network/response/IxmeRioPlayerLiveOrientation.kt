package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** Whether a live video is taller than wide (square counts as portrait). */
@Keep
enum class IxmeRioPlayerLiveOrientation { PORTRAIT, LANDSCAPE }
