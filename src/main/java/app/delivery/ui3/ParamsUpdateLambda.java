/*
 * Function2 that re-runs GoodsBeautyBannerLayout with captured GoodsDetailParams and a modifier
 * when invoked with a Composer.
 */
package app.delivery.ui3;

import affiliate.viewmodel.GoodsDetailParams;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ParamsUpdateLambda implements Function2 {
    public final Modifier modifier;
    public final GoodsDetailParams state;
    private final int flags;

    public ParamsUpdateLambda(GoodsDetailParams goodsDetailParams, Modifier modifier, int flags) {
        this.state = goodsDetailParams;
        this.modifier = modifier;
        // Unlike the other fields, flags is private, so only invoke reads it.
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Built from the captured flags with bit 1 forced on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The final 0 is the same on every call; only the flags before it come from the instance,
        // for example stored 2 giving updateChangedFlags(3).
        GoodsBeautyBannerKt.GoodsBeautyBannerLayout(state, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
