/*
 * Builds the home app bar's content as a composable lambda with an AnimatedVisibilityScope
 * receiver, so a caller can hand it to an animated-visibility host. Each time the lambda runs, it
 * draws HomeToolbar with the captured arguments and a 4dp bottom padding.
 */
package app.home.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.state2.CartTooltipItem
import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import home.logo.HomeLogoHandler as LogoHandler

/**
 * Arguments are only captured here. showCartTooltip stays a function, so whether the tooltip shows
 * is read each time HomeToolbar needs it, not when this lambda is built.
 */
internal fun HomeAppBarContent(
    logoState: LogoHandler,
    cartInfo: CartTooltipItem?,
    searchPlaceholder: String?,
    cartCount: Int,
    showCartTooltip: () -> Boolean,
    onClickSearch: () -> Unit,
    onClickPlaceholder: () -> Unit,
    onClickCart: () -> Unit,
    onClickBenefits: () -> Unit,
    tint: HomeTopBarTint?,
    logo: ScreenTopBar.OverlayLogo?,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    HomeToolbar(
        logoState, cartInfo, searchPlaceholder, cartCount, showCartTooltip,
        onClickSearch, onClickPlaceholder, onClickCart, onClickBenefits,
        Modifier.padding(bottom = 4.dp),
        tint, logo,
    )
}
