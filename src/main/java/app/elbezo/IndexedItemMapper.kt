/*
 * Maps a position to keySelector's result for that index and its item.
 */
package app.elbezo

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo
import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    val keySelector: (Int, ElbeZo) -> Any,
    val items: List<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // Throws unless the item is an ElbeZo.
        return keySelector(index, items[index] as ElbeZo)
    }
}
