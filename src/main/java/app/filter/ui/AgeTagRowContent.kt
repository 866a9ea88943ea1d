/*
 * Fills a lazy list with one AgeTagChip per tag, marking the chip whose tag equals selectedTag and
 * sending a clicked chip's tag to onTagClick.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import com.meltatec.feature.ably.domain.dto.AgeTag

/**
 * Being a (LazyListScope) -> Unit, an instance can be passed wherever lazy-list content is
 * expected.
 */
class AgeTagRowContent(private val tags: List<AgeTag>, private val selectedTag: AgeTag?, private val onTagClick: (AgeTag) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(tags) { tag ->
            AgeTagChip(
                tag = tag,
                isSelected = tag == selectedTag,
                modifier = clickableThrottle(Modifier, true) { onTagClick(tag) },
            )
        }
    }
}
