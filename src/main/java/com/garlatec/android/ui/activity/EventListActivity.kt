/*
 * Shows a paged event list. onCreate wires the observers, starts the first page request, then
 * hands the view models and adapter to the layout binding. Error states from the list view model
 * become a toast. The top child view model gets a scroll-to-top action and an observable of
 * whether the list is at the top. A user change on resume resets the list, and destroy drops the
 * recycler's scroll listeners.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import javax.inject.Inject
import androidx.lifecycle.Observer
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.meltatec.arch.user.entity.User
import com.garlatec.android.databinding.ActivityEventListBinding
import com.garlatec.android.palette.extension.top
import com.garlatec.android.util.ListState
import com.garlatec.android.util.isOnTopAsObservable
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.viewmodel.EventListViewModel
import com.garlatec.android.viewmodel.ui.TopChildViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.garlatec.android.ui.widget.recyclerView.adapter.PromotionAdapter

/**
 * Activity EventListActivity.
 *
 * Event List.
 *
 */
class EventListActivity(override val layoutId: Int = R.layout.activity_event_list) :
    BaseActivity<ActivityEventListBinding>() {

    // region Data

    @Inject lateinit var viewModel: EventListViewModel

    @Inject lateinit var topChildViewModel: TopChildViewModel

    @Inject lateinit var topParentViewModel: TopParentViewModel

    @Inject lateinit var toastProvider: ToastProvider

    @Inject lateinit var adapter: PromotionAdapter

    // endregion

    // region method : private

    private fun initialize() {
        // ViewModel Observe Area
        viewModel.listState.observe(this, Observer { state ->
            when (state) {
                is ListState.Error -> toastProvider.errorToast(
                    state.throwable,
                    R.string.fail_to_get_event
                )
                else -> {
                }
            }
        })

        // Top button and scroll.
        topChildViewModel.apply {
            clickAction = {
                binding.recyclerView.top()
            }
            // Both fields are set before addObserver below, because adding an observer replays
            // lifecycle events up to the current state at once.
            visibleObservable = binding.recyclerView.isOnTopAsObservable()
        }

        // use Lifecycle for event processing
        lifecycle.addObserver(topChildViewModel)
    }

    // endregion

    // region Activity : Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestNext runs only after super.onCreate and initialize, so the error observer is
        // registered before the first load reports its state.
        super.onCreate(savedInstanceState)

        // initialize
        initialize()

        // first loading
        viewModel.requestNext()

        if (::viewModel.isInitialized) {
            binding.run {
                setVariable(207, viewModel)
                setVariable(2, adapter)
                setVariable(189, topParentViewModel)
                // executePendingBindings applies the variables now instead of on the next frame.
                executePendingBindings()
            }
        }
    }

    /**
     * Scroll listeners are cleared only when isBindingInitialized reports a binding, so the
     * recycler is never read before it exists.
     */
    override fun onDestroy() {
        super.onDestroy()

        // remove scroll listeners
        if (isBindingInitialized()) binding.recyclerView.clearOnScrollListeners()
    }

    override fun onResume() {
        super.onResume()

        analyticsProvider.logScreen(AnalyticsScreen.EVENT_LIST)
    }

    override fun onResumeWithUserChanged(user: User) {
        super.onResumeWithUserChanged(user)

        viewModel.requestReset()
    }

    // endregion
}
