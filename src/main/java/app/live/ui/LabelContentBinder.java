/*
 * Captures a label string, a click callback and a modifier, and replays
 * RehearsalScreensKt.EntryCodeDisplay with them whenever invoke receives a Composer.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelContentBinder implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Parameters come in the order flags, modifier, label, callback, while EntryCodeDisplay takes
     * label, callback, modifier; flags is not stored.
     */
    public LabelContentBinder(int flags, Modifier modifier, String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw unless a Composer comes first and a Number second.
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags gets a fixed 385 regardless of the constructor's flags.
        RehearsalScreensKt.EntryCodeDisplay(this.label, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
