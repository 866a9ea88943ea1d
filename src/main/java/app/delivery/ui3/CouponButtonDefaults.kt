/*
 * Keeps the coupon button's download icon as one shared composable lambda, drawn 20dp square and
 * tinted with the theme's primary colour.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.garlatec.android.R

/** The fixed parts of app.ui.legal.CouponButton: the download icon drawn in its end area. */
object CouponButtonDefaults {
    /**
     * The BoxScope receiver lets the button place the icon inside its own Box; a null
     * contentDescription marks the icon as decorative.
     */
    val icon: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_download),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.primary,
        )
    }
}
