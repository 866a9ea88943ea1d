/*
 * Builds a list screen with a tag strip, an auto-advancing banner pager, a sort label and a reward
 * total above an ads list, all inside a collapsing app bar. onCreateView builds the binding by
 * hand, and onViewCreated attaches the adapters and the page callback. onConfigure then streams
 * the pager view model's selected tag and this view model's tags and banners into those views.
 * Most methods read the nullable binding with !!, so they may run only between onCreateView and
 * onDestroyView. Banner auto-scroll runs in bannerJob: it is started on page resume only while the
 * app bar is on screen, and cancelled otherwise.
 */
package co.vellezo.offerwall.base.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.list.AOListNormalEvent
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.NestedScrollableHost
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.view.aoSetCornerOutline
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.min

internal class NormalListFragment : BaseListFragment<AOListNormalEvent, AOListNormalViewModel>() {

    /**
     * Returned by getViewModel and used directly for sort clicks and for the tags and banners
     * flows.
     */
    val viewModel2: AOListNormalViewModel by vellezoViewModels(AOListNormalViewModel::class)
    /**
     * These two adapters and the scroller are created on first use and then kept across view
     * recreation, unlike the view lazies below, which onDestroyView replaces.
     */
    val tagAdapter: Lazy<TagAdapter> = lazy(TagAdapterLambda(this))
    val bannerAdapter: Lazy<BannerAdapter> = lazy(BannerListFactory(this))
    val smoothScroller: Lazy<RecyclerView.SmoothScroller> = lazy(ContextProviderLambda(this))
    /**
     * One instance is kept so that the callback registered in onViewCreated is the same object
     * unregistered in onDestroyView.
     */
    val pageChangeCallback: PageChangeCallback = PageChangeCallback(this)
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class throws
     * outside that window.
     */
    var binding: FragmentNormalListBinding? = null
    /**
     * These view lazies are swapped for new ones in onDestroyView, so a value cached from one view
     * tree is not handed out for the next.
     */
    var recyclerViewLazy: Lazy<RecyclerView> = lazy(AdsListProvider(this))
    var appBarLazy: Lazy<AppBarLayout> = lazy(AppBarLambda(this))
    var collapsingToolbarLazy: Lazy<CollapsingToolbarLayout> = lazy(ToolbarGetter(this))
    var emptyViewLazy: Lazy<AOTextView> = lazy(EmptyViewGetter(this))
    /**
     * Null means no auto-scroll loop is running; startBannerAutoScroll relies on this to avoid
     * starting a second loop.
     */
    var bannerJob: Job? = null

    // Moves the banner pager to the next page every three seconds, wrapping to the first page.
    suspend fun autoScrollBanner() {
        // The first wait lets the initial page stay for a full interval before the first move.
        delay(3000L)
        // The loop has no exit of its own; it stops only when its coroutine is cancelled, which
        // takes effect at a delay call.
        while (true) {
            // Example: with 4 banners and page 3 showing, nextItem is 4, which is not below
            // itemCount, so it wraps to 0. With no banners it also resolves to 0.
            var nextItem = binding!!.aoBanner.currentItem + 1
            if (nextItem >= bannerAdapter.value.itemCount) {
                nextItem = 0
            }
            val banner = binding!!.aoBanner
            banner.setCurrentItem(nextItem, true)
            delay(3000L)
        }
    }

    public override fun getViewModel(): AOListNormalViewModel {
        return viewModel2
    }

    public override fun setSubtitle(sortName: String) {
        binding!!.aoSort.text = sortName
    }

    public override fun onPageResumed() {
        val rect = Rect()

        // getGlobalVisibleRect returns false when the app bar is entirely off screen, and a
        // visible rectangle of zero height is also treated as hidden.
        if (binding!!.aoListAppbar.getGlobalVisibleRect(rect) && rect.height() > 0) {
            startBannerAutoScroll()
        } else {
            bannerJob?.cancel()
            // Clearing the handle lets a later resume start a fresh loop.
            bannerJob = null
        }
    }

    public override fun onPagePaused() {
        lifecycleScope.launch { DelayRefreshLambda(this@NormalListFragment).invoke(this) }
    }

    public override fun setupViews() {
        val screenWidthDp = resources.configuration.screenWidthDp
        // Screens narrower than 640dp keep the widths set in the layout; only wider screens get a
        // capped width.
        if (screenWidthDp < 640) return

        // LIST type always uses the 640 cap. Otherwise a screen of 1080dp or more uses the 1084
        // cap, and widths from 640 to 1079dp use the 728 cap.
        val dimension = if (Vellezo.config.listType == VellezoListType.LIST) {
            resources.getDimension(R.dimen.ao_max_width_640)
        } else if (screenWidthDp >= 1080) {
            resources.getDimension(R.dimen.ao_max_width_1084)
        } else {
            resources.getDimension(R.dimen.ao_max_width_728)
        }

        val maxWidth = dimension.toInt()
        val dp = screenWidthDp.aoDp()
        // getDimension gives pixels, and the smaller of the two values wins, so the content never
        // grows past the chosen cap.
        val newWidth = min(dp, maxWidth)
        val content = binding!!.aoContent
        val contentParams = binding!!.aoContent.layoutParams
        // The content and its top section get the same width so they line up; reassigning
        // layoutParams makes the view apply the change.
        contentParams.width = newWidth
        content.layoutParams = contentParams

        val contentTop = binding!!.aoContentTop
        val contentTopParams = binding!!.aoContentTop.layoutParams
        contentTopParams.width = newWidth
        contentTop.layoutParams = contentTopParams
    }

    override val titleView: AOTextView
        get() = emptyViewLazy.value

