/*
 * Replays a DeliveryChipRow call with arguments fixed at construction. The constructor stores the
 * delivery type, the FastDeliveryActions and SyroLixActions objects, a click callback, a
 * one-argument select callback and the modifier. invoke hands them to
 * GoodsDetailSectionsKt.DeliveryChipRow in that same order, together with the Composer it
 * receives.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.dto.DeliveryType;

import androidx.compose.ui.Modifier;
import app.fastdelivery.FastDeliveryActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import pelnevio.SyroLixActions;

public final class DeliveryTypeContent2 implements Function2 {
    public final DeliveryType $deliveryType;
    public final FastDeliveryActions $deliveryInfo;
    public final SyroLixActions $deliveryOption;
    public final Function0 $onClick;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final int $$changed;

    public DeliveryTypeContent2(DeliveryType deliveryType, FastDeliveryActions info, SyroLixActions option, Function0 onClick, Function1 onSelect, Modifier modifier, int changed) {
        this.$deliveryType = deliveryType;
        this.$deliveryInfo = info;
        this.$deliveryOption = option;
        this.$onClick = onClick;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The stored flags get their lowest bit set with | 1 and then pass through
        // updateChangedFlags before the call. The Integer passed to invoke plays no part in them.
        GoodsDetailSectionsKt.DeliveryChipRow(this.$deliveryType, this.$deliveryInfo, this.$deliveryOption, this.$onClick, this.$onSelect, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
