/*
 * Wraps a FilterViewModel as a function that forwards each clicked option group to
 * onOptionGroupClicked.
 */
package app.ui3

import com.meltatec.feature.ably.domain.dto.OptionGroup
import app.ui.option.FilterViewModel

class OptionGroupHandler(private val receiver: FilterViewModel) : (OptionGroup) -> Unit {
    override fun invoke(group: OptionGroup) {
        receiver.onOptionGroupClicked(group)
    }
}
