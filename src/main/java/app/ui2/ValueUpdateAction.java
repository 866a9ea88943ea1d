package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that replays BalloonUiKt.BalloonWindow. colors and contentColors share one type,
 * so swapping them still compiles.
 */
public final class ValueUpdateAction implements Function2 {
    public final w1.m1_2 state;
    public final boolean enabled;
    public final w2.b_2 colors;
    public final androidx.compose.ui.Modifier modifier;
    public final Object key;
    public final w2.b_2 contentColors;
    public final int changedFlags;

    public ValueUpdateAction(w1.m1_2 state, boolean enabled, w2.b_2 colors, androidx.compose.ui.Modifier modifier, Object key, w2.b_2 contentColors, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.key = key;
        this.contentColors = contentColors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast and null-checked.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The force bit is ORed into the captured flags before the replay.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BalloonUiKt.BalloonWindow(this.state, this.enabled, this.colors, this.modifier, this.key, this.contentColors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
