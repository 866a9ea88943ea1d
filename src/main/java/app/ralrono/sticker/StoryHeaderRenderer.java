/*
 * Compose callback that draws a text placeholder from the stored prompt model through
 * StickerRenderer.renderTextPlaceholder.
 */
package app.ralrono.sticker;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StoryHeaderRenderer implements Function2 {

    public final StickerContent.Prompt model;

    /**
     * The trailing int is ignored.
     */
    public StoryHeaderRenderer(StickerContent.Prompt model, int ignored) {
        this.model = model;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StickerRenderer.renderTextPlaceholder(model, composer, $changed);
        return Unit.INSTANCE;
    }
}
