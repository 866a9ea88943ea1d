/*
 * Holds the arguments of one LabelComponents.styledLabel call so Compose can replay it. Each
 * invoke receives a Composer and calls styledLabel again with the captured text, size, colour,
 * style, modifier, click callback and icon placement. It also passes two flag words.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class StyledUpdateAction implements Function2 {
    public final String label;
    public final LabelSize style;
    public final LabelColor shape;
    public final LabelStyle textStyle;
    public final Modifier modifier;
    public final Function0 onClick;
    public final IconPlacement icon;
    /**
     * changedFlags receives the forced bit before use; changedFlags2 reaches styledLabel exactly
     * as captured.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public StyledUpdateAction(String label, LabelSize style, LabelColor shape, LabelStyle textStyle, Modifier modifier, Function0 onClick, IconPlacement icon, int changedFlags, int changedFlags2) {
        this.label = label;
        this.style = style;
        this.shape = shape;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer and otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so the label re-runs rather than
        // skipping.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LabelComponents.styledLabel(this.label, this.style, this.shape, this.textStyle, this.modifier, this.onClick, this.icon, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
