/*
 * Renders a branding video item through renderBrandingAds with a plain modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.BrandingVideoItem
import banner.renderBrandingAds

@Composable
operator fun BrandingVideoItem.invoke() {
    renderBrandingAds(state = this, modifier = Modifier)
}
