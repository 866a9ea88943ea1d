/*
 * Reports whether one option component's goods option is sold out. It reads that option afresh on
 * each invoke and returns the answer as a boxed Boolean.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.jvm.functions.Function0;

public final class SoldOutCheck implements Function0 {

    public final OptionComponent optionComponent;

    public SoldOutCheck(OptionComponent optionComponent) {
        this.optionComponent = optionComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean soldOut;
        // A component with no goods option counts as not sold out, so null here yields false
        // rather than an exception.
        Option goodsOption = this.optionComponent.getGoodsOption();
        if (goodsOption != null) {
            // When isSoldout returns true, this is 1 and soldOut becomes true. When it returns
            // false, this is 0 and soldOut stays false.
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
