/*
 * Maps a multi-checkbox item to its query value, which may be null.
 */
package app.ui.filter

import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem

internal object QueryValueSelector : (MultiCheckboxItem) -> String? {
    override fun invoke(it: MultiCheckboxItem) = it.queryValue
}
