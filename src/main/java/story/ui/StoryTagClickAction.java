/*
 * Binds a tag and its index to a two-argument click handler, so it can be passed where a
 * no-argument action is expected.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryTagClickAction implements Function0<Object> {
    public final Function2<StoryContentTag, Integer, Unit> onClick;
    public final StoryContentTag tag;
    public final int index;

    public StoryTagClickAction(Function2<StoryContentTag, Integer, Unit> onClick, StoryContentTag tag, int index) {
        this.onClick = onClick;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int index is boxed to an Integer for the handler. The handler's result is dropped
        // and Unit is returned.
        onClick.invoke(tag, index);
        return Unit.INSTANCE;
    }
}
