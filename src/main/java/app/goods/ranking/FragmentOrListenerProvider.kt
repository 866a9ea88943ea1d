package app.goods.ranking

import android.content.Context
import com.garlatec.android.AblyApplication

// kind 0 yields the market tab's parent fragment, any other kind the application's web view event listeners.
class FragmentOrListenerProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Throws if target is not a RankingMarketTabFragment or has no parent fragment.
        0 -> (target as RankingMarketTabFragment).requireParentFragment()
        else -> ((target as Context).applicationContext as AblyApplication).webViewEventListenerSet
    }
}
