/*
 * A bottom-sheet dialog that shows popup pages in a ViewPager2, moves to the next page every three
 * seconds, and passes close clicks to AOPopupViewModel. onCreateView inflates the layout and
 * stores binding. onViewCreated attaches the adapter, the page callback and the click listeners,
 * and starts collecting in the view's scope. onDestroyView cancels auto-scroll and clears binding,
 * so binding is set only between those two calls. The page callback controls autoScrollJob: a drag
 * or settle stops the loop and an idle pager restarts it. onStateChanged either reports a clicked
 * popup through onItemClick and dismisses, or only dismisses.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.popup.AOPopupEvent
import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.view.aoSetTopCornerOutline
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AOPopupDialogFragment : BaseBottomSheetDialogFragment<AOPopupEvent, AOPopupViewModel>() {
    override val viewModel: AOPopupViewModel by vellezoViewModels(AOPopupViewModel::class)

    /**
     * Methods that use binding!! throw NullPointerException if they run before onCreateView or
     * after onDestroyView.
     */
    var binding: AOPopupBinding? = null

    /**
     * At most one auto-scroll loop runs at a time, because every restart cancels the previous job
     * first.
     */
    var autoScrollJob: Job? = null
    /**
     * Receives the position and popup of an OnPopupClick event; when it is null, the click only
     * dismisses the dialog.
     */
    var onItemClick: ((clickIndex: Int?, data: Any?) -> Unit)? = null
    /**
     * Created once per fragment instance, so the same adapter is attached again each time the view
     * is recreated.
     */
    val pagerAdapter = PopupAdapter(PopupClickLambda(this))
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                // Stops auto-scroll while a page change is under way, whether by dragging or
                // settling.
                ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                    autoScrollJob?.cancel()
                    autoScrollJob = null
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                    autoScrollJob?.cancel()
                    // This is the only place the loop starts. It runs in the fragment's
                    // lifecycleScope rather than the view's, which is why onDestroyView cancels it
                    // explicitly.
                    autoScrollJob = lifecycleScope.launch { autoScroll() }
                }
            }
        }
    }

    /**
     * Runs until its job is cancelled, and delay is where cancellation takes effect. The index
     * wraps around: with 3 pages, page 2 is followed by page 0. With no pages, newIndex 1 is at
     * least 0, so it resets to 0.
     */
    suspend fun autoScroll() {
        while (true) {
            delay(3000)
            var newIndex = binding!!.aoPopupPager.currentItem + 1
            if (newIndex >= pagerAdapter.itemCount) {
                newIndex = 0
            }
            binding!!.aoPopupPager.setCurrentItem(newIndex, true)
        }
    }

    /**
     * setupBottomSheet is deferred to the show callback because it reads the sheet's height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                setupBottomSheet(this, it)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ao_fragment_popup, container, false)
        // Binds the popup views; the id of the first missing view is reported
        var id = R.id.ao_popup_close
        val aoPopupClose = ViewBindings.findChildViewById<AOTextView>(view, id)
        if (aoPopupClose != null) {
            id = R.id.ao_popup_indicator
            val aoPopupIndicator = ViewBindings.findChildViewById<AOTextView>(view, id)
            if (aoPopupIndicator != null) {
                id = R.id.ao_popup_pager
                val aoPopupPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (aoPopupPager != null) {
                    id = R.id.ao_popup_weekly_close
                    val aoPopupWeeklyClose = ViewBindings.findChildViewById<AOTextView>(view, id)
                    if (aoPopupWeeklyClose != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = AOPopupBinding(root, aoPopupClose, aoPopupIndicator, aoPopupPager, aoPopupWeeklyClose)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        autoScrollJob?.cancel()
        autoScrollJob = null

        // The callback is unregistered before binding is cleared, because binding!! would throw
        // afterwards.
        binding!!.aoPopupPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.aoPopupPager.apply {
            adapter = pagerAdapter
            aoSetTopCornerOutline(resources.getDimension(R.dimen.ao_popup_radius))
            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding!!.aoPopupWeeklyClose.setOnAODebounceClickListener { viewModel.onWeeklyCloseClick() }
        binding!!.aoPopupClose.setOnAODebounceClickListener { viewModel.onCloseClick() }

        // Runs in the view's lifecycleScope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = PopupCollector(this@AOPopupDialogFragment)
        )
    }

    /**
     * Event types other than these two are ignored. dismissAllowingStateLoss still dismisses after
     * the fragment's state has been saved.
     */
    override fun onStateChanged(event: AOPopupEvent) {
        when (event) {
            is AOPopupEvent.OnPopupClick -> {
                onItemClick?.invoke(event.position, event.popup)
                dismissAllowingStateLoss()
            }

            AOPopupEvent.Dismiss -> dismissAllowingStateLoss()

            else -> {}
        }
    }

    companion object {
        const val VERSION = 0

        /**
         * Sets the peek height to the sheet's full height, so the collapsed state shows the whole
         * sheet, and removes the container's background. If no FrameLayout has that id, nothing
         * changes.
         */
        private fun setupBottomSheet(dialog: Dialog, di: DialogInterface) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from(it)
                sheetBehavior.setPeekHeight(it.height)
                it.background = null
            }
        }
    }
}
