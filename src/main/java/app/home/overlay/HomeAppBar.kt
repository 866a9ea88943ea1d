/*
 * Lays out the home screen's top area in one full-width column: a toolbar that animates in and
 * out, then a tab bar that is always shown. Before that, it turns the optional tint into a light
 * or dark status bar choice that is bound to the lifecycle.
 */
package app.home.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.coupon.state2.CartTooltipItem
import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import home.logo.HomeLogoHandler as LogoState
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun HomeAppBar(
    logoState: LogoState,
    cartInfo: CartTooltipItem?,
    searchPlaceholder: String?,
    cartCount: Int,
    tabs: List<HomeTab>,
    selectedIndex: Int,
    toolbarVisible: () -> Boolean,
    showCartTooltip: () -> Boolean,
    pageScrollState: () -> HomeTabPageScrollState?,
    onClickSearch: () -> Unit,
    onClickPlaceholder: () -> Unit,
    onClickCart: () -> Unit,
    onClickBenefits: () -> Unit,
    onClickTab: (HomeTab, Int) -> Unit,
    onDisplayTab: (HomeTab, Int) -> Unit,
    modifier: Modifier = Modifier,
    tint: HomeTopBarTint? = null,
    mypageLogo: ScreenTopBar.OverlayLogo? = null,
) {
    // Runs on every composition, even while the toolbar is hidden; a null tint counts as progress
    // 0, which gives a light-tint result.
    applyStatusBarTint(tint)
    Column(
        modifier = modifier.sentryTag("HomeAppBar").then(Modifier.fillMaxWidth()),
    ) {
        // Only the toolbar is animated; the tab bar below stays visible whatever this returns.
        AnimatedVisibility(
            visible = toolbarVisible(),
            modifier = Modifier.sentryTag("HomeAppBar"),
        ) {
            // Builds the toolbar content as a value, then invokes it with this block's receiver to
            // emit it.
            HomeAppBarContent(
                logoState = logoState,
                cartInfo = cartInfo,
                searchPlaceholder = searchPlaceholder,
                cartCount = cartCount,
                showCartTooltip = showCartTooltip,
                onClickSearch = onClickSearch,
                onClickPlaceholder = onClickPlaceholder,
                onClickCart = onClickCart,
                onClickBenefits = onClickBenefits,
                tint = tint,
                logo = mypageLogo,
            ).invoke(this)
        }
        TabBarSection(
            tabs = tabs,
            selectedIndex = selectedIndex,
            pageScrollState = pageScrollState,
            onClickTab = onClickTab,
            onDisplayTab = onDisplayTab,
            tint = tint,
        )
    }
}

@Composable
internal fun applyStatusBarTint(tint: HomeTopBarTint?) {
    // Leaves the window alone while this composition local is set.
    if (androidx.compose.ui.platform.LocalInspectionMode.current) return

    val view = LocalView.current
    val tintColor = tint?.tint
    val backgroundColor = tint?.background
    val tintProgress = tint?.progress ?: 0f
    // Stays true unless the tint is at least half applied and its color is bright
    // or, without a tint color, its background is dark.
    val isLightTint = !(
        !(tintProgress < 0.5f) &&
            (
                if (tintColor != null) {
                    // Example: at progress 1, a white tint color (luminance 1.0) gives false,
                    // while a color with luminance 0.1 gives true.
                    !(tintColor.luminance() <= 0.179f)
                } else {
                    // Example: with both colors null and progress 0.8 the inner check is false, so
                    // the result stays true; a black background gives false.
                    backgroundColor != null && !(backgroundColor.luminance() > 0.179f)
                }
                )
        )
    // Keyed on the view and the flag, so a new effect object is made only when one of them
    // changes.
    val effect = remember(view, isLightTint) { StatusBarAppearanceEffect(view, isLightTint) }
    // Restarts when isLightTint changes and runs again on each resume, so the effect is applied
    // again after returning to the screen.
    LifecycleResumeEffect(isLightTint, effects = effect)
}

/**
 * Invokes the page scroll state lambda here rather than in HomeAppBar, so the read happens in this
 * composable's own scope.
 */
@Composable
private fun TabBarSection(
    tabs: List<HomeTab>,
    selectedIndex: Int,
    pageScrollState: () -> HomeTabPageScrollState?,
    onClickTab: (HomeTab, Int) -> Unit,
    onDisplayTab: (HomeTab, Int) -> Unit,
    tint: HomeTopBarTint?,
) {
    HomeTabBar(
        tabs = tabs,
        selectedIndex = selectedIndex,
        pageScrollState = pageScrollState(),
        onClickTab = onClickTab,
        onDisplayTab = onDisplayTab,
        modifier = Modifier.sentryTag("TabBarSection"),
        tint = tint,
    )
}
