/*
 * One callback class that serves two Compose call sites, chosen by kind. Kind 0 redraws an image
 * sticker from a reply model, and any other value shows an item selection sheet's content. The
 * data object is cast to the type its branch expects, so a kind that does not match the stored
 * object throws ClassCastException on invoke.
 */
package app.ralrono.sticker;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import app.ui3.ItemSelectSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class KindDispatchRenderer implements Function2 {

    public final int kind;
    public final Object data;

    /**
     * The first int is dropped, and only kind and data are kept.
     */
    public KindDispatchRenderer(int ignored, int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        switch (kind) {
            // For example, kind 0 with a StickerContent.Reply renders through
            // StickerRenderer.renderImageSticker with flags built from 1.
            case 0: {
                StickerContent.Reply model = (StickerContent.Reply) data;
                Composer composer = (Composer) state;
                ((Integer) mask).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StickerRenderer.renderImageSticker(model, composer, $changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, negatives included, lands here and needs data to be an
            // ItemSelectSheet.
            default: {
                ItemSelectSheet itemSelectSheet = (ItemSelectSheet) data;
                Composer composer = (Composer) state;
                ((Integer) mask).intValue();
                int $changed = ItemSelectSheet.DEFAULT_FLAGS;
                // Content takes the composer and then the flags last, like the other
                // calls here.
                itemSelectSheet.Content(composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
        }
    }
}
