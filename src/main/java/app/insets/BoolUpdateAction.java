/*
 * Holds the arguments of one PagerLayoutKt.AnimatedVisibilityWrapper call so Compose can replay
 * it. Each invoke receives a Composer and calls the wrapper again with the captured enabled flag,
 * modifier, count, content lambda and flag words.
 */
package app.insets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class BoolUpdateAction implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int count;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int changedFlags;
    public final int changedFlags2;

    public BoolUpdateAction(boolean enabled, Modifier modifier, int count, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.count = count;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments arrive untyped; the changed value is only cast-checked as an Integer and
        // then dropped, since the captured flags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced for Compose, so the body runs instead
        // of skipping; changedFlags2 is passed on as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PagerLayoutKt.AnimatedVisibilityWrapper(this.enabled, this.modifier, this.count, this.colors, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
