/*
 * The name field picks whether invoke renders $state as an ExpandedModel through
 * ExpandedLambda.render or as a String through EmailRow, both with the same Modifier and the
 * stored flags plus the lowest bit.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.ExpandedModel;
import app.signup.MobileComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    /**
     * 0 selects the ExpandedModel branch; every other value selects EmailRow.
     */
    public final int name;
    /**
     * Must hold an ExpandedModel when name is 0 and a String otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object $state;
    public final Modifier $modifier;
    public final int $$changed;

    public ModifierContent(Object state, Modifier modifier, int $changed, int name) {
        this.name = name;
        this.$state = state;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.name) {
            case 0: {
                ExpandedLambda.render(((ExpandedModel)this.$state), this.$modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                MobileComponentsKt.EmailRow(((String)this.$state), this.$modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
