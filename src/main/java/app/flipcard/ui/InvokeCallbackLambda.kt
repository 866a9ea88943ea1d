/*
 * Wraps a callback as a suspend lambda that passes the item held in itemState when it runs, not
 * when it was built.
 */
package app.flipcard.ui

import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem

import androidx.compose.runtime.MutableState

class InvokeCallbackLambda(
    private val callback: ((LoggableItem<FlipDescriptionCard>) -> Unit),
    private val itemState: MutableState<LoggableItem<FlipDescriptionCard>>
) : suspend () -> Unit {

    override suspend fun invoke() {
        callback(itemState.value)
    }
}
