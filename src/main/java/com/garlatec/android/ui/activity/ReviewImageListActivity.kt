/*
 * Shows a paged list of review images and can open a full-screen swipeable viewer over them.
 * onCreate binds the injected list view model, adapter and top-scroll view model to the layout,
 * wires error toasts and the scroll-to-top control, and then requests the first page. createViewer
 * builds an overlay whose index text and per-item view model follow the viewer's position, and it
 * loads more pages as the user nears the end of the loaded list. A nonzero photo_sno extra puts
 * the screen in detail mode, where closing or dismissing the viewer finishes the activity.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import com.garlatec.android.BR
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.garlatec.android.domain.dto.ReviewImage
import com.garlatec.android.databinding.ActivityReviewImageListBinding
import com.garlatec.android.databinding.OverlayReviewImageBinding
import recycler.scrollToTop as top
import com.garlatec.android.ui.binding.LifecycleBindingComponent
import com.garlatec.android.ui.widget.recyclerView.adapter.nonrealm.ReviewImageAdapter
import com.garlatec.android.util.ListState
import delegate.ExtraDelegate.Companion.extra as bundle
import app.media.findActivity as getActivity
import com.garlatec.android.util.isOnTopAsObservable
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.viewmodel.ReviewImageListViewModel
import com.garlatec.android.viewmodel.item.ReviewImageViewModel
import com.garlatec.android.viewmodel.ui.TopChildViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.stfalcon.frescoimageviewer.ImageViewer
import javax.inject.Inject
import javax.inject.Provider
import tracker.Tracker.Companion.logScreen
import kotlin.collections.getOrNull

class ReviewImageListActivity(override val layoutId: Int = R.layout.activity_review_image_list) :
    BaseActivity<ActivityReviewImageListBinding>() {

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var viewModel: ReviewImageListViewModel

    @Inject
    lateinit var itemViewModelProvider: Provider<ReviewImageViewModel>

    @Inject
    lateinit var topParentViewModel: TopParentViewModel

    @Inject
    lateinit var topChildViewModel: TopChildViewModel

    @Inject
    lateinit var list: ObservableList<Any>

    @Inject
    lateinit var adapter: ReviewImageAdapter

    /**
     * Both extras default to 0 when absent; photoSno of 0 means collection mode and any other
     * value means detail mode.
     */
    val goodsSno: Int by bundle("goods_sno", 0)
    val photoSno: Int by bundle("photo_sno", 0)
    /**
     * Kept so the overlay's close button can dismiss the viewer it belongs to; each createViewer
     * call replaces it.
     */
    private var viewer: ImageViewer? = null

    private fun initialize() {
        // Only error states are handled; a failed page load shows a toast built from the throwable
        // and a fixed message.
        viewModel.listState.observe(this, Observer {
            if (it is ListState.Error) {
                toastProvider.errorToast(it.throwable, R.string.fail_to_get_review)
            }
        })

        topChildViewModel.clickAction = {
            binding.recyclerView.top()
        }
        // The scroll-to-top control's visibility follows whether the recycler view sits at its
        // top.
        topChildViewModel.visibleObservable = binding.recyclerView.isOnTopAsObservable()

        lifecycle.addObserver(topChildViewModel)
    }

    /**
     * The local binding holds the overlay; inside its own initializer, binding still names the
     * activity's binding.
     */
    @Suppress("NAME_SHADOWING")
    fun createViewer(item: ReviewImage) {
        val inflater = LayoutInflater.from(this)
        val parent = binding.root as ViewGroup
        val binding = DataBindingUtil.inflate<OverlayReviewImageBinding>(
            inflater,
            R.layout.overlay_review_image,
            parent,
            false,
            LifecycleBindingComponent().apply { lifecycle = (binding.root.getActivity() as BaseActivity<*>).lifecycle }
        )
        // Starts at 0 until the first image-change callback rewrites it with a 1-based position.
        binding.index = "0 / ${viewModel.totalCount.value}"
        binding.onClickClose = View.OnClickListener {
            if (photoSno == 0) {
                this.viewer?.onDismiss()
            } else {
                finish()
            }
        }
        val startPos = list.indexOf(item)
        // The pages are indices 0 until totalCount, so paging can go past the loaded items; with
        // 50 total and 20 loaded, indices 20 to 49 format to an empty name.
        viewer = ImageViewer.Builder<Int>(this, (0 until (viewModel.totalCount.value
            ?: 0)).toList())
            .setFormatter { list.getOrNull(it).let { (it as? ReviewImage)?.imageName }.orEmpty() }
            .setStartPosition(startPos)
            .allowSwipeToDismiss(false)
            .setImageChangeListener { position ->
                // Load the next page shortly before reaching the end of the loaded images
                if (position == list.size - 2) {
                    // With 20 items loaded, reaching position 18 requests the next page.
                    viewModel.requestNext()
                }
                binding.index = "${position + 1} / ${viewModel.totalCount.value}"
                // A fresh item view model is bound for each loaded position, and positions not yet
                // loaded keep the previous one.
                list.getOrNull(position)?.let { it as? ReviewImage }?.let { item ->
                    binding.viewModel = itemViewModelProvider.get().also { it.bindItem(item) }
                }
                // Rebinds every overlay field so the new index and view model show at once.
                binding.notifyChange()
            }
            .setOverlayView(binding.root)
            .setOnDismissListener {
                if (photoSno != 0) {
                    finish()
                    // In detail mode the activity closes with no transition animation.
                    overridePendingTransition(0, 0)
                }
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setVariable(36, photoSno != 0)
            setVariable(BR.viewModel, this@ReviewImageListActivity.viewModel)
            setVariable(BR.adapter, this@ReviewImageListActivity.adapter)
            setVariable(BR.topParentViewModel, this@ReviewImageListActivity.topParentViewModel)
            // Applies the variables immediately, before initialize reads binding.recyclerView.
            executePendingBindings()
        }

        initialize()
        // Runs after the observers are wired, so an error on the first page still shows a toast.
        viewModel.requestNext()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before the binding exists, so it is touched only when initialized.
        if (isBindingInitialized()) {
            binding.recyclerView.clearOnScrollListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        if (photoSno == 0) {
            screenName().logScreen(AnalyticsScreen.REVIEW_IMAGE_COLLECTION)
        } else {
            screenName().logScreen(AnalyticsScreen.REVIEW_IMAGE_DETAIL)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any menu items.
        return true
    }
}
