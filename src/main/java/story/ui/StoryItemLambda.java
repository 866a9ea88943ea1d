/*
 * Calls StickerComposables.OverviewStickerItem with a captured overview sticker, a time value, a
 * selection flag, a one-argument click callback and a nested content function each time it is
 * invoked with a Composer.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoryItemLambda implements Function2 {
    public final StickerContent.PostOverview item;
    public final long time;
    public final boolean selected;
    public final Function1 onClick;
    /**
     * This is a Function2 like the class itself. It is forwarded without being called here.
     */
    public final Function2 content;
    public final int changedFlags;

    public StoryItemLambda(StickerContent.PostOverview item, long time, boolean selected, Function1 onClick, Function2 content, int changedFlags) {
        this.item = item;
        this.time = time;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are the captured value with bit 0 set, run through updateChangedFlags, and the
        // second argument is ignored.
        StickerComposables.OverviewStickerItem(item, time, selected, onClick, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
