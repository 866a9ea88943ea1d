/*
 * Calls PromptInputScreen.PromptInput again with the text, the change callback and the modifier it
 * captured.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the prompt input. */
public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags;
    /**
     * The parameter named visible becomes onChange, and flags is kept for reuse on each rerun.
     */
    public TextFieldContent(String t, Function1 visible, Modifier m, int flags) { this.text = t; this.onChange = visible; this.modifier = m; this.flags = flags; }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        // A Composer must come first, and any other type throws ClassCastException.
        Composer $dc = (Composer) $composer;
        ((Number) (applier)).intValue();
        // For example, stored flags 4 become 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PromptInputScreen.PromptInput(text, onChange, modifier, $dc, flags);
        return Unit.INSTANCE;
    }
}
