/*
 * Collects the binder's view model states with lifecycle awareness and passes them to
 * GoodsDetailBottomContent inside AppProviders, building the bottom bar. Most flows are unwrapped
 * with by, while goodsBasic, topParentVisible and floatingBanner are passed on as State objects,
 * so those values are read inside the callee. The expanded flag comes from an app bar offset
 * listener that is registered only while this content is composed.
 */
package goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.functions.getRandomItem
import app.ui2.AppProviders

class GoodsDetailTabsContent(
    private val binder: GoodsDetailTabsBinder,
) {
    @Composable
    fun Content() {
        // run makes the binder's viewModel, binding and topParentViewModel available without
        // qualification.
        binder.run {
            val artist = viewModel.goodsBasic.collectAsStateWithLifecycle()
            val data = viewModel.fenbeRiaState
            val bottomState = viewModel.bottomState
            val promotionState = viewModel.promotionState
            val affiliateState = viewModel.affiliateAiContentState

            val topParentVisible = topParentViewModel.visible.collectAsStateWithLifecycle()
            val isLiked by data.loading.collectAsStateWithLifecycle()
            val likeCount by data.likeCountFlow.collectAsStateWithLifecycle()

            val restock by bottomState.onSaleFlow.collectAsStateWithLifecycle()
            // produceState starts at false and hands its producer scope to the listener to set the
            // value; awaitDispose removes the listener when Content leaves composition.
            val isExpanded by produceState(false) {
                val appbarListener = AppBarExpandedListener(this)
                binding.appBar.addOnOffsetChangedListener(appbarListener)
                awaitDispose {
                    binding.appBar.removeOnOffsetChangedListener(appbarListener)
                }
            }
            val timeSale by bottomState.timeSaleBannerFlow.collectAsStateWithLifecycle()
            val nudge by bottomState.nudgeListFlow.collectAsStateWithLifecycle()
            val floatingBanner = viewModel.goodsShareState.floatingBannerFlow.collectAsStateWithLifecycle()
            // The AI floating button's dismissal lives in this state's show flag: closing it
            // (resetState) or opening the draft sets it false, and within a day of a close
            // updateEntryVisibility leaves it false, so GoodsDetailBottomLayout hides the button.
            val aiContent by affiliateState.uiState.collectAsStateWithLifecycle()
            val rankState = promotionState.rankingFlow.collectAsStateWithLifecycle()
            // remember keeps one derived state across recompositions, and derivedStateOf reruns
            // getRandomItem only when a state read inside it changes, so a new pick is not made on
            // every recomposition.
            val realTimeChoice by remember { derivedStateOf { rankState.getRandomItem() } }

            AppProviders {
                GoodsDetailBottomContent(
                    topParentVisible = topParentVisible,
                    isLiked = isLiked,
                    likeCount = likeCount,
                    restock = restock,
                    nudge = nudge,
                    timeSale = timeSale,
                    isExpanded = isExpanded,
                    affiliateAi = aiContent,
                    goodsDetailData = artist,
                    rankingChoice = realTimeChoice,
                    floatingBanner = floatingBanner,
                )
            }
        }
    }
}
