package com.garlatec.android.ui.activity

import androidx.compose.runtime.Composable
import app.ui2.BackButton

/** The order coupon screen's composable constants ([ChoiceCouponForOrderActivity]). */
internal object ChoiceCouponForOrderComposables {

    /** The top bar's navigation icon: back closes the screen without a result. */
    val header: @Composable () -> Unit = { BackButton() }
}
