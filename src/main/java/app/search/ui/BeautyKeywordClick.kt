/*
 * Binds one index and beauty keyword to a click callback, so the result can be called with no
 * arguments.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword
import kotlin.Unit

class BeautyKeywordClick(
    private val onClick: (Int, SearchBeautyKeyword) -> Unit,
    private val index: Int,
    private val keyword: SearchBeautyKeyword
) : () -> Unit {
    override fun invoke() {
        onClick(index, keyword)
    }
}
