/*
 * Holds the arguments of one ActionButtons.favoriteToggle call so Compose can replay it. Each
 * invoke receives a Composer and calls favoriteToggle again with the captured callbacks, two
 * modifiers, two ints and two longs. It also passes two flag words.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SizedContentUpdateAction implements Function2 {
    public final Function0 onAction;
    public final Function1 onChange;
    public final Modifier modifier;
    public final Modifier trailingModifier;
    public final int width;
    public final long duration;
    public final int count;
    public final long offset;
    public final int changedFlags;
    public final int changedFlags2;

    public SizedContentUpdateAction(Function0 onAction, Function1 onChange, Modifier modifier, Modifier trailingModifier, int width, long duration, int count, long offset, int changedFlags, int changedFlags2) {
        this.onAction = onAction;
        this.onChange = onChange;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.width = width;
        this.duration = duration;
        this.count = count;
        this.offset = offset;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; its value is ignored in favour
        // of the captured flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so the toggle re-runs instead of
        // skipping; only changedFlags gets it, and changedFlags2 is passed unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActionButtons.favoriteToggle(this.onAction, this.onChange, this.modifier, this.trailingModifier, this.width, this.duration, this.count, this.offset, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
