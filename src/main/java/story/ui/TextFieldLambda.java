/*
 * Calls StoryMediaUiKt.StoryImage with a captured String, an enabled flag, two no-argument
 * callbacks and a modifier each time it is invoked with a Composer.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onValueChange;
    public final Function0 onDone;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Both callbacks are Function0, so swapping them compiles but reaches the wrong parameter.
     */
    public TextFieldLambda(String text, boolean enabled, Function0 onValueChange, Function0 onDone, Modifier modifier, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored, and the captured flags get bit 0 set before
        // updateChangedFlags.
        StoryMediaUiKt.StoryImage(text, enabled, onValueChange, onDone, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
