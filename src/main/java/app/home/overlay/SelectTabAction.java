package app.home.overlay;

import java.util.List;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.n1_2;
import app.util.lambda.b2_2;
import app.coroutines.context.m0_2;

/**
 * Tab click handler: it may start a scroll of the tab row and always reports the selected tab
 * afterwards.
 */
public final class SelectTabAction implements Function0 {
    public final HomeTab $item;
    public final b2_2 $scrollState;
    public final int $selectedIndex;
    public final Function2 $setTabArgs;
    public final n1_2 $tabIndexes;
    public final n1_2 $tabItems;
    public final m0_2 $viewModelScope;
    public final float $viewportOffset$delegate;
    public final float $viewportStartOffset$delegate;

    public SelectTabAction(int selectedIndex, Function2 setTabArgs, HomeTab item, float viewportStartOffset, float viewportOffset, b2_2 scrollState, n1_2 tabItems, n1_2 tabIndexes, m0_2 viewModelScope) {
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
        b2_2 it = this.$scrollState;
        // Reads the current tab items and tab indexes at click time, so clicks use the latest
        // measured widths rather than values captured at construction.
        Number scrollTo = TabIndicatorKt.calculateScrollOffset((List) this.$tabItems.getValue(), this.$selectedIndex, this.$viewportStartOffset$delegate, this.$viewportOffset$delegate, ((Number) this.$tabIndexes.getValue()).intValue(), it.d.getIntValue());
        // A null target means no scroll is needed, and the selection is still reported.
        if (scrollTo != null) {
            b2_2 it2 = this.$scrollState;
            // Only scroll when the target differs from the current position.
            if (scrollTo.intValue() != it2.a_6.getIntValue()) {
                m0_2 coroutineScope = this.$viewModelScope;
                // The scroll is started through the view-model scope and is not awaited, so
                // setTabArgs below runs before it finishes.
                ScrollToTabAction scrollToTabAction = new ScrollToTabAction(this.$scrollState, scrollTo.intValue(), null);
                sb0.i_2.c(coroutineScope, null, null, scrollToTabAction, 3);
            }
        }
        // Runs on every click, whether or not a scroll was started.
        this.$setTabArgs.invoke(this.$item, Integer.valueOf(this.$selectedIndex));
        return Unit.INSTANCE;
    }
}
