/*
 * Replays StoryComponents.SectionContainer with the stored content and modifier, plus the caller's
 * masks, each time it is invoked with a Composer.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final Function2 $content;
    public final int $default;
    public final Modifier $modifier;
    public final int $changed;

    /**
     * Parameter order here is changed, defaults, modifier, content, which is not the order invoke
     * passes them on, so call sites must follow this signature.
     */
    public ContentLambda(int changed, int defaults, Modifier modifier, Function2 content) {
        this.$content = content;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // $changed is ORed with 1 before updateChangedFlags, so a stored 0 becomes 1; $default
        // passes through as is.
        StoryComponents.SectionContainer(this.$content, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
