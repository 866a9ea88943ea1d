/*
 * Puts two callbacks behind one Function1 and picks one by kind. Kind 0 takes an AgeTag and opens
 * a single-choice age filter dialog for MarketFilterViewModel. Any other kind writes the Float
 * argument into the progress value of a CouponFlowHolder. Both return Unit.
 */
package app.goods.ranking

import app.coupon.progress2.CouponFlowHolder
import app.market.ranking.AgeSelectHandler
import app.market.ranking.MarketFilterViewModel
import app.navigation.NavigationEvent
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import action.ActionStyle

class FilterFunctionReference(
    val receiver: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val tag = p1 as AgeTag
                val viewModel = receiver as MarketFilterViewModel
                // The default tag goes first, so with three age tags the dialog lists four items
                // and the default is at position 0. The same list goes to AgeSelectHandler.
                val ages = listOf(viewModel.ageFilter.defaultTag) + viewModel.ageTags
                val args = mapOf(
                    "__QUERY_NAME" to "AGE_KEY",
                    "list" to ages.map { FilterSingleItem(name = it.name, value = it.value) },
                    "selected" to tag.value,
                )
                viewModel.screenContext.sendEvent(
                    NavigationEvent.DialogEvent(ActionStyle.FILTER_SINGLE, args, AgeSelectHandler(ages, viewModel), 4),
                )
                Unit
            }
            else -> {
                (receiver as CouponFlowHolder).progress.value = p1 as Float
                Unit
            }
        }
}
