/*
 * Stores all fifteen arguments of TitledSheet.iconTitledSheet and repeats that call when invoked
 * with a Composer. The constructor only stores them. invoke casts the first argument to Composer,
 * recomputes both changed masks and passes them with the stored defaults mask, then returns Unit.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import app.ui.button.ButtonColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
    public final float iconSize;
    /**
     * Second changed mask. Unlike the first, it gets no bit ORed in before updateChangedFlags.
     */
    public final int changed2;
    public final float verticalPadding;
    public final Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    public final Function0 onClick;
    /**
     * Defaults mask, passed to iconTitledSheet unchanged.
     */
    public final int defaults;
    public final String subtitle;
    public final ButtonColors buttonColors;
    public final float horizontalPadding;
    public final float cornerRadius;
    public final String title;
    public final String description;
    public final float elevation;
    public final int changed;

    /**
     * Parameter order differs from field order; invoke passes the fields in this constructor's
     * order.
     */
    public ButtonLambda(String title, androidx.compose.runtime.internal.ComposableLambdaImpl icon, Modifier modifier, String subtitle, String description, ButtonColors buttonColors, Function0 onClick, float horizontalPadding, float verticalPadding, float cornerRadius, float elevation, float iconSize, int changed, int changed2, int defaults) {
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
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
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask has bit 1 ORed in. For example, a stored changed of 6 becomes 7
        // before updateChangedFlags. The Composer's own int argument is unboxed and not used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        TitledSheet.iconTitledSheet(this.title, this.icon, this.modifier, this.subtitle, this.description, this.buttonColors, this.onClick, this.horizontalPadding, this.verticalPadding, this.cornerRadius, this.elevation, this.iconSize, composer, updatedChanged, updatedChanged2, this.defaults);
        return Unit.INSTANCE;
    }
}
