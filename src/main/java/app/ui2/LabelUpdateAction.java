/*
 * Holds the arguments of one BalloonUiKt.BalloonWithText call so Compose can replay it. Each
 * invoke receives a Composer and calls BalloonWithText again with the captured text, padding
 * values, modifier, content lambda and two flag words.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LabelUpdateAction implements Function2 {
    public final String text;
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int changedFlags;
    public final int changedFlags2;

    public LabelUpdateAction(String text, androidx.compose.foundation.layout.PaddingValues state, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedFlags, int changedFlags2) {
        this.text = text;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; the captured flags are used
        // instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit on changedFlags marks the replay as forced, so the balloon
        // re-runs instead of skipping. changedFlags2 is passed through as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BalloonUiKt.BalloonWithText(this.text, this.state, this.modifier, this.colors, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
