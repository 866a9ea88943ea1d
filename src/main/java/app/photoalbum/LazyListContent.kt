/*
 * Builds lazy list content by adding one unkeyed item per element of the list that items returns
 * when invoked.
 */
package app.photoalbum

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyColumn 내용: [items]가 돌려주는 목록의 각 항목을 LazyListScope에 추가한다.
 */
class LazyListContent(
    val items: () -> List<*>,
    val emptyContent: () -> Unit,
    val itemContent: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Reading the list once keeps the count and the list handed to both helpers from the same
        // snapshot.
        val list = items()
        val itemCount = list.size
        scope.items(
            count = itemCount,
            key = null,
            contentType = AlbumItemAccessor(list),
            itemContent = AlbumItemContent(list, emptyContent, itemContent)
        )
    }
}
