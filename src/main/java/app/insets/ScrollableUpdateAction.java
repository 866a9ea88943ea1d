/*
 * Holds the arguments of one PagerLayoutKt.PagerContent call so Compose can replay it. Each invoke
 * receives a Composer and calls PagerContent again with the captured scroll state, modifier,
 * count, content lambda and flag word.
 */
package app.insets;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScrollableUpdateAction implements Function2 {
    public final ScrollableState scrollState;
    public final Modifier modifier;
    public final int count;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int changedFlags;

    public ScrollableUpdateAction(ScrollableState scrollState, Modifier modifier, int count, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedFlags) {
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.count = count;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; its value is ignored in favour
        // of the captured changedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced, so PagerContent re-runs rather than
        // skipping; updateChangedFlags adjusts the rest.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PagerLayoutKt.PagerContent(this.scrollState, this.modifier, this.count, this.colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
