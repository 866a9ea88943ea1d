/*
 * Groups the brand list screen's views into one object: the ad list, collapsing toolbar, app bar,
 * header texts and images, sort control and totals. It is built by direct construction, because it
 * has no inflate or bind.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.vellezo.offerwall.base.ui.view.AOTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Binding for layout/ao_fragment_brand_list, filled by BrandListFragment.onCreateView; getRoot
 * returns the CoordinatorLayout. The blurred main image is optional and may be null.
 */
internal class AdsBindingHolder(
    root: CoordinatorLayout,
    @JvmField val brandAdsList: RecyclerView,
    @JvmField val brandCollapsingToolbar: CollapsingToolbarLayout,
    @JvmField val aoBrandContent: FrameLayout,
    @JvmField val aoBrandContentTop: ConstraintLayout,
    @JvmField val aoBrandDescription: AOTextView,
    @JvmField val aoEmptyView: AOTextView,
    @JvmField val aoIconImage: AppCompatImageView,
    @JvmField val aoBrandListAppbar: AppBarLayout,
    @JvmField val aoBrandMainImage: AppCompatImageView,
    @JvmField val aoBrandMainImageBlur: AppCompatImageView?,
    @JvmField val aoBrandSectionLayout: ConstraintLayout,
    @JvmField val aoSort: AOTextView,
    @JvmField val aoTitle: AOTextView,
    @JvmField val aoTotalRewards: AOTextView,
) : ViewBinding {
    /**
     * This is a Java-visible field. getRoot below exposes it only as a plain View, unlike the
     * other bindings here, which return the concrete root type.
     */
    @JvmField val rootView: CoordinatorLayout = root

    override fun getRoot(): View = rootView
}
