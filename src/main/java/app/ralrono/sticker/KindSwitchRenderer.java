/*
 * A three-way Compose callback selected by kind. It draws a goods sticker item, an address
 * selection screen or the maximum-discount information block, each with the stored modifier. The
 * data object holds the model for the chosen branch and is cast on every call, so kind and data
 * must be built as a matching pair or invoke throws ClassCastException. Each branch unboxes and
 * discards the mask, then builds its flag word from its own constant.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import app.auth.SecondStepViewModel;
import app.authentication.AddressSelectScreens;
import app.goodsdetail.ui.DiscountComposables;
import goodsdetail.discount.DiscountSectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class KindSwitchRenderer implements Function2 {

    public final int kind;
    public final Object data;
    public final Modifier modifier;

    /**
     * The argument order differs from the field order: data and modifier come first, the third int
     * is ignored and kind comes last.
     */
    public KindSwitchRenderer(Object data, Modifier modifier, int ignored, int kind) {
        this.kind = kind;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        switch (kind) {
            // Kind 0 expects StickerContent.Goods.
            case 0: {
                StickerContent.Goods bodyModel = (StickerContent.Goods) data;
                Composer composer = (Composer) state;
                ((Integer) mask).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GoodsStickerKt.GoodsStickerItem(bodyModel, modifier, composer, $changed);
                return Unit.INSTANCE;
            }
            // Kind 1 expects a SecondStepViewModel and uses a different flag constant from kind 0.
            case 1: {
                SecondStepViewModel viewModel = (SecondStepViewModel) data;
                Composer composer = (Composer) state;
                ((Integer) mask).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(9);
                AddressSelectScreens.SelectAddressScreen(viewModel, modifier, composer, $changed);
                return Unit.INSTANCE;
            }
            // Any other kind, such as 2 or -1, expects a DiscountSectionState.
            default: {
                DiscountSectionState discountState = (DiscountSectionState) data;
                Composer composer = (Composer) state;
                ((Integer) mask).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
                DiscountComposables.MaxDiscountInformation(discountState, modifier, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
