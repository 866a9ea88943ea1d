/*
 * Function2 that re-runs syroLixInfoLayout for a delivery type, four Function0 callbacks, two
 * strings, a market, a modifier and two DeliveryMessage values. Each call casts its first argument
 * to Composer and builds the flags from the stored flags with 1 ORed in.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes syroLixInfoLayout with eleven captured values and the Composer, in constructor
 * order.
 */
public final class DeliveryInfoLambda implements Function2 {
    public final GoodsBasic.Goods.DeliveryTypeInfo deliveryType;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final String name;
    public final GoodsDetailMarket market;
    public final Modifier modifier;
    public final DeliveryMessage message;
    public final DeliveryMessage altMessage;
    public final String code;
    public final int flags;

    /**
     * The four Function0 parameters, the two DeliveryMessage parameters and the two String
     * parameters each share a type, so swapping neighbours compiles yet changes what the layout
     * gets; name is the first String and code the last.
     */
    public DeliveryInfoLambda(GoodsBasic.Goods.DeliveryTypeInfo deliveryTypeInfo, Function0 function0, Function0 function02, Function0 function03, Function0 function04, String str, GoodsDetailMarket goodsDetailMarket, Modifier modifier, DeliveryMessage deliveryMessage, DeliveryMessage deliveryMessage2, String str2, int i) {
        this.deliveryType = deliveryTypeInfo;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.name = str;
        this.market = goodsDetailMarket;
        this.modifier = modifier;
        this.message = deliveryMessage;
        this.altMessage = deliveryMessage2;
        this.code = str2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For instance, stored flags 2 become 3 before updateChangedFlags; an odd stored value is
        // unchanged by the OR.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryInfoKt.syroLixInfoLayout(deliveryType, onFirst, onSecond, onThird, onFourth, name, market, modifier, message, altMessage, code, composer, changed);
        return Unit.INSTANCE;
    }
}
