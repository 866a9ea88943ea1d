package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

/**
 * Builds the horizontal sub-category row inside a [LazyListScope].
 *
 * @param selectedProvider Returns the currently selected sub-category.
 * @param onSelect Passed on to each item's content.
 */
class SubCategoryRowBuilder(
    private val modifier: Modifier,
    private val subCategories: List<RankingGoodsFilters.SubCategory>,
    private val selectedProvider: () -> RankingGoodsFilters.SubCategory?,
    private val onSelect: (RankingGoodsFilters.SubCategory) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Items carry no key, so item state follows the index rather than the sub-category if the
        // list changes. An empty list adds no items.
        scope.SubCategoryItemContent(modifier, subCategories, selectedProvider, onSelect)
    }
}
