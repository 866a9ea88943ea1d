/*
 * One lambda class serves two targets, chosen by kind. For kind 0 the target is a
 * SearchResultFragment, and the lambda returns its provideValue(). For any other kind it dismisses
 * a CouponProgressGuideHolder's guide and returns Unit.
 */
package app.search.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coupon.CouponProgressGuideHolder;

public final class ProxyLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ProxyLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((SearchResultFragment) this.target).provideValue();
            default:
                ((CouponProgressGuideHolder) this.target).guide.dismiss();
                return Unit.INSTANCE;
        }
    }
}
