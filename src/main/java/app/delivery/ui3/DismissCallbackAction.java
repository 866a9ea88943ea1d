/*
 * Callback that calls dismiss on the captured GoodsItemPresenter with a null argument every time,
 * then returns Unit.
 */
package app.delivery.ui3;

import commerce.goods.GoodsItemPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackAction implements Function0 {
    public final GoodsItemPresenter target;

    public DismissCallbackAction(GoodsItemPresenter target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.dismiss(null);
        return Unit.INSTANCE;
    }
}
