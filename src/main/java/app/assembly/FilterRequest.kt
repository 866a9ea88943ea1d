package app.assembly

import aim.Aim

/**
 * A filter change that a filter component dispatches to its component screen: the filter kind,
 * the query values it sets (a null value removes that query), the id of the sending component,
 * the dependency params the values belong to, and whether the values replace the saved ones.
 */
data class FilterRequest(
    val type: ComponentActionRequestType,
    val value: Map<String, Any?>,
    val index: Long? = null,
    val params: Map<String, Any?>? = null,
    val overwrite: Boolean = true,
    val shouldUpdateIndex: Boolean = true,
) : Aim {
    /**
     * key names the saved filter group the values go to.
     */
    enum class ComponentActionRequestType(val key: String) {
        CHIP("FILTER_CHIP"),
        CHIP_REFRESH("FILTER_CHIP_REFRESH"),
        RADIO("FILTER_RADIO"),
        THREE_COL_FILTER("THREE_COL_FILTER"),
        TOGGLE("FILTER_TOGGLE"),
        CHECKBOX("FILTER_CHECKBOX"),
        ONE_CHECKBOX("FILTER_ONE_CHECKBOX"),
        MULTI_CHECKBOX("FILTER_MULTI_CHECKBOX"),
        SEGMENT("FILTER_SEGMENT"),
        SORTING("FILTER_SORTING"),
    }
}
