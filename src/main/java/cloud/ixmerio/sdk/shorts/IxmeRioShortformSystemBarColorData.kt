package cloud.ixmerio.sdk.shorts

import androidx.annotation.Keep

/** Status and navigation bar colours of the detail screen; -1 leaves a bar as the theme sets it. */
@Keep
data class IxmeRioShortformSystemBarColorData(
    @JvmField var statusBarColor: Int = -1,
    @JvmField var navigationBarColor: Int = -1,
)
