package app.search.ui

import o2.x3_2
import w2.b_2
import ui.k0_2

class SuggesterLazyColumn(val items: x3_2<*>, val itemContent: Function2<*, *, *>) : (k0_2) -> Unit {
    override fun invoke(scope: k0_2) {
        // The state is read on every invocation, so the item count follows the current list.
        val list = items.value as List<*>
        val size = list.size
        val contentType = SuggesterContentType(list)
        val content = SuggesterItemContent(list, itemContent)
        scope.h(size, null, contentType, b_2(-1091073711, content, true))
    }
}
