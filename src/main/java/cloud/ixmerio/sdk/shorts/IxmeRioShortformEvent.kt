package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** Events a shortform page raises towards the SDK through the YouTube player bridge. */
@Keep
enum class IxmeRioShortformEvent { SDK_YOUTUBE_PLAYER_SUPPORT }
