/*
 * Renders a RollingBannerController in the BannerType.TodayRollingBanner style. The controller is
 * passed to RenderRollingBanner as its view state, along with the bare Modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assembly.BannerType
import banner.RenderRollingBanner
import app.coupon.state2.RollingBannerController

internal val TodayRollingBannerContent: @Composable (RollingBannerController) -> Unit = { item ->
    RenderRollingBanner(
        viewState = item,
        type = BannerType.TodayRollingBanner,
        modifier = Modifier
    )
}
