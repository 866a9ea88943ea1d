/*
 * Compose callback that redraws a prompt card through PromptCardKt.promptCard. It passes the
 * stored ComposableLambda, text and modifier, plus two flag words.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StatefulTextRenderer implements Function2 {

    public final ComposableLambda state;
    public final String text;
    public final Modifier modifier;
    public final int changed;

    /**
     * The fourth argument is discarded, and changed is kept to be forwarded later.
     */
    public StatefulTextRenderer(ComposableLambda state, String text, Modifier modifier, int ignored, int changed) {
        this.state = state;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerState, final Object mask) {
        Composer composer = (Composer) composerState;
        ((Integer) mask).intValue();
        // The first flag word comes from a fixed constant whatever the stored changed value is,
        // and changed goes unaltered as the last argument.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(55);
        PromptCardKt.promptCard(state, text, modifier, composer, $changed, changed);
        return Unit.INSTANCE;
    }
}
