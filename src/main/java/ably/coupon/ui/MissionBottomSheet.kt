package ably.coupon.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui2.ContentBlock
import handler.DefaultEventHandler
import market.MarketRequestViewModel

class MissionBottomSheet : TodayDepartureLoader() {
    /**
     * viewModels() scopes the view model to this sheet, and the content reads it through the
     * sheet.
     */
    val viewModel: MarketRequestViewModel by bindViewModel(
        viewModels<MarketRequestViewModel>(),
        DefaultEventHandler()
    )

    @Composable
    override fun renderContent() {
        ContentBlock {
            // Passes the sheet itself so the content can reach its view model.
            KeywordSearchContent(bottomSheet = this@MissionBottomSheet)
        }
    }
}
