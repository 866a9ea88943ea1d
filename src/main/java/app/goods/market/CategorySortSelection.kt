/*
 * An Aim pairing a chosen category with an optional sort for the goods feed.
 */
package app.goods.market

import aim.Aim
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

internal class CategorySortSelection(
    val category: CategoryFilterItem,
    val sort: Sort?,
) : Aim
