/*
 * Defines an icon item with a tag and display and click hooks, plus a factory that hands creation
 * to the assisted factory of IconStateImpl.
 */
package app.icon2

import app.assembly.BannerType
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.util.entity.logging.Logging

interface IconState {

    val item: Icon

    val tag: String

    fun onDisplayed()

    fun onClicked()

    class IconStateFactory(
        private val stateImplFactory: IconStateImpl.StateImplFactory,
    ) {
        // Passes all three arguments through unchanged, so the screen context is supplied by
        // injection.
        fun create(item: Icon, logging: Logging, viewType: BannerType): IconStateImpl {
            return stateImplFactory.create(item, logging, viewType)
        }
    }
}
