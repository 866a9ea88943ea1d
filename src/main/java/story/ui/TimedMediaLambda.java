/*
 * Calls StoryMediaUiKt.StoryVideo with ten captured values, in constructor order, each time it is
 * invoked with a Composer, and ignores the invoke's second argument.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.playback.VideoChildParent;

public final class TimedMediaLambda implements Function2 {
    /**
     * This is a boxed Long, so null is allowed. It is forwarded without unboxing.
     */
    public final Long durationMillis;
    public final String title;
    public final VideoChildParent media;
    public final boolean muted;
    public final boolean playing;
    public final boolean visible;
    public final Function1 onSeek;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * muted, playing and visible are consecutive booleans, and onPlay and onPause are both
     * Function0. Their order must match StoryVideo's, because a swap compiles.
     */
    public TimedMediaLambda(Long durationMillis, String title, VideoChildParent media, boolean muted, boolean playing, boolean visible, Function1 onSeek, Function0 onPlay, Function0 onPause, Modifier modifier, int changedFlags) {
        this.durationMillis = durationMillis;
        this.title = title;
        this.media = media;
        this.muted = muted;
        this.playing = playing;
        this.visible = visible;
        this.onSeek = onSeek;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is ORed into the captured flags. For example, 4 becomes 5 before
        // updateChangedFlags.
        StoryMediaUiKt.StoryVideo(durationMillis, title, media, muted, playing, visible, onSeek, onPlay, onPause, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
