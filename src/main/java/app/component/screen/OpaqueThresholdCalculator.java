/*
 * Works out a pixel threshold for a fullscreen screen whose list is exactly at the top, and
 * returns null in every other case. An empty item list gives 1.0. Otherwise the result is the
 * screen height times the screen's opaque ratio minus 80 dp, kept at no less than 1 and capped by
 * the last item. For example, height 2000, ratio 0.5 and density 3 give 1000 - 240 = 760, and a
 * last item of 500 gives 500.
 */
package app.component.screen;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.lazy.LazyListState;

public final class OpaqueThresholdCalculator implements Function0 {
	public final Function0 screenProvider;
	public final LazyListState componentState;
	public final Context context;
	public final Density density;
	public final MutableState itemsState;

	public OpaqueThresholdCalculator(Function0 screenProvider, LazyListState componentState, Context context, Density density, MutableState itemsState) {
		this.screenProvider = screenProvider;
		this.componentState = componentState;
		this.context = context;
		this.density = density;
		this.itemsState = itemsState;
	}

	@Override
	public final Object invoke() {
		Function0 provider = this.screenProvider;
		ComponentScreen screen = (ComponentScreen) provider.invoke();
		if (screen != null && screen.isFullscreen()) {
			LazyListState listState = this.componentState;
			// Both the index and the pixel offset must be 0; a scroll of even one pixel gives
			// null.
			if (listState.getFirstVisibleItemIndex() == 0 && listState.getFirstVisibleItemScrollOffset() == 0) {
				State items = this.itemsState;
				// This check must come before CollectionsKt.last, which throws on an empty list.
				boolean empty = ((Collection) (List) items.getValue()).isEmpty();
				float ratio = 1.0F;
				if (!empty) {
					Resources resources = context.getResources();
					float threshold = 0.0F;
					DisplayMetrics metrics;
					float height;
					// Missing resources or display metrics give a height of 0, which ends the same
					// way as a missing ratio.
					if (resources != null && (metrics = resources.getDisplayMetrics()) != null) {
						height = metrics.heightPixels;
					} else {
						height = 0.0F;
					}
					// The screen is read again here. If it is null or has no ratio, threshold
					// stays 0, so with density 2 the value is 0 - 160, which is raised to 1.
					ComponentScreen screen1 = (ComponentScreen) provider.invoke();
					if (screen1 != null) {
						Double opaqueThresholdRatio = screen1.getOpaqueThresholdRatio();
						if (opaqueThresholdRatio != null) {
							threshold = (float) opaqueThresholdRatio.doubleValue();
						}
					}
					// Math.min widens the int last item to float. A last item below 1, such as 0,
					// pulls the result under the floor of 1.
					ratio = Math.min(RangesKt.coerceAtLeast(height * threshold - density.getDensity() * 80, 1.0F),
							((Number) CollectionsKt.last((List) items.getValue())).intValue());
				}
				return ratio;
			}
		}
		return null;
	}
}
