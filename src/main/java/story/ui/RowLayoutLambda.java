/*
 * Calls PromptAnswerComposables.showPromptAnswerOverlay with a captured EditSession, two Strings,
 * a MediaType2 value, three callbacks and a modifier each time it is invoked with a Composer.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import story.MediaType2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.filter.sync.EditSession;

public final class RowLayoutLambda implements Function2 {
    public final EditSession style;
    public final String label;
    public final MediaType2 lineHeight;
    public final String text;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final Function0 onDoubleClick;
    public final Modifier modifier;

    /**
     * label and text are both Strings, and onLongClick and onDoubleClick are both Function0.
     * Swapping either pair compiles but reaches the wrong parameter.
     */
    public RowLayoutLambda(EditSession style, String label, MediaType2 lineHeight, String text, Function1 onClick, Function0 onLongClick, Function0 onDoubleClick, Modifier modifier, int changedFlags) {
        this.style = style;
        this.label = label;
        this.lineHeight = lineHeight;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are always updateChangedFlags(1), and the second invoke argument is ignored.
        // The three callbacks are forwarded without being called.
        PromptAnswerComposables.showPromptAnswerOverlay(style, label, lineHeight, text, onClick, onLongClick, onDoubleClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
