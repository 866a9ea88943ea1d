package cloud.ixmerio.sdk.common.extension

import android.graphics.BlurMaskFilter

/** Shadow drawn under a button by [applyButtonShadow]; sizes in px. */
data class ShadowConfig(
    val blur: Float,
    val offsetX: Float,
    val offsetY: Float,
    val color: Int,
    val blurStyle: BlurMaskFilter.Blur,
    val buttonColor: Int?
)
