/*
 * Maps a filter to its sno for use as a lazy list item key.
 */
package compose.content

import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

// 필터 sno 키 매퍼
class FilterSnoMapper : (CalvaNoFilter) -> Any {
    override fun invoke(filter: CalvaNoFilter) = filter.sno
}
