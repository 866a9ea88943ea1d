/*
 * Draws the home top toolbar: a row holding the logo and the benefits and cart menus, with a
 * search bar below it. A HomeTopBarTint drives a crossfade. Its progress fades the regular logo
 * out while an overlay or tinted logo fades in, and its colors reach the menus and the search bar.
 * The logo comes from a flow on the logo handler. Clicks go back to that handler with the
 * overlay's deeplink and logging, but only while the overlay is showing.
 */
package app.home.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.state2.CartTooltipItem
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui.state.ContentBuilder
import app.ui2.AppTheme
import app.ui2.localContentColor
import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import com.garlatec.android.R
import home.logo.HomeLogoHandler as LogoHandler

/**
 * The logo and menus share a Box of ToolbarHeight. The logo is pinned to the start and the menus
 * to the end, and the search bar sits in the Column beneath them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun HomeToolbar(
    logoState: LogoHandler,
    cartInfo: CartTooltipItem?,
    searchPlaceholder: String?,
    cartCount: Int,
    showCartTooltip: () -> Boolean,
    onClickSearch: () -> Unit,
    onClickPlaceholder: () -> Unit,
    onClickCart: () -> Unit,
    onClickBenefits: () -> Unit,
    modifier: Modifier,
    tint: HomeTopBarTint?,
    logo: ScreenTopBar.OverlayLogo?,
) {
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ToolbarHeight)
                .padding(start = 12.dp, end = 8.dp),
        ) {
            // Collected with lifecycle awareness, so a new emission recomposes the logo, and
            // collection pauses while the lifecycle is below STARTED.
            val logoIcon by logoState.logo.collectAsStateWithLifecycle()
            // The overlay logo only applies once the tint has started to show
            val overlayLogo = if (logo != null && tint != null && tint.progress > 0f) logo else null
            // When logoIcon is null, the URL and size are all null, so HomeLogo draws the bundled
            // wordmark unless an overlay is active. The click sends null deeplink and logging
            // while overlayLogo is null.
            HomeLogo(
                logoIcon?.imageUrl,
                logoIcon?.imageWidth,
                logoIcon?.imageHeight,
                overlayLogo,
                tint,
                { logoState.onClick(overlayLogo?.deeplink, overlayLogo?.logging) },
                Modifier
                    .align(Alignment.CenterStart),
            )
            // fillMaxHeight lets the benefits and cart menus take the full toolbar height.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
            ) {
                BenefitsMenu(
                    tint = tint,
                    onClick = onClickBenefits,
                    modifier = Modifier.fillMaxHeight(),
                )
                // The cart tint is read from the enclosing localContentColor before the
                // provider below overrides it, so CartMenu gets the tab-alpha-adjusted color
                // instead of reading its own value.
                val cartTint = withTabAlpha(tint, localContentColor.current())
                CompositionLocalProvider(localContentColor provides { cartTint }) {
                    CartMenuWithTooltip(cartCount, onClickCart, cartInfo, showCartTooltip)
                }
            }
        }
        // A null placeholder falls back to the default search string resource.
        val placeholder = searchPlaceholder ?: stringResource(R.string.search_placeholder_default)
        HomeSearchBarLayout(
            placeholder,
            onClickSearch,
            onClickPlaceholder,
            Modifier
                .padding(horizontal = 12.dp),
            tint,
        )
    }
}

@Composable
private fun HomeLogo(
    logoUrl: String?,
    width: Float?,
    height: Float?,
    overlayLogo: ScreenTopBar.OverlayLogo?,
    tint: HomeTopBarTint?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // With no tint, progress is 0, so the crossfade stays fully on the regular logo.
    val progress = tint?.progress ?: 0f
    val overlayUrl = overlayLogo?.imageUrl
    val tintColor = tint?.tint
    Box(
        modifier = modifier
            .clickableThrottle(false) { onClick() },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The regular logo fades out while the overlay or tinted logo fades in with the tint progress
        if (overlayUrl != null) {
            // For example, at progress 0.3 the regular logo draws at alpha 0.7 and the overlay at
            // 0.3, stacked in the same Box.
            Logo(logoUrl, width, height, 1f - progress)
            RemoteLogo(overlayUrl, overlayLogo.imageWidth, overlayLogo.imageHeight, progress)
        } else if (logoUrl != null) {
            // The regular logo only fades when a tint color exists. At progress 0.25 it draws at
            // 0.75 while the tinted wordmark above it draws at 0.25. Without a tint color it stays
            // at 1.
            Logo(logoUrl, width, height, if (tintColor != null) 1f - progress else 1f)
            if (tintColor != null) {
                DefaultLogo(progress, ColorFilter.tint(tintColor))
            }
        } else {
            // With no remote logo at all, the wordmark shows fully opaque, colored by the theme's
            // inheritBrightness passed through withTabAlpha.
            DefaultLogo(1f, ColorFilter.tint(withTabAlpha(tint, AppTheme.semanticColor.inheritBrightness)))
        }
    }
}

@Composable
private fun Logo(
    url: String?,
    width: Float?,
    height: Float?,
    alpha: Float,
) {
    // A missing URL falls back to the bundled wordmark with no color filter.
    if (url == null) {
        DefaultLogo(alpha)
    } else {
        RemoteLogo(url, width, height, alpha)
    }
}

@Composable
private fun RemoteLogo(
    url: String,
    width: Float?,
    height: Float?,
    alpha: Float,
) {
    // Null sizes default to 200×36 dp. FillBounds stretches the image to exactly that box, and
    // crossfade is off, so only the alpha passed in controls visibility.
    AsyncImage(
        url,
        Modifier
            .size((width ?: 200f).dp, (height ?: 36f).dp)
            .alpha(alpha),
        contentScale = ContentScale.FillBounds,
        crossfade = false,
    )
}

@Composable
private fun DefaultLogo(
    alpha: Float,
    colorFilter: ColorFilter? = null,
) {
    // The contentDescription is null, so accessibility services treat the wordmark as decorative.
    Image(
        painter = painterResource(R.drawable.logo_wordmark),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 4.dp)
            .height(16.dp),
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

@Composable
private fun BenefitsMenu(
    tint: HomeTopBarTint?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The fixed Korean label string is handed to ContentBuilder along with the click and an 8dp
    // horizontal padding.
    ContentBuilder(
        "혜택",
        { onClick() },
        modifier.padding(horizontal = 8.dp),
    ) {
        // BenefitsMenuContent returns a composable for the given tint, and it is invoked right
        // away.
        BenefitsMenuContent(tint)()
    }
}
