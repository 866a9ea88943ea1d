/*
 * Function2 that re-runs goodsDetailDeliveryInfoLayout with fifteen captured values plus the
 * Composer. The constructor stores each argument in a field, and invoke passes them back in
 * constructor order, so the constructor's parameter order must match the layout's. The flags are
 * the stored flags with 1 ORed in, passed through updateChangedFlags.
 */
package app.delivery.ui3;

import app.fastdelivery.FastDeliveryActions;
import pelnevio.SyroLixActions;
import syrolix.SyroLixViewModel;
import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.ably.domain.entity.GoodsAward;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryDetailLambda implements Function2 {
    public final Function0 onFirst;
    public final FastDeliveryActions sheetState;
    public final SyroLixActions onSecond;
    public final SyroLixViewModel tracker;
    public final Function0 onThird;
    public final DeliveryMessage message;
    public final GoodsDetail.DeliveryArrivalInfo arrivalInfo;
    /**
     * onFourth, onFifth and onSixth fill the layout's last three callback positions, just before
     * the Composer.
     */
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final Function1 onSixth;
    public final int flags;
    public final Modifier modifier;
    public final GoodsBasic.Goods.DeliveryTypeInfo deliveryType;
    public final GoodsBasic.Goods.SalesMethodInfo salesMethod;
    public final GoodsDetail.Goods goods;
    public final GoodsAward award;

    /**
     * The two Function0 parameters and the three Function1 parameters share types, so reordering
     * them at a call site still compiles but changes which callback the layout receives.
     */
    public DeliveryDetailLambda(GoodsBasic.Goods.DeliveryTypeInfo deliveryTypeInfo, GoodsBasic.Goods.SalesMethodInfo salesMethodInfo, GoodsDetail.Goods goods, GoodsAward goodsAward, Function0 function0, FastDeliveryActions fastDeliveryActions, SyroLixActions syroLixActions, SyroLixViewModel syroLixViewModel, Function0 function02, Modifier modifier, DeliveryMessage deliveryMessage, GoodsDetail.DeliveryArrivalInfo deliveryArrivalInfo, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.deliveryType = deliveryTypeInfo;
        this.salesMethod = salesMethodInfo;
        this.goods = goods;
        this.award = goodsAward;
        this.onFirst = function0;
        this.sheetState = fastDeliveryActions;
        // onSecond holds a SyroLixActions, not a function; it goes right after sheetState.
        this.onSecond = syroLixActions;
        this.tracker = syroLixViewModel;
        this.onThird = function02;
        this.modifier = modifier;
        this.message = deliveryMessage;
        this.arrivalInfo = deliveryArrivalInfo;
        this.onFourth = function1;
        this.onFifth = function12;
        this.onSixth = function13;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, stored flags 0 give updateChangedFlags(1) and stored flags 4 give
        // updateChangedFlags(5); a value whose lowest bit is already set is unchanged by the OR.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryInfoKt.goodsDetailDeliveryInfoLayout(deliveryType, salesMethod, goods, award, onFirst, sheetState, onSecond, tracker, onThird, modifier, message, arrivalInfo, onFourth, onFifth, onSixth, composer, changed);
        return Unit.INSTANCE;
    }
}
