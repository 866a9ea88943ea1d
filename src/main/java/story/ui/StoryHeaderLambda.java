/*
 * Calls StickerComposables.GoodsStickerItem with a captured goods sticker, a long time value, a
 * GoodsItemPresenter and a selection flag each time it is invoked with a Composer.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import commerce.goods.GoodsItemPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoryHeaderLambda implements Function2 {
    public final StickerContent.Goods item;
    /**
     * This is a primitive long, so unlike the boxed Long in StoryMediaLambda it cannot be null.
     */
    public final long time;
    public final GoodsItemPresenter info;
    public final boolean selected;
    public final int changedFlags;

    public StoryHeaderLambda(StickerContent.Goods item, long time, GoodsItemPresenter info, boolean selected, int changedFlags) {
        this.item = item;
        this.time = time;
        this.info = info;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored, and bit 0 is ORed into the captured flags.
        StickerComposables.GoodsStickerItem(item, time, info, selected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
