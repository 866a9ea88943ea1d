/*
 * Runs the age filter bottom sheet for the ranking screen. It reads the current age and the list
 * of choices from saved state, under the same keys that RankingMarketFilterViewModel.onAgeSelected
 * puts in its navigation args. Both are loaded into an AgeFilterStore, whose flows the sheet
 * observes. Picking an age updates the store and finishes the sheet, returning the tag to the
 * caller's result listener.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.ranking

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.AgeFilterStore
import com.meltatec.feature.filter.AgeFilterContract
import kotlinx.coroutines.flow.StateFlow

class RankingAgeBottomSheetFilterViewModel(
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext),
    AgeFilterContract {

    private val ageFilter = AgeFilterStore(resourceProvider)
    private val selectedAge = savedStateHandle.get<AgeTag>("default")
    private val ageTags = savedStateHandle.get<List<AgeTag>>("age_filter_list")

    init {
        try {
            // requireNotNull throws IllegalArgumentException when either saved-state entry is
            // absent, so a missing argument ends up in the catch below rather than crashing.
            requireNotNull(selectedAge)
            requireNotNull(ageTags)

            setAge(selectedAge)
            setAgeTags(ageTags)
        } catch (e: IllegalArgumentException) {
            // The error dialog and the finish are sent together in one wrapper, so the sheet shows
            // the default error and closes instead of staying open with no selection or list.
            sendAction(
                ViewEffectWrapper(
                    GlobalEffect2.ErrorDialogEffect(e, MessageIds.DEFAULT_ERROR),
                    FinishEffect(),
                )
            )
        }
    }

    fun getAgeTagsFlow(): StateFlow<List<AgeTag>> {
        return ageFilter.listFlow()
    }

    fun setAge(age: AgeTag) = ageFilter.select(age)

    fun setAgeTags(ageTags: List<AgeTag>) {
        ageFilter.setList(ageTags)
    }

    override fun getAgeFlow(): StateFlow<AgeTag> {
        return ageFilter.flow()
    }

    override fun onAgeSelected(age: AgeTag) {
        setAge(age)
        // The result key must match the one RankingMarketFilterViewModel's result listener reads.
        // That listener then applies the age on its own store and sends analytics.
        sendAction(FinishEffect(mapOf("NAVIGATION_RESULT_BUNDLE_KEY" to age)))
    }

}