    fun startBannerAutoScroll() {
        val banner = binding!!.aoBanner
        // Starts only when the banner is visible and no loop is already running, so repeated
        // resumes do not stack loops.
        if (banner.visibility == View.VISIBLE && bannerJob == null) {
            bannerJob = launchInLifecycle(this, AdLoadLambda(this))
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here; the fragment framework attaches the returned root.
        val inflated = inflater.inflate(R.layout.ao_fragment_normal_list, container, false)
        // Each required lookup throws a NullPointerException naming the missing ID resource, so a
        // layout that lacks a view fails right here.
        val aoAds = inflated.findViewById<RecyclerView?>(R.id.ao_ads)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_ads))
        val aoBanner = inflated.findViewById<ViewPager2?>(R.id.ao_banner)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_banner))
        val aoBannerLine = inflated.findViewById<View?>(R.id.ao_banner_line)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_banner_line))
        val aoBannersNestedScrollableHost =
            inflated.findViewById<NestedScrollableHost?>(R.id.ao_banners_nested_scrollable_host)
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_banners_nested_scrollable_host))
        val aoContent = inflated.findViewById<FrameLayout?>(R.id.ao_content)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_content))
        val aoContentTop = inflated.findViewById<ConstraintLayout?>(R.id.ao_content_top)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_content_top))
        val aoEmptyView = inflated.findViewById<AOTextView?>(R.id.ao_empty_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_empty_view))
        val aoListAppbar = inflated.findViewById<AppBarLayout?>(R.id.ao_list_appbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_list_appbar))
        val aoListCollapsingToolbar =
            inflated.findViewById<CollapsingToolbarLayout?>(R.id.ao_list_collapsing_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_list_collapsing_toolbar))
        // Assumes the layout root is a CoordinatorLayout; any other root throws
        // ClassCastException.
        val aoRoot = inflated as CoordinatorLayout
        val aoSort = inflated.findViewById<AOTextView?>(R.id.ao_sort)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_sort))
        val aoTags = inflated.findViewById<RecyclerView?>(R.id.ao_tags)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_tags))
        val aoTagsNestedScrollableHost =
            inflated.findViewById<NestedScrollableHost?>(R.id.ao_tags_nested_scrollable_host)
                ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_tags_nested_scrollable_host))
        val aoTotalRewards = inflated.findViewById<AOTextView?>(R.id.ao_total_rewards)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_total_rewards))
        // The arguments are positional and must follow the order of the FragmentNormalListBinding
        // constructor.
        binding = FragmentNormalListBinding(
            aoRoot,
            aoAds,
            aoBanner,
            aoBannerLine,
            aoContent,
            aoContentTop,
            aoEmptyView,
            aoListAppbar,
            aoListCollapsingToolbar,
            aoSort,
            aoTags,
            aoTagsNestedScrollableHost,
            aoTotalRewards,
        )
        return aoRoot
    }

    public override fun setTitle(totalReward: CharSequence) {
        binding!!.aoTotalRewards.text = totalReward
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is set to null, because the callback is reached through binding.
        binding!!.aoBanner.unregisterOnPageChangeCallback(pageChangeCallback)
        // New lazies make the next onCreateView's views be looked up afresh instead of reusing
        // references into the destroyed tree.
        recyclerViewLazy = lazy(AdsListProvider(this))
        appBarLazy = lazy(AppBarLambda(this))
        collapsingToolbarLazy = lazy(ToolbarGetter(this))
        emptyViewLazy = lazy(EmptyViewGetter(this))
        binding = null
    }

    override val recyclerView: RecyclerView
        get() = recyclerViewLazy.value

    override val appBarLayout: AppBarLayout
        get() = appBarLazy.value

    override val collapsingToolbar: CollapsingToolbarLayout
        get() = collapsingToolbarLazy.value

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val banner = binding!!.aoBanner
        // The same adapter instance is reattached after each view recreation, because
        // bannerAdapter is never reset.
        banner.setAdapter(bannerAdapter.value)
        banner.registerOnPageChangeCallback(pageChangeCallback)
        banner.aoSetCornerOutline(13.0f)
        binding!!.aoTags.setAdapter(tagAdapter.value)
        // The sort label only forwards the click; the view model decides what follows.
        binding!!.aoSort.setOnClickListener {
            viewModel2.onSortClick()
        }
    }

    public override fun bindData(data: AOListNormalEvent?) {
        val event = data
        if (event is AOListNormalEvent.CenterScrollSelectedTag) {
            val position = event.position
            // A position of -1 means there is no tag to centre, so nothing scrolls.
            if (position != -1) {
                val tags = binding!!.aoTags
                // Assumes the tag list uses a LinearLayoutManager; any other manager throws
                // ClassCastException.
                val layoutManager = tags.layoutManager as LinearLayoutManager
                // One scroller is reused, so its target is reset before every start.
                val scroller = smoothScroller.value
                scroller.setTargetPosition(position)
                layoutManager.startSmoothScroll(scroller)
            }
        } else if (event == AOListNormalEvent.ConsumeSelectedTag) {
            // Null data and any other event type fall through and are ignored.
            pagerViewModel.consumeSelectedTag()
        }
    }

    public override fun CoroutineScope.onConfigure() {
        // Each of the three flows gets its own collector in the receiver scope, and each collector
        // stops when that scope is cancelled.
        pagerViewModel.selectedTag
            .onEach(TagSelectionHandler(this@NormalListFragment))
            .launchIn(this)
        viewModel2.tags
            .onEach { TagsSubmitLambda(this@NormalListFragment).invoke(it) }
            .launchIn(this)
        viewModel2.banners
            .onEach { PagerUpdateLambda(this@NormalListFragment).invoke(it) }
            .launchIn(this)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
