/*
 * Stores the fourteen arguments of TitledSheet.titledSheet and repeats that call when invoked with
 * a Composer. It differs from the icon variant in two ways: it takes an Integer icon resource
 * instead of a composable icon, and it keeps no defaults mask. On invoke it casts the composer,
 * recomputes the first mask, makes the call and returns Unit. The int passed with the composer is
 * unboxed but not used.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import app.ui.button.ButtonColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipLambda implements Function2 {
    public final float iconSize;
    public final int changed;
    public final float verticalPadding;
    public final String title;
    public final Modifier modifier;
    /**
     * Boxed Integer, so it may be null. It is passed to titledSheet as is.
     */
    public final Integer iconRes;
    public final float cornerRadius;
    public final Function0 onClick;
    public final int changed2;
    public final String subtitle;
    public final ButtonColors buttonColors;
    public final float horizontalPadding;
    public final String description;
    public final float elevation;

    public ChipLambda(String title, Modifier modifier, Integer iconRes, String subtitle, String description, ButtonColors buttonColors, Function0 onClick, float horizontalPadding, float verticalPadding, float cornerRadius, float elevation, float iconSize, int changed, int changed2) {
        this.title = title;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonColors = buttonColors;
        this.onClick = onClick;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.iconSize = iconSize;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets bit 1 ORed in, so 4 becomes 5, then goes through updateChangedFlags.
        // changed2 is passed raw, without updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TitledSheet.titledSheet(this.title, this.modifier, this.iconRes, this.subtitle, this.description, this.buttonColors, this.onClick, this.horizontalPadding, this.verticalPadding, this.cornerRadius, this.elevation, this.iconSize, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
