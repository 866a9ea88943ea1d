package t8

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.garlatec.android.datasource.api.MarketAPI
import com.garlatec.android.domain.dto.Market
import com.garlatec.android.domain.dto.filter.BrandSearchCategoryFilterItem
import javax.inject.Inject

/**
 * The brands the brand search lists: the brand markets, as in [MarketViewModel], narrowed to the
 * category picked in its filter ([filterBy]).
 */
class BrandViewModel @Inject constructor(marketApi: MarketAPI) : MarketViewModel(marketApi) {

    private val category = MutableLiveData<BrandSearchCategoryFilterItem?>(null)

    /** The brands whose market type is the picked category or one of its children; all of them while none is picked. */
    val brands: LiveData<List<Market>> = MediatorLiveData<List<Market>>().apply {
        val update = {
            val picked = category.value?.let { listOf(it) + it.childCategories }?.map { it.sno }
            value = markets.value.orEmpty().filter { picked == null || it.marketType?.sno in picked }
        }
        addSource(markets) { update() }
        addSource(category) { update() }
    }

    fun filterBy(category: BrandSearchCategoryFilterItem?) {
        this.category.value = category
    }
}
