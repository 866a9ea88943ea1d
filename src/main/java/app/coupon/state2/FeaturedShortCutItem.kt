/*
 * Bundles a FeaturedShortCut with its logging data and screen context, and declares no behavior of
 * its own.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class FeaturedShortCutItem constructor(
    val featuredShortCut: FeaturedShortCut,
    val logging: Logging,
    val screenContext: ScreenContext,
)
