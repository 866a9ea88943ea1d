/*
 * Compose callback that redraws a sticker card for a post overview. It hands the stored item,
 * modifier and content lambda to StickerCardsKt.stickerCard with the Composer from its first
 * argument.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemContentRenderer implements Function2 {

    public final StickerContent.PostOverview item;
    public final Modifier modifier;
    public final Function2 content;

    /**
     * The trailing int is dropped, and the flags used later are always built from 1.
     */
    public ItemContentRenderer(StickerContent.PostOverview item, Modifier modifier, Function2 content, int ignored) {
        this.item = item;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StickerCardsKt.stickerCard(item, modifier, content, composer, $changed);
        return Unit.INSTANCE;
    }
}
