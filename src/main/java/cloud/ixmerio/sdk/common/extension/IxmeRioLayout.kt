package cloud.ixmerio.sdk.common.extension

import androidx.annotation.Keep

/** Where a badge or text box sits inside its parent, as the server's layout object gives it. */
@Keep
data class IxmeRioLayout(
    val alignment: IxmeRioAlignment? = null,
    val padding: IxmeRioPadding? = null
)

@Keep
data class IxmeRioAlignment(
    val horizontal: IxmeRioHorizontalAlign? = null,
    val vertical: IxmeRioVerticalAlign? = null
)

/** Margins in px: [horizontal] for left and right, [vertical] for top and bottom. */
@Keep
data class IxmeRioPadding(
    val horizontal: Int = 0,
    val vertical: Int = 0
)

@Keep
enum class IxmeRioHorizontalAlign { LEFT, CENTER, RIGHT }

@Keep
enum class IxmeRioVerticalAlign { TOP, CENTER, BOTTOM }
