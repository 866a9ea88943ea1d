/*
 * Stores the arguments of a StoryMediaContent.StoryMediaItem call, including a three-argument
 * content lambda, and repeats that call with the supplied Composer whenever it is invoked. The
 * fields are read back in constructor order. A change to the parameter order on one side must
 * therefore be mirrored on the other, or same-typed values would be passed in the wrong slot.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import story.MediaGradient;
import story.MediaTransform;
import story.editor.StoryMediaSource;

public final class ItemContentLambda implements Function2 {
    public final StoryMediaSource $source;
    public final MediaTransform $transform;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function3 $content;
    public final int $$changed;
    public final MediaGradient $style;

    public ItemContentLambda(StoryMediaSource storyMediaSource, MediaTransform mediaTransform, boolean z, Modifier modifier, MediaGradient mediaGradient, Function3 function3, int i) {
        this.$source = storyMediaSource;
        this.$transform = mediaTransform;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$style = mediaGradient;
        this.$content = function3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the flags are adjusted: the captured value gets its low bit set before
        // updateChangedFlags, so 0 becomes 1 and 6 becomes 7. The content lambda is handed on as
        // an object and is not called in this class.
        StoryMediaContent.StoryMediaItem(this.$source, this.$transform, this.$enabled, this.$modifier, this.$style, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
