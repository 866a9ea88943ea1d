/*
 * Handles a Boolean callback by setting the alpha state to 0.8 first and then clearing the
 * Loadable. A null argument throws NullPointerException and a non-Boolean throws
 * ClassCastException before either step runs.
 */
package app.goods.card;

import app.insets.PageAnimationState;
import commerce.goods.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoodsRefreshHandler implements Function1 {
    public final PageAnimationState progress;
    public final Loadable refresher;

    public GoodsRefreshHandler(PageAnimationState progress, Loadable refresher) {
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
