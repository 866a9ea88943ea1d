/*
 * Wraps keyword row building in a function object. Each time it is invoked on a LazyListScope, it
 * reads the current list once and adds list.size items whose content comes from KeywordRowItem.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope

class KeywordLazyRowContent2<T>(
    private val items: () -> List<T>,
    private val title: () -> String,
    private val itemLabel: (T) -> String,
    private val onClick: (Int, T) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = items()
        scope.items(list.size, itemContent = KeywordRowItem(list, title, itemLabel, onClick))
    }
}
