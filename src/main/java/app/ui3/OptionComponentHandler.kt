/*
 * Adapts a FilterViewModel into a callback that forwards each OptionComponent to its
 * onOptionComponent.
 */
package app.ui3

import app.ui.option.FilterViewModel
import com.meltatec.feature.ably.domain.dto.OptionComponent

typealias OptionComponentHandler = (OptionComponent) -> Unit

fun OptionComponentHandler(receiver: FilterViewModel): OptionComponentHandler = {
    receiver.onOptionComponent(it)
}
