/*
 * Packs one of two composable calls into a single two-argument function, chosen by a mode that
 * each constructor fixes. The constructor taking two Function1 values sets mode 0, and invoke then
 * calls FlipDescriptionScreen.layout. The one taking a String and a HomeTopBarTint sets mode 1,
 * and invoke calls HomeSearchBarKt.HomeSearchBar. The primary and secondary fields are typed
 * Object so that both shapes can share them, and each branch casts them back to the types its
 * constructor stored.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.home.overlay.HomeSearchBarKt;
import app.home.overlay.HomeTopBarTint;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualModeContent implements Function2 {
    /**
     * Only 0 or 1, set by the constructors; it decides how primary and secondary are cast in
     * invoke.
     */
    public final int mode;
    public final Object primary, secondary;
    public final Function0 onPrimaryClick, onSecondaryClick;

    public final Modifier modifier;
    /**
     * The caller's flag word; invoke ORs in 1 before passing it through updateChangedFlags.
     */
    public final int changed;

    public DualModeContent(String primary, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, HomeTopBarTint secondary, int changed) {
        this.mode = 1;
        this.primary = primary;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;

        this.modifier = modifier;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer;
        int changed;

        switch (mode) {
            case 0:
                Function1 block = (Function1) primary;
                Function1 content = (Function1) secondary;
                composer = (Composer) o;
                ((Integer) o1).getClass();
                // These casts hold because mode 0 is set only by the constructor that stores two
                // Function1 values.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FlipDescriptionScreen.layout(this.onPrimaryClick, onSecondaryClick, block, content, modifier, composer, changed);
                return Unit.INSTANCE;

            default:
                String query = (String) primary;
                HomeTopBarTint bar = (HomeTopBarTint) secondary;
                composer = (Composer) o;
                ((Integer) o1).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeSearchBarKt.HomeSearchBar(query, this.onPrimaryClick, onSecondaryClick, modifier, bar, composer, changed);
                return Unit.INSTANCE;
        }
    }

    public DualModeContent(Function0 onPrimaryClick, Function0 onSecondaryClick, Function1 primary, Function1 secondary, Modifier modifier, int changed) {
        this.mode = 0;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changed = changed;
    }
}
