/*
 * Holds the arguments of one LabelComponents.captionLabel call so Compose can replay it. Each
 * invoke receives a Composer and calls captionLabel again with the captured text, size, two longs,
 * colour, modifier, click callback and icon placement. It also passes two flag words.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TextStyleUpdateAction implements Function2 {
    public final String label;
    public final LabelSize style;
    public final long duration;
    public final long delay;
    /**
     * Holds a Color, which captionLabel receives as its fifth argument, after the two longs.
     */
    public final androidx.compose.ui.graphics.Color animation;
    public final Modifier modifier;
    public final Function0 onClick;
    public final IconPlacement icon;
    public final int changedFlags;
    public final int changedFlags2;

    public TextStyleUpdateAction(String label, LabelSize style, long duration, long delay, androidx.compose.ui.graphics.Color animation, Modifier modifier, Function0 onClick, IconPlacement icon, int changedFlags, int changedFlags2) {
        this.label = label;
        this.style = style;
        this.duration = duration;
        this.delay = delay;
        this.animation = animation;
        this.modifier = modifier;
        this.onClick = onClick;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast-checked as an Integer; the captured flags replace it.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the replay as forced; only changedFlags gets it, and
        // changedFlags2 is passed as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LabelComponents.captionLabel(this.label, this.style, this.duration, this.delay, this.animation, this.modifier, this.onClick, this.icon, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
