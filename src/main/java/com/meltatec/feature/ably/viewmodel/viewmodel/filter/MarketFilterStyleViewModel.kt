/*
 * Holds the style options and the chosen subset for a market filter, stored in a StyleFilterStore
 * and exposed through StyleFilterContract. filterStyles loads a list and restores the selection
 * from a saved option. toggle then adds or removes one style at a time.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.StyleFilterStore
import com.meltatec.feature.filter.StyleFilterContract
import kotlinx.coroutines.flow.StateFlow

class MarketFilterStyleViewModel(
    screenContext: ScreenContext
) : BaseViewModel(screenContext), StyleFilterContract {

    private val styleState = StyleFilterStore()

    override val styles: StateFlow<List<FilterStyle>>
        get() = styleState.styles

    override val selectedStyles: StateFlow<List<FilterStyle>>
        get() = styleState.selected

    fun setStyles(list: List<FilterStyle>) {
        styleState.setStyles(list)
    }

    /**
     * Equality decides membership. minus drops only the first equal element and plus appends at
     * the end, so the selection keeps the order in which styles were picked.
     */
    override fun toggle(item: FilterStyle) {
        if (selectedStyles.value.contains(item)) {
            setSelectedStyles(selectedStyles.value.minus(item))
        } else {
            setSelectedStyles(selectedStyles.value.plus(item))
        }
    }

    fun setSelectedStyles(styleList: List<FilterStyle>) {
        styleState.setSelected(styleList)
    }

    fun filterStyles(styles: List<FilterStyle>, option: RankingMarketFilterOption?) {
        setStyles(styles)
        // Styles are matched against the saved selection by value
        val savedStyles = option?.selectedStyles?.map { it.value }?.toSet().orEmpty()
        // Matching on value rather than on the whole object still selects a saved style whose
        // other fields differ. For example, saved values {a} with styles [a, b] select [a]. No
        // saved option selects nothing, and the result follows the order of styles.
        val selectedStyles = styles.filter { style -> savedStyles.contains(style.value) }
        setSelectedStyles(selectedStyles)
    }
}
