/*
 * Compose callback that redraws GoodsStickerItem for the stored goods model, passing
 * Modifier.Companion.b as the modifier.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BodyRenderer implements Function2 {

    public final StickerContent.Goods bodyModel;

    /**
     * The int argument is accepted but not stored.
     */
    public BodyRenderer(StickerContent.Goods bodyModel, int ignoredFlags) {
        this.bodyModel = bodyModel;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // The flags come from the constant 1, not from the caller's mask.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsStickerKt.GoodsStickerItem(bodyModel, Modifier.Companion.b, composer, $changed);
        return Unit.INSTANCE;
    }
}
