package app.today

import androidx.compose.runtime.Composable
import event.EventHandler
import app.ui2.AppProviders
import ui.n0_2

@Composable
fun PromotionBannerHost(
    fragment: TodayFragment,
    navigator: n0_2,
    eventHandler: EventHandler,
) {
    // The content must stay inside AppProviders to see what it provides.
    AppProviders {
        PromotionBannerContent(fragment, navigator, eventHandler)
    }
}
