/*
 * Kotlin no-argument action that calls a two-argument action with the tag and index fixed at
 * construction, so it fits where a callback without arguments is expected.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagInvokeAction implements Function0 {
    public final Function2 action;
    public final StoryContentTag tag;
    public final int index;

    public TagInvokeAction(Function2 action, StoryContentTag tag, int index) {
        this.action = action;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is boxed to an Integer because Function2 takes Object arguments.
        this.action.invoke(this.tag, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
