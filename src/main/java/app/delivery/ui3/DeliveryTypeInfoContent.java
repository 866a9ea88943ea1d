/*
 * Replays a deliveryTypeIcon call for one delivery-type info object. invoke takes a Composer and
 * passes the info, the modifier, the adjusted change flags and the stored default mask to
 * DeliveryInfoKt.deliveryTypeIcon.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryTypeInfoContent implements Function2 {
    public final GoodsBasic.Goods.DeliveryTypeInfo $deliveryTypeInfo;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Passed through unchanged as the last argument of deliveryTypeIcon, unlike $$changed, which
     * is modified first.
     */
    public final int $$default;

    public DeliveryTypeInfoContent(GoodsBasic.Goods.DeliveryTypeInfo info, Modifier modifier, int changed, int defaults) {
        this.$deliveryTypeInfo = info;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit of the stored flags is set with | 1 before updateChangedFlags.
        DeliveryInfoKt.deliveryTypeIcon(this.$deliveryTypeInfo, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
