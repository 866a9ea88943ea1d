/*
 * Wraps one showOneCheckboxFilter call so it can be run again later with a fresh Composer,
 * returning Unit each time.
 */
package app.filter.ui;

import app.filter.state.CheckboxItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls showOneCheckboxFilter with the stored CheckboxItemState and Modifier.
 */
public final class ShapeLambda implements Function2 {
    public final CheckboxItemState parent;
    public final Modifier provider;
    /**
     * This int named modifier is only the seed for the flags argument. The Modifier that reaches
     * the call is the field provider.
     */
    public final int modifier;

    public ShapeLambda(CheckboxItemState checkboxItemState, Modifier provider, int modifier) {
        this.parent = checkboxItemState;
        this.provider = provider;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit turns 0 into 1 and leaves 1 as 1.
        int modifier = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
        OneCheckboxFilterComposables.showOneCheckboxFilter(this.parent, this.provider, composer, modifier);
        return Unit.INSTANCE;
    }
}
