/*
 * Radio item handler that ignores every item passed to it.
 */
package app.ui.filter

import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem

private object RadioItemNoOp : (RadioFilterItem) -> Unit {
    override fun invoke(item: RadioFilterItem) = Unit
}
