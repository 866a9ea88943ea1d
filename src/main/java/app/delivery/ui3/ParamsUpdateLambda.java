package app.delivery.ui3;

import affiliate.viewmodel.GoodsDetailParams;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes BeautyBanner with the captured state and modifier; the arguments must be a Composer
 * and an Integer.
 */
public final class ParamsUpdateLambda implements Function2 {
    public final d_2 modifier;
    public final GoodsDetailParams state;

    public ParamsUpdateLambda(GoodsDetailParams goodsDetailParams, d_2 modifier, int i) {
        this.state = goodsDetailParams;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Built from the constant 1, so every call passes the same value.
        int changed = ChangedFlags.update(1);
        BeautyBannerKt.BeautyBanner(state, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
