/*
 * Shows one brand's ad list inside a collapsing app-bar layout. onCreateView resolves every view
 * into an AdsBindingHolder, and the overridden BaseListFragment properties and setters read and
 * write views through that holder. The holder exists from onCreateView until onDestroyView, so
 * each binding!! access is only valid in between. Brand title and description come from the view
 * model's brand flow in onConfigure. The sort label and total rewards come through setSubtitle and
 * setTitle, and sort taps go back to the view model's onSortClick. On wide screens setupViews caps
 * the content width.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoDp

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

import kotlin.math.min

internal class BrandListFragment : BaseListFragment<Unit, AOListBrandViewModel>() {

    /**
     * Resolved on first read, after which getViewModel, onConfigure and onSortClicked all share
     * this one instance.
     */
    private val viewModelLazy = vellezoViewModels(AOListBrandViewModel::class)
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: AdsBindingHolder? = null


    /**
     * Each lookup first stores its ID in missingId. When a lookup returns null the run block exits
     * early, and the throw after it names exactly that view. On success the holder is filled and
     * root is returned from inside run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.ao_fragment_brand_list, container, false)
        // All views but the blurred main image are required; the first missing one is reported by its ID.
        var missingId = R.id.ao_brand_ads
        run {
            val brandAdsList = ViewBindings.findChildViewById<RecyclerView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_collapsing_toolbar
            val brandCollapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_content
            val aoBrandContent = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_content_top
            val aoBrandContentTop = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_description
            val aoBrandDescription = ViewBindings.findChildViewById<AOTextView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_divider
            // The divider is only checked for presence and is not kept in the holder.
            ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_empty_view
            val aoEmptyView = ViewBindings.findChildViewById<AOTextView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_icon_image
            val aoIconImage = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_list_appbar
            val aoBrandListAppbar = ViewBindings.findChildViewById<AppBarLayout>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_main_image
            val aoBrandMainImage = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: return@run
            // There is no missingId update and no early exit here, so a null blur view is passed
            // on as it is.
            val aoBrandMainImageBlur = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ao_brand_main_image_blur)
            missingId = R.id.ao_brand_section_layout
            val aoBrandSectionLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_sort
            val aoSort = ViewBindings.findChildViewById<AOTextView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_title
            val aoTitle = ViewBindings.findChildViewById<AOTextView>(root, missingId) ?: return@run
            missingId = R.id.ao_brand_total_rewards
            val aoTotalRewards = ViewBindings.findChildViewById<AOTextView>(root, missingId) ?: return@run
            // The cast needs the layout's root to be a CoordinatorLayout, and throws
            // ClassCastException otherwise.
            binding = AdsBindingHolder(
                root = root as CoordinatorLayout,
                brandAdsList = brandAdsList,
                brandCollapsingToolbar = brandCollapsingToolbar,
                aoBrandContent = aoBrandContent,
                aoBrandContentTop = aoBrandContentTop,
                aoBrandDescription = aoBrandDescription,
                aoEmptyView = aoEmptyView,
                aoIconImage = aoIconImage,
                aoBrandListAppbar = aoBrandListAppbar,
                aoBrandMainImage = aoBrandMainImage,
                aoBrandMainImageBlur = aoBrandMainImageBlur,
                aoBrandSectionLayout = aoBrandSectionLayout,
                aoSort = aoSort,
                aoTitle = aoTitle,
                aoTotalRewards = aoTotalRewards,
            )
            return root
        }
        // Reached only through an early exit from run; getResourceName turns the stored ID into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, so later binding!! reads throw instead of touching a
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView either set it or threw.
        binding!!.aoSort.setOnClickListener(::onSortClicked)
    }

    override fun setupViews() {
        val screenWidthDp = resources.configuration.screenWidthDp
        // Screens narrower than 640dp keep the widths the layout gives.
        if (screenWidthDp < 640) {
            return
        }

        // getDimension yields pixels as a Float, which toInt truncates. At 1200dp this picks
        // ao_max_width_640 for LIST and ao_max_width_1084 for other types; at 800dp other types
        // get ao_max_width_728.
        val maxWidth = when (Vellezo.config.listType) {
            VellezoListType.LIST -> resources.getDimension(R.dimen.ao_max_width_640)
            else -> {
                if (screenWidthDp >= 1080) {
                    resources.getDimension(R.dimen.ao_max_width_1084)
                } else {
                    resources.getDimension(R.dimen.ao_max_width_728)
                }
            }
        }.toInt()
        // The smaller of screenWidthDp passed through aoDp and maxWidth.
        val width = min(screenWidthDp.aoDp(), maxWidth)
        // Assigning the params back, instead of only mutating them, makes the view request a new
        // layout. The top section and the content get the same width so they line up.
        binding!!.aoBrandContentTop.layoutParams = binding!!.aoBrandContentTop.layoutParams.apply {
            this.width = width
        }

        binding!!.aoBrandContent.layoutParams = binding!!.aoBrandContent.layoutParams.apply {
            this.width = width
        }
    }

    /**
     * Collection runs in the receiver scope and stops when that scope is cancelled. Null brand
     * values are skipped, so the text views keep their last values until a brand arrives.
     */
    override fun CoroutineScope.onConfigure() {
        viewModelLazy.value.brand.filterNotNull().onEach {
            binding!!.aoBrandDescription.text = it.description
            binding!!.aoTitle.text = it.title
        }.launchIn(this)
    }

    /**
     * The clicked view is ignored, and the view model decides what sorting does.
     */
    private fun onSortClicked(view: View) {
        viewModelLazy.value.onSortClick()
    }

    override fun getViewModel(): AOListBrandViewModel {
        return viewModelLazy.value
    }

    /**
     * Each of these views is read from the current binding, and reading one before onCreateView throws.
     */
    override val recyclerView: RecyclerView
        get() = binding!!.brandAdsList

    override val appBarLayout: AppBarLayout
        get() = binding!!.aoBrandListAppbar

    override val collapsingToolbar: CollapsingToolbarLayout
        get() = binding!!.brandCollapsingToolbar

    override val titleView: AOTextView
        get() = binding!!.aoEmptyView

    /**
     * There is nothing to bind, because the data type is Unit and the brand text comes from
     * onConfigure.
     */
    override fun bindData(data: Unit?) {
    }

    /**
     * Writes into the tappable sort label whose click listener onViewCreated installs.
     */
    override fun setSubtitle(sortName: String) {
        binding!!.aoSort.text = sortName
    }

    /**
     * Shows the total reward text in the header's total rewards view.
     */
    override fun setTitle(totalReward: CharSequence) {
        binding!!.aoTotalRewards.text = totalReward
    }


}
