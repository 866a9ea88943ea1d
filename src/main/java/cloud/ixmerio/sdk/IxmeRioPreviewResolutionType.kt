package cloud.ixmerio.sdk

import androidx.annotation.Keep

/** Which stream a preview plays: the campaign's live stream or its lighter preview stream. */
@Keep
enum class IxmeRioPreviewResolutionType { LIVE, PREVIEW }
