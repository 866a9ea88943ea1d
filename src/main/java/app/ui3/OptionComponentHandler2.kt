/*
 * Forwards each chosen option component to the filter view model's selectOption.
 */
package app.ui3

import app.ui.option.FilterViewModel
import com.meltatec.feature.ably.domain.dto.OptionComponent

class OptionComponentHandler2(
    private val viewModel: FilterViewModel
) : (OptionComponent) -> Unit {
    override fun invoke(component: OptionComponent) {
        viewModel.selectOption(component)
    }
}
