package p9

import android.content.Context
import app.activity.IntentLauncher
import app.navigation.NavigationRequest
import app.navigation2.marketHomeRoute
import com.garlatec.android.domain.dto.Market
import javax.inject.Inject

/** One row of the brand market list: the market it shows, and opening that market's home. */
class MarketModel @Inject constructor() {

    var market: Market? = null
        private set

    fun bind(market: Market) {
        this.market = market
        market.isDisplayed = true
    }

    val name: String get() = market?.name.orEmpty()

    /** The market's second line: its sub name, else its hash tag. */
    val description: String get() = market?.subName ?: market?.hashTag.orEmpty()

    val imageUrl: String? get() = market?.image

    /** Opens the market's home, in the order of the list it was shown in. */
    fun onClick(context: Context) {
        val market = market ?: return
        IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.marketHomeRoute(market.sno, market.listId))
    }
}
