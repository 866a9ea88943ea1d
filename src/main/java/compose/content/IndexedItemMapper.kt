/*
 * Maps a list index to the filter at that position and returns the given mapper's result for it.
 */
package compose.content

import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

internal class IndexedItemMapper(
    private val mapper: FilterSnoMapper,
    private val items: List<CalvaNoFilter>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int) = mapper.invoke(items[index])
}
