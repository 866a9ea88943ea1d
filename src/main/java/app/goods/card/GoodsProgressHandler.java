/*
 * On each invoke this sets the page animation's alpha to 0.8 and then calls clear on the Loadable.
 * The argument must be a non-null Boolean, but whether it is true or false changes nothing.
 */
package app.goods.card;

import app.insets.PageAnimationState;
import commerce.goods.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoodsProgressHandler implements Function1 {
    public final PageAnimationState progress;
    public final Loadable refresher;

    public GoodsProgressHandler(PageAnimationState progress, Loadable refresher) {
        this.progress = progress;
        this.refresher = refresher;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        ((Boolean) value).getClass();

        this.progress.getAlpha().setFloatValue(0.8F);
        this.refresher.clear();
        return Unit.INSTANCE;
    }
}
