/*
 * Compose callback that redraws one sticker slot. It passes the stored post data, the index, the
 * content lambda and the modifier to StickerCardsKt.stickerSlot.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import story.StoryOverviewPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemListRenderer implements Function2 {

    public final StoryOverviewPost items;
    /**
     * Forwarded to stickerSlot unchanged, with no range check made here.
     */
    public final int index;
    public final Function2 content;
    public final Modifier modifier;
    public final int changed;

    public ItemListRenderer(StoryOverviewPost items, int index, Function2 content, Modifier modifier, int changed) {
        this.items = items;
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // changed OR 1, so a stored 4 yields 5 before the runtime update.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StickerCardsKt.stickerSlot(items, index, content, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
