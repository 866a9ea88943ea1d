/*
 * Holds the arguments of one MenuPopupKt.showTooltip call, namely a mutable anchor state, two long
 * values and composable content. It replays that call whenever it is invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ColorContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Passes a fixed flags value of 1 through RecomposeScopeImplKt.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow field declaration order, with contentInsets supplying the composable
        // content lambda.
        MenuPopupKt.showTooltip(this.anchor, this.label, this.anchorContentInsets,
                this.contentInsets, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Stores the anchor state, both longs and the content lambda by reference exactly as given,
     * with no checks.
     */
    public ColorContent(MutableState anchor, long label, long anchorContentInsets, ComposableLambda contentInsets, int flags) {
        this.anchor = anchor;
        this.label = label;
        this.anchorContentInsets = anchorContentInsets;
        this.contentInsets = contentInsets;
    }

    public final MutableState anchor;

    public final long label;

    public final long anchorContentInsets;

    public final ComposableLambda contentInsets;
}
