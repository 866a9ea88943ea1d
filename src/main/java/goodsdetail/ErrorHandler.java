package goodsdetail;

import app.tracing.Span;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback for the goods detail screen.
 */
public final class ErrorHandler implements Function1 {

    public final GoodsDetailViewModel screen;

    public ErrorHandler(GoodsDetailViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(final Object e) {
        GoodsDetailDom goodsDetailDom = screen.goodsDetailDom;
        // The span is finished with false no matter which error arrived.
        Span.SpanDefaults.finish(goodsDetailDom.span, false, null, 3);
        return Unit.INSTANCE;
    }
}
