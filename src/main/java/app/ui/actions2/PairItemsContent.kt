/*
 * Unpacks a pair of small badge links and an Int type, then hands both to MarketSmallBadgeList
 * along with the bare Modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.counter.MarketSmallBadgeLink
import banner.MarketSmallBadgeList

internal val PairItemsContent: @Composable (Pair<List<MarketSmallBadgeLink>, Int>) -> Unit = { (smallBadges, type) ->
    MarketSmallBadgeList(
        smallBadges = smallBadges,
        type = type,
        modifier = Modifier
    )
}
