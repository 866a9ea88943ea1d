/*
 * Repeats ActionButtons.heartToggle with the stored values when invoked with a Composer, then
 * returns Unit. The stored values are the liked state, modifier, enabled flag, color and toggle
 * callback.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardLambda implements Function2 {
    public final Function1 onToggle;
    public final boolean liked;
    /**
     * Color packed into a long, passed through unchanged.
     */
    public final long color;
    public final Modifier modifier;
    public final int changed2;
    public final boolean enabled;
    public final int changed;

    public CardLambda(boolean liked, Modifier modifier, boolean enabled, long color, Function1 onToggle, int changed, int changed2) {
        this.liked = liked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.onToggle = onToggle;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask gets bit 1 and updateChangedFlags. changed2 goes to heartToggle as
        // stored, so a stored 0 stays 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtons.heartToggle(this.liked, this.modifier, this.enabled, this.color, this.onToggle, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
