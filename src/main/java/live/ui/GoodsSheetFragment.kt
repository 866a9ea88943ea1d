/*
 * Hosts a bottom-sheet dialog whose body is built entirely in Compose. onCreateDialog attaches a
 * show listener to the dialog, and onCreateView returns a ComposeView that renders RenderContent
 * inside AppProviders. RenderContent shares the selectedSnos state with a one-time removal
 * collector and with DateComposer. On dismissal the fragment stores the initialSnos count in
 * resultArgs, then hands off to the base class.
 */
package live.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.livebroadcast.LiveCampaignViewModel
import app.livebroadcast.GoodsSearchViewModel
import app.livebroadcast.CalvaNoCouponViewModel
import app.ui2.AppBarState
import app.ui2.AppProviders
import app.ui2.HeaderComposables
import app.effect3.NoOpStateCallback as ViewModelBinder

class GoodsSheetFragment : LiveBroadcastFragmentBase() {

    val goodsViewModel: CalvaNoCouponViewModel by bindViewModel(viewModels<CalvaNoCouponViewModel>(), ViewModelBinder())

    private val campaignViewModel: LiveCampaignViewModel by bindViewModel(viewModels<LiveCampaignViewModel>(), ViewModelBinder())

    private val goodsSearchViewModel: GoodsSearchViewModel by bindViewModel(viewModels<GoodsSearchViewModel>(), ViewModelBinder())

    /** The registered-goods tab's view model, for the sheet's collectors and content. */
    val panelViewModel: Lazy<LiveCampaignViewModel> = lazy { campaignViewModel }

    /** The search tab's view model. */
    val cartViewModel: Lazy<GoodsSearchViewModel> = lazy { goodsSearchViewModel }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast needs the base dialog to be a BottomSheetDialog; any other dialog type
            // throws ClassCastException here.
            setOnShowListener(
                BottomSheetShowListener(this as BottomSheetDialog, this@GoodsSheetFragment)
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pooling container, not when the fragment's lifecycle changes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppProviders.Providers {
                    RenderContent()
                }
            }
        }

        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Counts initialSnos, not selectedSnos, so with three initial entries the result is 3
        // whatever the current selection holds; it is set before super.onDismiss runs.
        resultArgs = bundleOf(
            "REGISTERED_GOODS_COUNT" to goodsViewModel.initialSnos.value.size
        )
        super.onDismiss(dialog)
    }

    @Composable
    fun RenderContent() {
        // The State object, not its current value, is passed on, so the collector and DateComposer
        // both read the latest selection.
        val fetchedGoods = goodsViewModel.selectedSnos.collectAsState()

        // Keyed on Unit, the collector starts once when RenderContent enters composition and is
        // cancelled when it leaves; recomposition does not restart it.
        LaunchedEffect(Unit) {
            GoodsRemovalCollector(this@GoodsSheetFragment, fetchedGoods).run()
        }
        HeaderComposables.ContentBlock(
            modifier = Modifier.fillMaxWidth(),
            appBarState = AppBarState.None,
            visible = true,
        ) {
            DateComposer(fragment = this@GoodsSheetFragment, fetchedGoods)
        }
    }
}
