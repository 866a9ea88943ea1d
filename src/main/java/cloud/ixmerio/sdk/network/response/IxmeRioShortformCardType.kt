package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

/** The player a shortform card needs: the SDK's own video player or an embedded YouTube player. */
@Keep
enum class IxmeRioShortformCardType { NORMAL, YOUTUBE }
