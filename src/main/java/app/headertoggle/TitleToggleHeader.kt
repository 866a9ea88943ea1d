package app.headertoggle

import kotlinx.coroutines.launch

import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleToggle
import com.meltatec.util.entity.logging.LoggableItem
import app.repository.SessionRepository2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

/**
 * headerType, loggableItem and position come from the factory caller. SessionRepository2 and
 * ScreenContext are injected.
 */
public class TitleToggleHeader @AssistedInject constructor(
    @Assisted val headerType: ComponentHeaderType,
    @Assisted val loggableItem: LoggableItem<ComponentTitleToggle>,
    @Assisted val position: Long,
    val screenDescriptorRepository: SessionRepository2,
    val screenContext: ScreenContext
) {

    /**
     * Taken from loggableItem once, at construction.
     */
    val toggle: ComponentTitleToggle = loggableItem.item

    /**
     * The user switched the toggle to [isOn]: logs the click, stores the new state in the session
     * and asks the screen to apply (or, when off, clear) the toggle's filter.
     */
    fun onClickToggle(isOn: Boolean) {
        screenContext.launch { HeaderToggleClickLambda(this@TitleToggleHeader, !isOn, screenContext)(this) }
    }

    @AssistedFactory
    interface TitleToggleHeaderFactory {
        fun create(
            headerType: ComponentHeaderType,
            nav: LoggableItem<ComponentTitleToggle>,
            position: Long
        ): TitleToggleHeader
    }
}
