/*
 * Adapts BannerClickHandler to a one-argument callback. Each LoggableItem received goes to
 * onBannerClick, paired with the same fixed banner component.
 */
package banner

import assembly.BannerComponent
import com.meltatec.util.entity.logging.LoggableItem
import app.ui3.BannerClickHandler
class LoggableItemConsumer(val handler: BannerClickHandler, val component: BannerComponent) :
    (LoggableItem) -> Unit {
    override fun invoke(item: LoggableItem) {
        handler.onBannerClick(component, item)
    }
}
