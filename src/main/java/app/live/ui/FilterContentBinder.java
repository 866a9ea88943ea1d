/*
 * Stores a StreamController and a modifier and, on each invoke, renders them through
 * CartMetaContinuation.render with the supplied Composer.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterContentBinder implements Function2 {
    public final StreamController filter;
    public final Modifier modifier;

    /**
     * Only the controller and modifier are kept; the flags argument is accepted but gets no field.
     */
    public FilterContentBinder(StreamController filter, Modifier modifier, int flags) {
        this.filter = filter;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException unless the first argument is a Composer; the second
        // must be a non-null Number, or the intValue read that follows fails.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags gets a fixed 49 on every call; the constructor's flags are not part of it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        CartMetaContinuation.render(this.filter, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
