package myreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatec.android.datasource.api.ReviewAPI
import dagger.android.HasAndroidInjector
import fragment.BaseFragment
import databinding.FragmentMyReviewListBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * A my-review page: lists the member's items a page at a time, the next page asked for with the
 * last item's number once the last row is shown, until a page comes back empty.
 */
abstract class MyReviewListFragment<T> : BaseFragment<FragmentMyReviewListBinding>() {

    @Inject
    lateinit var reviewApi: ReviewAPI

    private var loading: Job? = null
    private var ended = false

    protected val adapter = MyReviewRowAdapter(::row, ::onItemClick) { loadNext() }

    /** The page after [cursor] (null: the first page). */
    protected abstract suspend fun loadPage(cursor: Long?): List<T>

    /** The number the next page is asked for after [item]. */
    protected abstract fun cursorOf(item: T): Long

    /** The row of [item]: title, options, body. */
    protected abstract fun row(item: T): Triple<String?, String?, String?>

    protected abstract fun onItemClick(item: T)

    override fun onAttach(context: Context) {
        // The screen's fragment injector (dagger.android) fills the page's fields.
        (requireActivity() as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyReviewListBinding =
        FragmentMyReviewListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloaded from the first page each time, so a review written or deleted meanwhile shows.
        load(null)
    }

    private fun loadNext() {
        if (ended || loading?.isActive == true) return
        load(adapter.lastItem?.let(::cursorOf))
    }

    private fun load(cursor: Long?) {
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            runCatching { loadPage(cursor) }
                .onSuccess { page ->
                    ended = page.isEmpty()
                    adapter.add(page, clear = cursor == null)
                }
                .onFailure { ErrorLogger.error(it, "my reviews") }
        }
    }
}
