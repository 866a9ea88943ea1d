/*
 * Handler for fixed toggle items that does nothing when invoked.
 */
package app.ui.filter

import com.meltatec.feature.commerce.domain.dto.component.filter.FixedToggleFilterItem

private object FixedToggleNoOp : (FixedToggleFilterItem) -> Unit {
    override fun invoke(item: FixedToggleFilterItem) = Unit
}
