/*
 * Turns a FilterQueryAction effect into a chip-type FilterRequest that carries its filter query
 * map, dispatched through the fragment's screen context.
 */
package app.search.filter

import app.assembly.FilterRequest
import app.effect3.Effect2
import app.effect3.EffectHandler
import oj.SearchViewModel

class ChipClickEffect(
    private val fragment: SearchResultFragment,
) : EffectHandler<SearchViewModel.FilterQueryAction> {
    override suspend fun handle(effect: Effect2) {
        // An unchecked cast: any other Effect2 subtype throws ClassCastException here.
        val data = effect as SearchViewModel.FilterQueryAction
        fragment.screenViewModel.screenContext.dispatchAim(
            FilterRequest(
                type = FilterRequest.ComponentActionRequestType.CHIP,
                value = data.filterQueryMap
            )
        )
    }
}
