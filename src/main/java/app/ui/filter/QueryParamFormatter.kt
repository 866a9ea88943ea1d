/*
 * Joins query name and value with a colon, so color and red become color:red.
 */
package app.ui.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox

class QueryParamFormatter : (FilterMultiCheckbox.Item) -> String {

    override fun invoke(item: FilterMultiCheckbox.Item): String {
        return item.queryName + ":" + item.queryValue
    }
}
