/*
 * Repeats a StoryMediaContent.StoryMediaImage call with a captured label, MediaType2 value,
 * MediaTransform, enabled flag and modifier each time it is invoked with a Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import story.MediaTransform;
import story.MediaType2;

public final class TitledContentLambda implements Function2 {
    public final MediaType2 $config;
    public final boolean $enabled;
    public final MediaTransform $item;
    public final String $label;
    public final Modifier $modifier;
    public final int $$changed;

    public TitledContentLambda(String str, MediaType2 mediaType2, MediaTransform mediaTransform, boolean z, Modifier modifier, int i) {
        this.$label = str;
        this.$config = mediaType2;
        this.$item = mediaTransform;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order equals constructor order. The stored flags have their low bit set before
        // updateChangedFlags, so a stored 2 is passed in as 3.
        StoryMediaContent.StoryMediaImage(this.$label, this.$config, this.$item, this.$enabled, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
