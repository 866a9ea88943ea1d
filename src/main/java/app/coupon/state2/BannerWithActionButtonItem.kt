package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

/**
 * Item, logging and timestamp are passed per create call; screenContext is injected.
 */
class BannerWithActionButtonItem @AssistedInject constructor(
    @Assisted item: BannerWithActionButton,
    @Assisted val logging: Logging?,
    @Assisted val timestamp: Long,
    val screenContext: ScreenContext,
) {
    val banner: BannerWithActionButton.Banner = item.banner
    /**
     * Null when the item has no button.
     */
    val actionButton: BannerWithActionButton.ActionButton? = item.button

    var impressed = false

    @AssistedFactory
    interface BannerWithActionButtonItemFactory {
        fun create(
            item: BannerWithActionButton,
            logging: Logging?,
            timestamp: Long
        ): BannerWithActionButtonItem
    }
}
