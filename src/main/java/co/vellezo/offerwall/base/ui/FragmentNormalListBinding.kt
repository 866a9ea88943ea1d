/*
 * Inflates or wraps the ao_fragment_normal_list layout and collects its twelve required child
 * views into typed fields, so callers need not look them up again. Both inflate overloads end in
 * bind. bind looks each id up in turn and throws a NullPointerException naming the first id it
 * cannot find. It then casts the root to CoordinatorLayout and passes everything to the
 * constructor in parameter order.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.NestedScrollableHost
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Binding for layout/ao_fragment_normal_list: holds the views the code reads; getRoot returns the inflated CoordinatorLayout.
 */
internal class FragmentNormalListBinding(
    root: CoordinatorLayout,
    @JvmField val aoAds: RecyclerView,
    @JvmField val aoBanner: ViewPager2,
    @JvmField val aoBannerLine: View,
    @JvmField val aoContent: FrameLayout,
    @JvmField val aoContentTop: ConstraintLayout,
    @JvmField val aoEmptyView: AOTextView,
    @JvmField val aoListAppbar: AppBarLayout,
    @JvmField val aoListCollapsingToolbar: CollapsingToolbarLayout,
    @JvmField val aoSort: AOTextView,
    @JvmField val aoTags: RecyclerView,
    @JvmField val aoTagsNestedScrollableHost: NestedScrollableHost,
    @JvmField val aoTotalRewards: AOTextView,
) : ViewBinding {
    /**
     * A public field of the narrower CoordinatorLayout type, so Java callers can read it directly;
     * getRoot returns this same object.
     */
    @JvmField val rootView: CoordinatorLayout = root

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout_ attributes have no container to resolve against, and
         * the view is attached nowhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentNormalListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNormalListBinding {
            // attachToRoot is false even when attaching, so inflate returns the layout's own root
            // instead of the parent, which is what bind needs; a given parent still supplies the
            // layout params.
            val root = inflater.inflate(R.layout.ao_fragment_normal_list, parent, false)
            // Attaching is done by hand here; with a null parent the flag has no effect and the
            // view comes back unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): FragmentNormalListBinding {
            // findChildViewById searches below the given view, not the view itself. The lookups
            // run in this order, and the first null throws before the later ids are tried.
            val aoAds = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ao_ads) ?: throw missing(view, R.id.ao_ads)
            val aoBanner = ViewBindings.findChildViewById<ViewPager2>(view, R.id.ao_banner) ?: throw missing(view, R.id.ao_banner)
            val aoBannerLine = ViewBindings.findChildViewById<View>(view, R.id.ao_banner_line) ?: throw missing(view, R.id.ao_banner_line)
            val aoContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ao_content) ?: throw missing(view, R.id.ao_content)
            val aoContentTop = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ao_content_top) ?: throw missing(view, R.id.ao_content_top)
            val aoEmptyView = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_empty_view) ?: throw missing(view, R.id.ao_empty_view)
            val aoListAppbar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.ao_list_appbar) ?: throw missing(view, R.id.ao_list_appbar)
            val aoListCollapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.ao_list_collapsing_toolbar) ?: throw missing(view, R.id.ao_list_collapsing_toolbar)
            val aoSort = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_sort) ?: throw missing(view, R.id.ao_sort)
            val aoTags = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ao_tags) ?: throw missing(view, R.id.ao_tags)
            val aoTagsNestedScrollableHost = ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.ao_tags_nested_scrollable_host) ?: throw missing(view, R.id.ao_tags_nested_scrollable_host)
            val aoTotalRewards = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_total_rewards) ?: throw missing(view, R.id.ao_total_rewards)
            // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
            // The arguments are positional and several share a type (three AOTextViews, two
            // RecyclerViews), so a reordered list still compiles but binds views to the wrong
            // fields.
            return FragmentNormalListBinding(view as CoordinatorLayout, aoAds, aoBanner, aoBannerLine, aoContent, aoContentTop, aoEmptyView, aoListAppbar, aoListCollapsingToolbar, aoSort, aoTags, aoTagsNestedScrollableHost, aoTotalRewards)
        }

        /**
         * Builds the exception rather than throwing it, so each call site throws it after the
         * elvis operator; the message names the id by its full resource name.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
