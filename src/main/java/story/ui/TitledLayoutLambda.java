package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledLayoutLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Constructor order (flags, modifier, title, onClick) differs from both the field order and
     * the TooltipBubble argument order.
     */
    public TitledLayoutLambda(int changedFlags, Modifier modifier, String title, Function0 onClick) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // TooltipBubble takes the composer and then the flags last. The changed argument is
        // ignored and bit 0 is set on the captured flags.
        StoryTooltipKt.TooltipBubble(modifier, title, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
