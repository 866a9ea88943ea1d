package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class CodeDispatchLambda2 implements Function2 {
    public final CouponListBottomSheet target;

    public CodeDispatchLambda2(CouponListBottomSheet target, int $dirty_placeholder) {
        this.target = target;
    }

    /**
     * p1 must be the composer. renderContent takes the flags first and the composer second.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        int $dirty = m2_2.a(9);
        this.target.renderContent($dirty, composer);
        return Unit.INSTANCE;
    }
}
