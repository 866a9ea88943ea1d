/*
 * Renders a rolling banner controller, always with the RollingBannerList banner type and a plain
 * modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assembly.BannerType
import app.coupon.state2.RollingBannerController
import banner.RenderRollingBanner

@Composable
operator fun RollingBannerController.invoke() {
    RenderRollingBanner(holder = this, bannerType = BannerType.RollingBannerList, modifier = Modifier)
}
