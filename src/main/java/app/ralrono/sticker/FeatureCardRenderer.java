/*
 * Compose callback that replays a StickerRenderer.renderSticker call with every argument captured
 * at construction: the model, width, height, two modifiers, elevation and content lambda. It gets
 * the Composer from its first argument and passes two flag words. The first is derived from flags,
 * and the second, changed, is forwarded as it is.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FeatureCardRenderer implements Function2 {

    public final StickerContent model;
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final Modifier trailingModifier;
    public final float elevation;
    public final Function2 content;
    /**
     * Source of the first flag word. Bit 0 is forced on before updateChangedFlags, so 0 becomes 1
     * and 2 becomes 3.
     */
    public final int flags;
    /**
     * Passed as the last argument to renderSticker with no adjustment.
     */
    public final int changed;

    public FeatureCardRenderer(StickerContent model, float width, float height, Modifier modifier, Modifier trailingModifier,
                        float elevation, Function2 content, int flags, int changed) {
        this.model = model;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.elevation = elevation;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StickerRenderer.renderSticker(model, width, height, modifier, trailingModifier, elevation, content, composer, $changed, changed);
        return Unit.INSTANCE;
    }
}
