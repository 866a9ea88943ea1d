package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/** The corner of the preview its close button sits in. */
@Keep
enum class IxmeRioPreviewCloseButtonPositionConfig { TOP_LEFT, TOP_RIGHT }
