/*
 * Models each kind of filter card as a subclass of a sealed hierarchy keyed by a string id: option
 * lists, colour option lists, and range selectors backed by a list of graph values. The price and
 * height selectors add no fields. They pass every argument on to GraphRangeSelector, so the only
 * difference between them is their type.
 */
package com.garlatec.android.domain.dto.filter

sealed class FilterCard(val id: String) {

    class FlowOptionList(
        id: String,
        val title: String,
        val options: List<FilterOption>,
        val selectedOptions: List<FilterOption>
    ) : FilterCard(id)

    class ColorOptionList(
        id: String,
        val title: String,
        val optionList: List<FilterColorOption>,
        val selectedOptions: List<FilterColorOption>
    ) : FilterCard(id)

    /**
     * The class is open so the price and height selectors can extend it. selectedMin and
     * selectedMax are each nullable, independently of each other.
     */
    open class GraphRangeSelector(
        id: String,
        val title: String,
        val description: String,
        val min: Int,
        val max: Int,
        val selectedMin: Int?,
        val selectedMax: Int?,
        val steps: Int,
        val graphValues: List<Int>
    ) : FilterCard(id)

    class PriceRangeSelector(
        id: String,
        title: String,
        description: String,
        min: Int,
        max: Int,
        selectedMin: Int?,
        selectedMax: Int?,
        steps: Int,
        graphValues: List<Int>
    ) : GraphRangeSelector(
        id,
        title,
        description,
        min,
        max,
        selectedMin,
        selectedMax,
        steps,
        graphValues
    )

    class HeightRangeSelector(
        id: String,
        title: String,
        description: String,
        min: Int,
        max: Int,
        selectedMin: Int?,
        selectedMax: Int?,
        steps: Int,
        graphValues: List<Int>
    ) : GraphRangeSelector(
        id,
        title,
        description,
        min,
        max,
        selectedMin,
        selectedMax,
        steps,
        graphValues
    )
}
