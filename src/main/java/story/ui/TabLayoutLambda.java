/*
 * Calls StickerComposables.OnboardStickerItem with a captured onboarding sticker, a time value, a
 * selection flag and three one-argument callbacks each time it is invoked with a Composer.
 */
package story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TabLayoutLambda implements Function2 {
    public final StickerContent.Onboard item;
    public final long time;
    public final boolean selected;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final int changedFlags;

    /**
     * The three callbacks share one type, so their order must match OnboardStickerItem's
     * parameters. A swap still compiles.
     */
    public TabLayoutLambda(StickerContent.Onboard item, long time, boolean selected, Function1 onFirst, Function1 onSecond, Function1 onThird, int changedFlags) {
        this.item = item;
        this.time = time;
        this.selected = selected;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The callbacks are forwarded without being called. Bit 0 is ORed into the captured flags,
        // and the second argument is ignored.
        StickerComposables.OnboardStickerItem(item, time, selected, onFirst, onSecond, onThird, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
