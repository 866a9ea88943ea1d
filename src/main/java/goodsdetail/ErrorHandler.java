/*
 * Failure callback for the goods detail screen that ignores the value it receives and closes the
 * screen's performance tracking by calling finish with false and null.
 */
package goodsdetail;

import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {

    public final GoodsDetailViewModel screen;

    public ErrorHandler(GoodsDetailViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(final Object e) {
        // The tracker is looked up through the view model on each call.
        GoodsDetailDom goodsDetailDom = screen.getGoodsDetailDom();
        goodsDetailDom.getPerformanceTracker().finish(false, null);
        return Unit.INSTANCE;
    }
}
