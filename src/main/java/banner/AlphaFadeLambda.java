/*
 * Boolean callback that only requires its value to be non-null. It sets the animation state's
 * alpha to 0.8, then calls onLoaded on the presenter, in that order.
 */
package banner;

import app.insets.PageAnimationState;
import commerce.goods.GoodsItemPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaFadeLambda implements Function1 {
    public AlphaFadeLambda(PageAnimationState animator, GoodsItemPresenter onFinish) {
        this.animator = animator;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        this.animator.alpha.setValue(0.8f);
        this.onFinish.onLoaded();
        return Unit.INSTANCE;
    }

    public final PageAnimationState animator;
    public final GoodsItemPresenter onFinish;
}
