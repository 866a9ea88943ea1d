package app.goods.card;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class GoodsLoadingChecker implements Function0 {
    public final x3_2 loadingState;

    public GoodsLoadingChecker(n1_2 loadingState) {
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The state's Boolean is returned as it is, so a null value reaches the caller as null.
        Boolean value = (Boolean) this.loadingState.getValue();
        return value;
    }
}
