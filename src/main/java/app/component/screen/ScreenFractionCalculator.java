/*
 * Gives a 0 to 1 fraction for a fullscreen screen. A null screen gives 0 and a non-fullscreen
 * screen gives 1. Otherwise the value is the item value at the first visible index plus the scroll
 * offset, minus scrollState.e(), divided by 180 dp in pixels and clamped to 0 to 1.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.lazy.LazyListState;

public final class ScreenFractionCalculator implements Function0 {
	public final Function0 screenProvider;
	public final Density densityProvider;
	public final LazyListState componentState;
	public final MutableState itemsState;
	public final MutableFloatState scrollState;

	public ScreenFractionCalculator(Function0 screenProvider, Density densityProvider, LazyListState componentState, MutableState itemsState, MutableFloatState scrollState) {
		this.screenProvider = screenProvider;
		this.densityProvider = densityProvider;
		this.componentState = componentState;
		this.itemsState = itemsState;
		this.scrollState = scrollState;
	}

	@Override
	public final Object invoke() {
		ComponentScreen screen = (ComponentScreen) screenProvider.invoke();
		float fraction = 0.0F;
		if (screen != null) {
			if (!screen.isFullscreen()) {
				fraction = 1.0F;
			} else {
				// With density 2 this divisor is 360 pixels.
				float pixels = densityProvider.getDensity() * 180;
				List items = (List) itemsState.getValue();
				// getOrNull gives null when the first visible index is past the end of the list,
				// instead of throwing.
				Integer orNull = (Integer) CollectionsKt.getOrNull(items, componentState.getFirstVisibleItemIndex());
				// Example: item 100, offset 80 and e() of 0 give 180 / 360 = 0.5. With no item,
				// index 0 uses 0, and any other index uses Integer.MAX_VALUE, which is large
				// enough to saturate the clamp at 1 unless e() is comparably large.
				fraction = RangesKt.coerceIn(((orNull == null ? componentState.getFirstVisibleItemIndex() == 0 ? 0 : Integer.MAX_VALUE : orNull.intValue() + componentState.getFirstVisibleItemScrollOffset()) - this.scrollState.e()) / pixels, 0.0F, 1.0F);
			}
		}
		return fraction;
	}
}
