/*
 * Holds the arguments of one LabelComponents.contentBox call so Compose can replay it. Each invoke
 * receives a Composer and calls contentBox again with the captured label size, two longs, colour,
 * modifier, click callback, icon placement, content lambda and two flag words.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DurationUpdateAction implements Function2 {
    public final LabelSize style;
    public final long delay;
    public final long duration;
    /**
     * Holds a Color, which contentBox receives as its fourth argument.
     */
    public final androidx.compose.ui.graphics.Color animationSpec;
    public final Modifier modifier;
    public final Function0 onClick;
    public final IconPlacement icon;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int changedFlags;
    public final int changedFlags2;

    public DurationUpdateAction(LabelSize style, long delay, long duration, androidx.compose.ui.graphics.Color animationSpec, Modifier modifier, Function0 onClick, IconPlacement icon, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int changedFlags, int changedFlags2) {
        this.style = style;
        this.delay = delay;
        this.duration = duration;
        this.animationSpec = animationSpec;
        this.modifier = modifier;
        this.onClick = onClick;
        this.icon = icon;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced; only changedFlags gets it, while
        // changedFlags2 is passed unchanged as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LabelComponents.contentBox(this.style, this.delay, this.duration, this.animationSpec, this.modifier, this.onClick, this.icon, this.colors, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
