/*
 * Composable lambda that renders the benefits menu from a tint, a click callback and a modifier.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarStateContent implements Function2 {

    public final HomeTopBarTint tint;

    /**
     * Handed to the menu unchanged; this object never calls it itself.
     */
    public final Function0 onClick;

    public final Modifier modifier;

    public final int changed;

    public ToolbarStateContent(HomeTopBarTint homeTopBarTint, Function0 onClick, Modifier modifier, int changed) {
        this.tint = homeTopBarTint;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1, so changed 6 enters updateChangedFlags as 7; the
        // second argument must be a non-null Integer, and its value is ignored.
        HomeToolbarKt.renderBenefitsMenu(this.tint, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
