package featureflag

import androidx.compose.runtime.staticCompositionLocalOf

/** Feature switches that screens read while composing. */
data class FeatureFlags(
    /** Coupons carry their applicable type (stackable or not), so cards may tag non-stackable ones. */
    val hasCouponApplicableType: Boolean = true,
)

/** The feature switches of the current screen; a screen may provide others. */
val LocalFeatureFlags = staticCompositionLocalOf { FeatureFlags() }
