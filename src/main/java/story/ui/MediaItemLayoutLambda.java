/*
 * Calls StoryProfileOverlay.RenderProfileOverlay with seventeen captured values, in constructor
 * order, each time it is invoked with a Composer. The five no-argument callbacks are forwarded
 * without being called here, and the modifier is passed through unchanged. The flags are always
 * updateChangedFlags(1), and the invoke's second argument is ignored.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MediaItemLayoutLambda implements Function2 {
    public final int index;
    public final int count;
    /**
     * This is a boxed Long, so it may be null. It is forwarded as is, without unboxing.
     */
    public final Long durationMillis;
    public final int style;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final boolean selected;
    public final boolean enabled;
    public final float weight;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Modifier modifier;
    public final boolean muted;
    public final Function0 onClose;

    /**
     * Order matters: three parameters are Strings and five are Function0. Swapping two of the same
     * type still compiles but hands each value to the wrong parameter.
     */
    public MediaItemLayoutLambda(int index, int count, Long durationMillis, int style, String title, String subtitle, String imageUrl, boolean selected, boolean enabled, float weight, Function0 onPrevious, Function0 onNext, Function0 onPlay, Function0 onPause, Modifier modifier, boolean muted, Function0 onClose, int changedFlags) {
        this.index = index;
        this.count = count;
        this.durationMillis = durationMillis;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.selected = selected;
        this.enabled = enabled;
        this.weight = weight;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.modifier = modifier;
        this.muted = muted;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        StoryProfileOverlay.RenderProfileOverlay(index, count, durationMillis, style, title, subtitle, imageUrl, selected, enabled, weight, onPrevious, onNext, onPlay, onPause, modifier, muted, onClose, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
