package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.jvm.functions.Function0;

/**
 * Answers the same question as SoldOutCheck in the same way: the result is true only when the
 * component has a goods option and that option reports itself sold out.
 */
public final class SoldOutStateLambda implements Function0 {

    public final OptionComponent optionComponent;

    public SoldOutStateLambda(OptionComponent optionComponent) {
        this.optionComponent = optionComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean soldOut;
        // When getGoodsOption returns null, the result is false and no exception is thrown.
        Option goodsOption = this.optionComponent.getGoodsOption();
        if (goodsOption != null) {
            // true maps to 1 and then to true, while false maps to 0 and leaves soldOut as false.
            int count = goodsOption.isSoldout() ? 1 : 0;
            soldOut = false;
            if (count != 0) {
                soldOut = true;
            }
        } else {
            soldOut = false;
        }
        return Boolean.valueOf(soldOut);
    }
}
