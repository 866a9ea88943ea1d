/*
 * Wraps one banner-with-action-button entry, splitting it into its banner and optional button and
 * passing this item to a separate handler for display, banner click and button click. The public
 * impressed flag is not set to true here; whoever sets it makes onResume send one reload carrying
 * the timestamp from the factory. Clearing the flag before dispatching means later resumes do
 * nothing until it is set again.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.assembly.ReloadAction
import banner.BannerCarouselImpressionLogger
import banner.BannerClickHandler
import banner.BannerCtaClickHandler
import kotlinx.coroutines.launch
import screen.ScreenContext

class BannerWithActionButtonItem @AssistedInject constructor(
    @Assisted item: BannerWithActionButton,
    @Assisted val logging: Logging?,
    @Assisted val timestamp: Long,
    val screenContext: ScreenContext,
) {
    val banner: BannerWithActionButton.Banner = item.banner
    val actionButton: BannerWithActionButton.ActionButton? = item.button

    var impressed = false

    /**
     * After the button's deeplink was opened (impressed), coming back reloads this component once.
     */
    fun onResume() {
        if (impressed) {
            impressed = false
            screenContext.dispatchAim(ReloadAction(timestamp, emptyMap()))
        }
    }

    suspend fun onDisplay() = BannerCarouselImpressionLogger(this)()

    fun onClick() {
        // The banner handler runs in the screen context's coroutine scope, so onClick returns
        // before it finishes.
        screenContext.launch { BannerClickHandler(this@BannerWithActionButtonItem)() }
    }

    fun onClickButton() = BannerCtaClickHandler(this)()

    @AssistedFactory
    interface BannerWithActionButtonItemFactory {
        fun create(
            item: BannerWithActionButton,
            logging: Logging?,
            timestamp: Long
        ): BannerWithActionButtonItem
    }
}
