/*
 * Keeps the arguments for a LiveSectionComposables.ExpandableCountRow call and replays that call
 * with each Composer passed to invoke. The arguments are a name, a count, two booleans, a click
 * callback, a modifier and a ComposableLambdaImpl. Binders that store their flags derive the
 * changed value from them; this one passes a fixed value to updateChangedFlags instead.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class GoodsCardContentBinder implements Function2 {
    public final String name;
    public final int count;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Handed on as the seventh argument of ExpandableCountRow; it is never invoked here.
     */
    public final ComposableLambdaImpl style;

    /**
     * No field keeps flags, so two binders that differ only in flags replay exactly the same call.
     */
    public GoodsCardContentBinder(String name, int count, boolean selected, boolean enabled, Function0 onClick, Modifier modifier, ComposableLambdaImpl style, int flags) {
        this.name = name;
        this.count = count;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer first and a Number second; otherwise ClassCastException is
        // thrown before ExpandableCountRow runs.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags gets the fixed 1572871 on every call; the constructor's flags argument plays no
        // part in it.
        LiveSectionComposables.ExpandableCountRow(this.name, this.count, this.selected, this.enabled, this.onClick, this.modifier, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1572871));
        return Unit.INSTANCE;
    }
}
