/*
 * Calls StoryMediaUiKt.StoryMediaContent with thirteen captured values, in constructor order, each
 * time it is invoked with a Composer. The current and next StoryMedia, the boxed id and the
 * callbacks are forwarded without being read or called here. The invoke's second argument is
 * ignored in favour of the captured flags.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.playback.VideoChildParent;

public final class StoryMediaLambda implements Function2 {
    /**
     * This is a boxed Long, so it may be null. It is forwarded without unboxing.
     */
    public final Long id;
    public final boolean muted;
    public final StoryMedia media;
    public final StoryMedia nextMedia;
    public final boolean visible;
    public final boolean playing;
    public final boolean loading;
    public final Function0 onEnd;
    public final VideoChildParent progress;
    public final boolean autoPlay;
    public final Function1 onError;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Five of the parameters are booleans, so their order must match the call in invoke. A swap
     * compiles without any warning.
     */
    public StoryMediaLambda(Long id, boolean muted, StoryMedia media, StoryMedia nextMedia, boolean visible, boolean playing, boolean loading, Function0 onEnd, VideoChildParent progress, boolean autoPlay, Function1 onError, Function0 onRetry, Modifier modifier, int changedFlags) {
        this.id = id;
        this.muted = muted;
        this.media = media;
        this.nextMedia = nextMedia;
        this.visible = visible;
        this.playing = playing;
        this.loading = loading;
        this.onEnd = onEnd;
        this.progress = progress;
        this.autoPlay = autoPlay;
        this.onError = onError;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags. For example, captured 0
        // becomes 1.
        StoryMediaUiKt.StoryMediaContent(id, muted, media, nextMedia, visible, playing, loading, onEnd, progress, autoPlay, onError, onRetry, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
