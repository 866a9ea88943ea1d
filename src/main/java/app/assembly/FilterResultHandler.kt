/*
 * Applies a filter result to the view model's filter state and then calls onFiltersChanged. A
 * result without params updates filterTypeList and the fixed filters under its type key. A result
 * with params updates dependOnFilterScoped and merges the analytics params instead.
 */
package app.assembly

internal fun ComponentScreenViewModel.handleFilterResult(result: FilterRequest) {
    with(result) {
        val savedValue = filterTypeList.value[type.key]
        // If the value has not changed, the function returns early, so the index is not updated
        // and onFiltersChanged is not called.
        if (savedValue == value) return
        if (shouldUpdateIndex) updateSelectedIndex(index)
        if (params.isNullOrEmpty()) {
            val key = type.key
            filterTypeList.value = FilterValueUpdate(key, value)(filterTypeList.value)
            // A radio change clears the fixed values of the three-column filter.
            if (key == "FILTER_RADIO") {
                putFixedFilter("THREE_COL_FILTER", emptyMap())
            }
            if (key == "FILTER_CHIP_REFRESH") {
                // Keeps every filter except the refreshed chip values.
                filterTypeList.value.forEach { (filterKey, filterValue) ->
                    putFixedFilter(
                        filterKey,
                        if (filterKey == "FILTER_CHIP") emptyMap() else filterValue - value.keys
                    )
                }
            } else if (overwrite) {
                putFixedFilter(key, value)
            } else {
                putFixedFilter(key, filterTypeList.value[key]?.plus(value) ?: value)
            }
        } else {
            // A value entry with a null value removes its key, and any other entry is stored
            // paired with params.
            dependOnFilterScoped.value = dependOnFilterScoped.value.toMutableMap().apply {
                value.map {
                    if (it.value == null) {
                        this.remove(it.key)
                    } else {
                        this.put(it.key, params to it.value)
                    }
                }
            }.toMap()
            mergeAnalyticsParams()
        }
        onFiltersChanged()
    }
}
