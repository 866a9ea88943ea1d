/*
 * Calls PromptAnswerComposables.showTextField with a captured label, selection flag and two
 * callbacks each time it is invoked with a Composer. Neither callback is called here; both are
 * forwarded as given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipLayoutLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 onLongClick;
    public final int changedFlags;

    /**
     * Parameter order matches the call in invoke, with the flags last. onSelect takes one argument
     * and onLongClick takes none.
     */
    public ChipLayoutLambda(String label, boolean selected, Function1 onSelect, Function0 onLongClick, int changedFlags) {
        this.label = label;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored, and bit 0 is ORed into the captured flags. For
        // example, captured flags 2 become 3 before updateChangedFlags.
        PromptAnswerComposables.showTextField(label, selected, onSelect, onLongClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
