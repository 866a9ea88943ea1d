/*
 * Declares what a ranking filter screen reads and calls. It offers state flows of the available
 * categories, subcategories, market types and ages, nullable flows of each current choice, and
 * select methods that change a choice.
 */
package app.ranking.filter

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.flow.StateFlow

interface RankingFilterHost {
    val selectedCategory: StateFlow<RankingGoodsFilters.Category?>

    val subCategoriesState: StateFlow<List<RankingGoodsFilters.SubCategory>>

    val categories: StateFlow<List<RankingGoodsFilters.Category>>

    fun selectCategory(category: RankingGoodsFilters.Category)

    val selectedSubCategoryState: StateFlow<RankingGoodsFilters.SubCategory?>

    fun selectMarketType(marketType: RankingGoodsFilters.MarketType)

    fun selectSubCategory(subCategory: RankingGoodsFilters.SubCategory)

    val selectedMarketType: StateFlow<RankingGoodsFilters.MarketType?>

    /**
     * Period can only be read here, since no select method for it is declared.
     */
    val selectedPeriod: StateFlow<RankingGoodsFilters.Period?>

    val marketTypes: StateFlow<List<RankingGoodsFilters.MarketType>>

    fun selectAge(age: RankingGoodsFilters.Age)

    val agesState: StateFlow<List<RankingGoodsFilters.Age>>

    val selectedAgeState: StateFlow<RankingGoodsFilters.Age?>
}
