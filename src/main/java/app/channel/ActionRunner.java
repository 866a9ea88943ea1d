/*
 * Holds one target and a kind code, and on invoke runs one of two actions on that target,
 * returning Unit either way.
 */
package app.channel;

import goodsdetail.GoodsDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts target to the dispatch handler; any other kind treats it as the view model
        // and skips the work when it is null, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((BroadcastHandlerRef) this.target).dispatch();
                return Unit.INSTANCE;
            default:
                GoodsDetailViewModel goodsDetailViewModel = (GoodsDetailViewModel) this.target;
                if (goodsDetailViewModel != null) {
                    goodsDetailViewModel.sendEvent(new GoodsDetailViewModel.TabScrollEvent());
                    goodsDetailViewModel.tabIndex.update(1);
                }
                return Unit.INSTANCE;
        }
    }
}
