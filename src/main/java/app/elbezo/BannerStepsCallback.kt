package app.elbezo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.activityresult2.ElbeZoHandler
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

/**
 * 즐겨찾는 방송 목록
 */
internal fun elbeZoRowContent(
    broadcasts: MutableState<List<ElbeZo>>,
    handler: ElbeZoHandler,
): LazyListScope.() -> Unit = {
    itemsIndexed(
        items = broadcasts.value,
        key = elbeZoKey(),
    ) { _, broadcast ->
        ElbeZoItem(
            broadcast = broadcast,
            handler = handler,
        )
    }
}
