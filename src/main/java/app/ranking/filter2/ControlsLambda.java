/*
 * Captures every input of the market ranking screen: a LazyListState, three booleans, nine
 * no-argument callbacks, three one-argument callbacks and a modifier. When invoked, it calls
 * MarketRankingScreenKt.MarketRankingScreen with these values in declaration order, followed by
 * the composer and updateChangedFlags(1), and always returns Unit. The first argument is cast to
 * Composer, so any other object fails with ClassCastException.
 */
package app.ranking.filter2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

public final class ControlsLambda implements Function2 {
    /**
     * The same LazyListState object goes to every call, so any scroll position stored in it
     * carries over from one invocation to the next.
     */
    public final LazyListState state;
    /**
     * The three flags are fixed at construction, so a changed value needs a new ControlsLambda.
     */
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onDone;
    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final Function1 onFocus;
    public final Modifier modifier;

    public ControlsLambda(LazyListState state, boolean enabled, boolean selected, boolean expanded, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Function0 onBack, Function0 onClose, Function0 onDone, Function1 onValueChange, Function1 onSelect, Function1 onFocus, Modifier modifier, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onDone = onDone;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match MarketRankingScreen's parameter list. Because the function
        // types are raw, mixing up two callbacks of the same arity still compiles.
        MarketRankingScreenKt.MarketRankingScreen(this.state, this.enabled, this.selected, this.expanded, this.onPrimaryClick, this.onSecondaryClick, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.onBack, this.onClose, this.onDone, this.onValueChange, this.onSelect, this.onFocus, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
