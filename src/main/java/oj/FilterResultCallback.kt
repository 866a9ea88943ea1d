package oj

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util2.toMap

/**
 * The filter screen's result for a search opened with a filter token: a RESULT_OK result hands its
 * extras to the result list as a [SearchViewModel.FilterQueryAction]; any other result is dropped.
 */
class FilterResultCallback(private val viewModel: SearchViewModel) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST")
        val filterQuery = (result.data?.extras?.toMap() ?: emptyMap()).filterValues { it != null } as Map<String, Any>
        viewModel.emit(SearchViewModel.FilterQueryAction(filterQuery))
    }
}
