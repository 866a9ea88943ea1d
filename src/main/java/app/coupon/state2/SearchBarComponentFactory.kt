/*
 * Builds a SearchBarComponent by passing the three arguments straight to its constructor, in the
 * same order.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.search.SearchBar
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

object SearchBarComponentFactory {
    fun create(
        item: SearchBar,
        logging: Logging,
        screenContext: ScreenContext,
    ): SearchBarComponent {
        return SearchBarComponent(item, logging, screenContext)
    }
}
