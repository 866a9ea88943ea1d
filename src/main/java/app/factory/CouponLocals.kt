package app.factory

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Date

/** The time the coupon cards judge availability by; a coupon sheet provides its clock's now. */
val LocalAuxState: ProvidableCompositionLocal<Date> = staticCompositionLocalOf { Date() }

/** Screen-level display options of the coupon cards (the stackable badge). */
val LocalCouponAuxState: ProvidableCompositionLocal<CouponUiMeta> = staticCompositionLocalOf { CouponUiMeta() }
