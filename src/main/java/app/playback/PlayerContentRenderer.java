/*
 * Calls the VideoPlayer composable again with the arguments captured at construction. It takes the
 * shape of the two-argument function that Compose uses to restart a scope: the Composer arrives as
 * the first argument and an Integer as the second. The captured changed and defaults masks are
 * passed along so the composable can tell which parameters changed and which keep their default
 * values.
 */
package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlayerContentRenderer implements Function2 {

    public final String source;
    public final PlaybackController controller;
    public final Modifier modifier;
    public final Function2 content;
    public final Integer firstOption;
    public final Integer secondOption;
    /**
     * Compose bit mask that records the stability and change state of each parameter at the
     * original call site.
     */
    public final int changed;
    /**
     * Compose bit mask marking which optional parameters were left at their default values.
     */
    public final int defaults;

    public PlayerContentRenderer(
            String source,
            PlaybackController playbackController,
            Modifier modifier,
            Function2 content,
            Integer firstOption,
            Integer secondOption,
            int changed,
            int defaults) {

        this.source = source;
        this.controller = playbackController;
        this.modifier = modifier;
        this.content = content;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in the lowest bit forces the callee to recompose instead of skipping.
        // updateChangedFlags then adapts the mask for a restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        VideoPlayerKt.VideoPlayer(this.source, this.controller, this.modifier, this.content, this.firstOption, this.secondOption, composer, updateChangedFlags, i);
        // Returns Unit, as the Kotlin function type requires a value.
        return Unit.INSTANCE;
    }
}
