/*
 * Click action for the tab at $selectedIndex. It asks TabIndicatorKt.calculateScrollOffset for a
 * target, using the tab item list, the index, the two captured viewport offsets, the int in
 * $tabIndexes and an int read from the scroll state. A non-null target that differs from the
 * current position starts ScrollToTabAction in $viewModelScope. $setTabArgs then receives the item
 * and the index whether or not a scroll began.
 */
package app.home.overlay;

import java.util.List;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.ScrollState;
import kotlinx.coroutines.CoroutineScope;

public final class SelectTabAction implements Function0 {
    public final HomeTab $item;
    public final ScrollState $scrollState;
    public final int $selectedIndex;
    public final Function2 $setTabArgs;
    public final MutableState $tabIndexes;
    public final MutableState $tabItems;
    public final CoroutineScope $viewModelScope;
    /**
     * Both offsets are plain floats captured at construction, so later viewport changes are not
     * seen by this instance.
     */
    public final float $viewportOffset$delegate;
    public final float $viewportStartOffset$delegate;

    public SelectTabAction(int selectedIndex, Function2 setTabArgs, HomeTab item, float viewportStartOffset, float viewportOffset, ScrollState scrollState, MutableState tabItems, MutableState tabIndexes, CoroutineScope viewModelScope) {
        this.$selectedIndex = selectedIndex;
        this.$setTabArgs = setTabArgs;
        this.$item = item;
        this.$viewportStartOffset$delegate = viewportStartOffset;
        this.$viewportOffset$delegate = viewportOffset;
        this.$scrollState = scrollState;
        this.$tabItems = tabItems;
        this.$tabIndexes = tabIndexes;
        this.$viewModelScope = viewModelScope;
    }

    @Override
    public final Object invoke() {
        ScrollState it = this.$scrollState;
        // A null result skips the scroll and goes straight to the $setTabArgs call.
        Number scrollTo = TabIndicatorKt.calculateScrollOffset((List) this.$tabItems.getValue(), this.$selectedIndex, this.$viewportStartOffset$delegate, this.$viewportOffset$delegate, ((Number) this.$tabIndexes.getValue()).intValue(), it.d.getIntValue());
        if (scrollTo != null) {
            ScrollState it2 = this.$scrollState;
            // Only scroll when the target differs from the current position.
            if (scrollTo.intValue() != it2.getValue()) {
                CoroutineScope coroutineScope = this.$viewModelScope;
                ScrollToTabAction scrollToTabAction = new ScrollToTabAction(this.$scrollState, scrollTo.intValue(), null);
                // Launched with the default context and start, so the scroll runs asynchronously
                // and the $setTabArgs call below does not wait for it.
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, scrollToTabAction, 3, null);
            }
        }
        this.$setTabArgs.invoke(this.$item, Integer.valueOf(this.$selectedIndex));
        return Unit.INSTANCE;
    }
}
