/*
 * Compose callback that calls StoryContentTagChip with the captured tag, input value, click and
 * long-click actions, and modifier.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StoryTagContent implements Function2 {

    public final StoryContentTag tag;

    public final Object input;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Modifier modifier;

    /**
     * Flag word from the original call. Invoke ORs it with 1 and converts it before use; for
     * example, 4 becomes 5.
     */
    public final int flags;

    public StoryTagContent(StoryContentTag tag, Object input, Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.tag = tag;
        this.input = input;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer. p1 is unboxed and ignored, so a null or non-Integer p1 throws
        // before the chip is drawn.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StoryContentTagChipsKt.StoryContentTagChip(tag, input, onClick, onLongClick, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
