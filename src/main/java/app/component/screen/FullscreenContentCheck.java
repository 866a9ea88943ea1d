/*
 * Reports whether the current screen is fullscreen while its list sits at index 0 with content
 * laid out. A null or non-fullscreen screen gives false.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class FullscreenContentCheck implements Function0 {
	public final Function0 screenProvider;
	public final LazyListState state;

	public FullscreenContentCheck(Function0 screenProvider, LazyListState state) {
		this.screenProvider = screenProvider;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		ComponentScreen screen = (ComponentScreen) screenProvider.invoke();
		boolean result;
		if (screen != null) {
			boolean fullscreen = screen.isFullscreen();
			result = true;
			if (fullscreen) {
				LazyListState listState = this.state;
				Iterable<LazyListItemInfo> iterable = (Iterable) listState.getLayoutInfo().g();
				// An empty Collection skips the scan and ends in false; a non-Collection iterable
				// is always scanned.
				if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
					Iterator<LazyListItemInfo> iterator = iterable.iterator();
					// The loop skips items of size 0 or less and returns false if every item is
					// used up. With sizes [0, 0] the result is false.
					do {
						if (!iterator.hasNext()) {
							boolean noItems = false;
							return noItems;
						}
					} while (iterator.next().getSize() <= 0);
					// Checked only after an item of positive size has been found. With sizes [0,
					// 120], index 0 gives true and index 3 gives false.
					if (listState.getFirstVisibleItemIndex() == 0) {
						return result;
					}
				}
			}
		}
		result = false;
		return result;
	}
}
