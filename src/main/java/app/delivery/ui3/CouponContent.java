/*
 * Replays GoodsDetailSectionsKt.DiscountInfoSection for the Compose runtime. A GoodsDetailCoupon,
 * a boolean, a DiscountFlows, a Function0, a Modifier and the changed flags are captured at
 * construction, and invoke repeats the call with them plus the Composer it is given.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon;

import goodsdetail.discount.DiscountFlows;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CouponContent implements Function2 {
    public final GoodsDetailCoupon findProductOption;
    public final DiscountFlows getOptions;
    public final boolean goodsOptionId;
    public final Function0 onCheckBoxChanged;
    public final Modifier onQuantityChanged;
    public final int changedFlags;

    /**
     * The boolean is the second parameter here and the second argument to DiscountInfoSection,
     * although it is declared third among the fields.
     */
    public CouponContent(GoodsDetailCoupon findProductOption, boolean goodsOptionId, DiscountFlows getOptions, Function0 onCheckBoxChanged, Modifier onQuantityChanged, int changedFlags) {
        this.findProductOption = findProductOption;
        this.goodsOptionId = goodsOptionId;
        this.getOptions = getOptions;
        this.onCheckBoxChanged = onCheckBoxChanged;
        this.onQuantityChanged = onQuantityChanged;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed value handed to invoke is ignored. The captured flags with the lowest
        // (force) bit set go through updateChangedFlags before the call.
        GoodsDetailSectionsKt.DiscountInfoSection(this.findProductOption, this.goodsOptionId, this.getOptions, this.onCheckBoxChanged, this.onQuantityChanged, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
