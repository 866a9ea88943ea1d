/*
 * Keeps an option bottom sheet's height in step with its banner info and expand state while the
 * fragment is started. On each start, a fresh collector waits for visibility, then turns banner
 * info, expanded and fully-expanded values into (info, height) pairs through computeSheetHeight.
 * Each new pair sets the peek height and animates the layout, or waits for a layout pass first.
 */
package app.ui3

import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.offer.tracking.BannerInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Lifecycle + state combiner for [OptionBottomSheetFragment]. */
class SheetLifecycleLambda(
    private val owner: OptionBottomSheetFragment,
    private val metrics: DisplayMetrics,
    private val layout: FrameLayout
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		// repeatOnLifecycle cancels this block below STARTED and reruns it on the next start, so
		// the visibility wait repeats each time.
		owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			SheetCollectLambda(owner, metrics, layout).invoke(this)
		}
	}

	class SheetCollectLambda(
		private val owner: OptionBottomSheetFragment,
		private val metrics: DisplayMetrics,
		private val layout: FrameLayout
	) {
		suspend operator fun invoke(scope: CoroutineScope) {
			// Wait until the sheet is visible before tracking its height
			BooleanFlowCollector(owner.optionViewModel.visibleFlow).first()
			val combiner = SheetStateCombiner(owner, metrics)
			// combine emits only once each of the three flows has produced a value, then again on
			// any later change.
			combine(
				owner.optionViewModel.bannerInfoFlow,
				owner.optionViewModel.expandedFlow,
				owner.optionViewModel.sheetState.fullyExpandedFlow
			) { info, expanded, fullyExpanded -> combiner(info, expanded, fullyExpanded) }
				.distinctUntilChanged()
				.collect(SheetLayoutCollector(layout, owner))
		}

		/**
		 * Passes on only true values; with first() the wait ends at the first true.
		 */
		class BooleanFlowCollector(private val source: StateFlow<Boolean>) : Flow<Boolean> {
			override suspend fun collect(collector: FlowCollector<Boolean>) {
				source.collect(BooleanFilterCollector(collector))
			}

			class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
				override suspend fun emit(value: Boolean) {
					if (value) collector.emit(value)
				}
			}
		}

		class SheetStateCombiner(
			private val owner: OptionBottomSheetFragment,
			private val metrics: DisplayMetrics
		) {
			suspend operator fun invoke(
				info: BannerInfo,
				expanded: Boolean,
				fullyExpanded: Boolean
			): Pair<BannerInfo, Int> =
				info to OptionBottomSheetFragment.computeSheetHeight(info, expanded, fullyExpanded, metrics)

		}

		/**
		 * Handles each distinct pair, so an equal repeat does not restart the animation.
		 */
		class SheetLayoutCollector(
			private val layout: FrameLayout,
			private val owner: OptionBottomSheetFragment
		) : FlowCollector<Pair<BannerInfo, Int>> {
			override suspend fun emit(value: Pair<BannerInfo, Int>) {
				val (info, height) = value
				// Apply immediately when laid out, otherwise after the next layout pass
				if (layout.isLaidOut && !layout.isLayoutRequested) {
					BottomSheetBehavior.from(layout).L(info.peekHeight())
					// Animates from the layout's current height to the computed one.
					OptionBottomSheetFragment.animateSheetHeight(owner, layout, layout.height, height)
				} else {
					layout.addOnLayoutChangeListener(ActivityHost(layout, info, owner, height))
				}
			}
		}
	}
}
