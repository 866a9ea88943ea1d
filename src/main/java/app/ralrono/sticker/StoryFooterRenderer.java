/*
 * Compose callback with the same body as StoryBadgeRenderer: it renders the stored text model
 * through StickerRenderer.renderTextSticker.
 */
package app.ralrono.sticker;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StoryFooterRenderer implements Function2 {

    public final StickerContent.Text model;

    /**
     * Only the model is kept, and the int is dropped.
     */
    public StoryFooterRenderer(StickerContent.Text model, int ignored) {
        this.model = model;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // Built from the constant 1, so nothing from construction time affects the flags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StickerRenderer.renderTextSticker(model, composer, $changed);
        return Unit.INSTANCE;
    }
}
