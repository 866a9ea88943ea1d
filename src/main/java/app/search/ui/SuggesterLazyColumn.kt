package app.search.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.LazyListScope

class SuggesterLazyColumn(val items: State<*>, val itemContent: Function2<*, *, *>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read on every invocation, so the item count follows the current list.
        val list = items.value as List<*>
        val size = list.size
        val contentType = SuggesterContentType(list)
        val content = SuggesterItemContent(list, itemContent)
        scope.h(size, null, contentType, ComposableLambdaImpl(-1091073711, true, content))
    }
}
