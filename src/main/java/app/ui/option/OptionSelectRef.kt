/*
 * Function object that hands a chosen component and option straight to the view model's
 * onOptionResolved.
 */
package app.ui.option

import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent

internal class OptionSelectRef(private val filterViewModel: FilterViewModel) : (OptionComponent, Option) -> Unit {
    override fun invoke(p1: OptionComponent, p2: Option) {
        filterViewModel.onOptionResolved(p1, p2)
    }
}
