package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.MyReviewSummary
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.await

/** The member's review summary: how many reviews can still be written and how many were. */
class SummaryViewModel @Inject constructor(private val reviewApi: ReviewAPI) : ViewModel() {

    private val _summary = MutableLiveData<MyReviewSummary>()
    val summary: LiveData<MyReviewSummary> = _summary

    /** Loads the summary again (after the member changed, too); a failure keeps the last one. */
    fun loadSummary() {
        viewModelScope.launch {
            runCatching { reviewApi.getReviewCountAndPoint().await() }
                .onSuccess { _summary.value = it }
                .onFailure { ErrorLogger.error(it, "review summary") }
        }
    }
}
