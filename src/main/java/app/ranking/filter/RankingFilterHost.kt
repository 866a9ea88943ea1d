package app.ranking.filter

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.flow.StateFlow

interface RankingFilterHost {
    val selectedCategory: StateFlow<RankingGoodsFilters.Category>

    /**
     * These states are typed StateFlow<*>, so readers must cast the element type themselves.
     */
    val subCategoriesState: StateFlow<*>

    val categories: StateFlow<List<RankingGoodsFilters.Category>>

    fun selectCategory(category: RankingGoodsFilters.Category)

    val selectedSubCategoryState: StateFlow<*>

    fun selectMarketType(marketType: RankingGoodsFilters.MarketType)

    fun selectSubCategory(subCategory: RankingGoodsFilters.SubCategory)

    val selectedMarketType: StateFlow<RankingGoodsFilters.MarketType>

    val marketTypes: StateFlow<List<RankingGoodsFilters.MarketType>>

    fun selectAge(age: RankingGoodsFilters.Age)

    val agesState: StateFlow<*>

    val selectedAgeState: StateFlow<*>
}
