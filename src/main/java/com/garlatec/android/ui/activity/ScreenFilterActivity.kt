/*
 * Shows a filter screen as a list bound to a view model and keeps the list scrolled to a useful
 * place as its data changes. The adapter is built from the view model and both are handed to the
 * binding. Two scroll paths run side by side. In the first, an item-animator callback re-attaches
 * an items observer that, 200 ms after each change, passes the layout manager's position to the
 * recycler view. In the second, each cursor value registers a one-shot adapter observer that
 * scrolls to the cursor once inserts settle. Fragment results are forwarded to the view model as a
 * map.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import animation.AnimatedItemAnimator
import com.garlatec.android.R
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ScreenFilterBinding
import filter.ScreenFilterViewModel
import filteradapter.ScreenFilterAdapter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scrolling.ScrollHelper
import store.ActivityStoreProducer

class ScreenFilterActivity(override val layoutId: Int = R.layout.activity_screen_filter) : BaseActivity<ScreenFilterBinding>() {

    @Inject
    lateinit var adapterFactory: ScreenFilterAdapter.Factory

    private val viewModel: ScreenFilterViewModel by ViewModelLazy(
        ScreenFilterViewModel::class,
        ActivityStoreProducer(this),
        ActivityOwnerProvider(this)
    )
    /**
     * Lazy, so the injected factory is read only on first use in onCreate.
     */
    private val adapter by lazy { adapterFactory.create(viewModel) }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(viewModel.tracker.lifecycleObserver())

        // setup
        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)

        // handle scroll
        val observer = Observer<List<*>> { _ ->
            lifecycleScope.launch {
                // Each change launches its own delayed coroutine; none are cancelled, so quick
                // changes can each scroll once.
                delay(200)
                with(binding.recyclerView) {
                    val position = (layoutManager as FlexboxLayoutManager).D2()
                    // The returned position is skipped when it is NO_POSITION.
                    if (position != RecyclerView.NO_POSITION) v1(position)
                }
            }
        }
        // Removing before observing keeps this observer registered at most once, however often the
        // callback fires.
        binding.recyclerView.itemAnimator = AnimatedItemAnimator({
            viewModel.items.removeObserver(observer)
            viewModel.items.observe(this@ScreenFilterActivity, observer)
        })

        // Holds the observer for the latest cursor, so a newer cursor unregisters the older one
        // before adding its own.
        var pendingDataObserver: RecyclerView.AdapterDataObserver? = null
        viewModel.cursor.observe(this) { cursor ->
            pendingDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
            // once items are inserted, scroll to the cursor and stop listening
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                private var job: Job? = null

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)

                    // Each insert restarts the 200 ms wait, so a burst of inserts scrolls once,
                    // after the last.
                    job?.cancel()
                    val dataObserver = this
                    job = lifecycleScope.launch {
                        delay(200)
                        // If a newer cursor replaced this observer during the wait, the scroll is
                        // dropped.
                        if (pendingDataObserver !== dataObserver) return@launch
                        pendingDataObserver = null
                        adapter.unregisterAdapterDataObserver(dataObserver)
                        binding.recyclerView.clearAnimation()

                        // For cursor 35, n1(25) runs before scrollTo(35); a cursor of 20 or less
                        // goes straight to scrollTo.
                        if (cursor > 20) binding.recyclerView.n1(cursor - 10)
                        ScrollHelper.scrollTo(binding.recyclerView, cursor)
                    }
                }
            }.also { pendingDataObserver = it })
        }

        // Every key of the result bundle is copied into a key-to-value map for the view model.
        supportFragmentManager.setFragmentResultListener("__REQUEST_KEY", this) { _, bundle ->
            viewModel.applyResult(bundle.keySet().associateWith { bundle.get(it) })
        }
    }
}
