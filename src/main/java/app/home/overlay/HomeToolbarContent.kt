/*
 * Holds the cart toolbar's inputs. When invoked during composition, it renders them through
 * CartMenuWithTooltip with a HomeToolbar Sentry tag as the outer modifier.
 */
package app.home.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.coupon.state2.CartTooltipItem

import io.sentry.compose.SentryModifier.sentryTag

class HomeToolbarContent(
    private val cartCount: Int,
    private val onClick: () -> Unit,
    private val cartData: CartTooltipItem?,
    private val shouldShowTooltip: () -> Boolean,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match CartMenuWithTooltip's
        // parameters.
        CartMenuWithTooltip(
            cartCount,
            onClick,
            cartData,
            shouldShowTooltip,
            Modifier.sentryTag("HomeToolbar")
        )
    }
}
