package app.folder.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui3.BannerPlacementBlock
import app.folder.ui2.CategoryItemContent
import com.meltatec.feature.ably.domain.dto.Sort

class LazySortRowSection(
    private val sort: Sort?,
    private val items: () -> List<Any>,
    private val onSortSelected: () -> Unit,
    private val enabled: Boolean,
    private val footer: () -> Unit,
    private val itemContent: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        // The sort row is added only when sort is non-null.
        sort?.let {
            receiver.item(
                key = "sort_${it.key}",
                content = { BannerPlacementBlock(it, onSortSelected, enabled) },
            )
        }

        val list = items()
        // CategoryKeyMapper must give each item a unique key, because a lazy list throws on
        // duplicate keys.
        receiver.items(
            items = list,
            key = CategoryKeyMapper(),
        ) { item ->
            CategoryItemContent(item, footer, itemContent)
        }
    }
}
