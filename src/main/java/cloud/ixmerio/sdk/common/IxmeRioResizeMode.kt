package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/** How a video fills its view: whole video shown, view filled and cropped, or chosen by the video's shape. */
@Keep
enum class IxmeRioResizeMode { FIT, CENTER_CROP, AUTO }
