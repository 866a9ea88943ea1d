/*
 * Composable restart callback that captures one SearchGoodsPanel call and repeats it when invoked
 * with a Composer and an Integer. The call holds the state, an AnalyticsTracker, nine callbacks, a
 * Modifier and three flag ints. The three ints travel differently. changedFlags gets its lowest
 * bit set and goes through updateChangedFlags. defaultFlags goes through updateChangedFlags
 * unchanged, and flags is passed raw.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.channel2.AnalyticsTracker;

import app.search.SearchGoodsState;

import androidx.compose.ui.Modifier;

public final class ComposeSectionWithCounts implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final int flags;
    public final SearchGoodsState state;

    /**
     * flags, flags2 and flags3 become changedFlags, defaultFlags and flags. The callbacks are
     * stored in constructor order under the field names as declared, and invoke passes them back
     * in that same order.
     */
    public ComposeSectionWithCounts(SearchGoodsState searchGoodsState, Function0 function0, AnalyticsTracker analyticsTracker, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function0 function04, Function1 function13, Function1 function14, Function1 function15, Modifier modifier, int flags, int flags2, int flags3) {
        this.state = searchGoodsState;
        this.onClick = function0;
        this.config = analyticsTracker;
        this.onCancel = function02;
        this.onConfirm = function03;
        this.onSelect = function1;
        this.onFocus = function12;
        this.onRetry = function04;
        this.onError = function13;
        this.onSuccess = function14;
        this.onClose = function15;
        this.modifier = modifier;
        this.changedFlags = flags;
        this.defaultFlags = flags2;
        this.flags = flags3;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // For example, changedFlags 8 becomes 9 before the update; only this first mask gets the
        // extra bit.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No OR here: defaultFlags is updated exactly as captured.
        int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        SearchGoodsState searchGoodsState = this.state;
        Function0 function0 = this.onClick;
        AnalyticsTracker analyticsTracker = this.config;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onConfirm;
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onFocus;
        Function0 function04 = this.onRetry;
        Function1 function13 = this.onError;
        Function1 function14 = this.onSuccess;
        Function1 function15 = this.onClose;
        Modifier modifier = this.modifier;
        Composer composer2 = composer;
        // After the composer come the three masks in a fixed order: updated changedFlags, updated
        // defaultFlags, then flags with no update. Swapping them would hand SearchGoodsPanel the
        // wrong mask for each group of arguments.
        SearchGoodsPanelKt.SearchGoodsPanel(searchGoodsState, function0, analyticsTracker, function02, function03, function1, function12, function04, function13, function14, function15, modifier, composer2, changedInstance, changedInstance2, this.flags);
        return Unit.INSTANCE;
    }

    public final AnalyticsTracker config;
    public final Function0 onCancel;
    public final Function1 onClose;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final Function1 onError;
    public final Function1 onFocus;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final Function1 onSuccess;
    public final Modifier modifier;
}
