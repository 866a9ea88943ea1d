package t8

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlatec.android.domain.dto.filter.BrandSearchCategoryFilterItem
import javax.inject.Inject

/** The brand search's category filter: the category picked, none at first. */
class FilterViewModel @Inject constructor() : ViewModel() {

    private val _selected = MutableLiveData<BrandSearchCategoryFilterItem?>(null)

    val selected: LiveData<BrandSearchCategoryFilterItem?> = _selected

    /** Picks [category]; picking the picked one again clears the filter. */
    fun onClickCategory(category: BrandSearchCategoryFilterItem) {
        _selected.value = if (_selected.value?.sno == category.sno) null else category
    }
}
