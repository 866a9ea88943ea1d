/*
 * Renders one age tag, picked by list index, as a bordered button that shows as selected when it
 * equals selectedTag and passes throttled clicks to onClick.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.AgeTag
import app.ui.clickableThrottle
import app.ui2.BorderedButton

class AgeTagChipContent(
    private val tags: List<AgeTag>,
    private val selectedTag: AgeTag?,
    private val onClick: (AgeTag) -> Unit
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within tags, or this lookup throws.
        val t = tags[index]
        BorderedButton(
            selected = t == selectedTag,
            modifier = Modifier.clickableThrottle(true) { onClick(t) },
            text = t.name
        )
    }
}
