package app.goods.card;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class GoodsLoadedChecker implements Function0 {
    public final x3_2 loadedState;

    public GoodsLoadedChecker(n1_2 loadedState) {
        this.loadedState = loadedState;
    }

    @Override
    public Object invoke() {
        // Returns the state's Boolean unchanged, including null.
        return (Boolean) this.loadedState.getValue();
    }
}
