/*
 * Restart lambda that calls renderThumbnail again with a captured String, Modifier and
 * ComposableLambdaImpl whenever Compose restarts this scope.
 */
package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Recomposition lambda that re-invokes ElbeZoKt.renderThumbnail with the captured text,
 * modifier and content.
 */
public final class SearchInputContent implements Function2 {

    public final Modifier modifier;

    public final String init;

    public final ComposableLambdaImpl state;

    /**
     * The text goes to init and the content lambda to state. invoke passes them back in the order
     * text, modifier, content.
     */
    public SearchInputContent(String text, Modifier modifier, ComposableLambdaImpl content, int changed) {
        this.init = text;
        this.modifier = modifier;
        this.state = content;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The flag is the fixed 385 (256 + 128 + 1), not 1. renderThumbnail gets no trailing 0,
        // unlike most ElbeZoKt calls in this package.
        int it = 385;
        ElbeZoKt.renderThumbnail(
                this.init,
                this.modifier,
                this.state,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it)
        );
        return Unit.INSTANCE;
    }
}
