package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlatec.android.domain.dto.filter.review.FilterReview
import javax.inject.Inject
import reviewlist.ReviewListStore

/**
 * The review list's filter: the filter applied ([selectedFilter]), which section of the filter the
 * screen opens ([openedSection]) and whether it asks for the reviewer's size ([sizeOption]).
 */
class ReviewFilterViewModel @Inject constructor(private val store: ReviewListStore) : ViewModel() {

    /** Whether the filter offers the reviewer's height and weight. */
    class SizeOption {
        private val _needSize = MutableLiveData<Boolean>()
        val needSize: LiveData<Boolean> = _needSize

        fun setNeedSize(needSize: Boolean) {
            _needSize.value = needSize
        }
    }

    private val sizeOption = SizeOption()

    private val _openedSection = MutableLiveData<Int?>()
    /** The filter section the screen opens (-1: the whole filter); null while it is closed. */
    val openedSection: LiveData<Int?> = _openedSection

    fun selectedFilter(): LiveData<FilterReview?> = store.filter

    fun sizeOption(): SizeOption = sizeOption

    fun openFilter(section: Int) {
        _openedSection.value = section
    }
}
