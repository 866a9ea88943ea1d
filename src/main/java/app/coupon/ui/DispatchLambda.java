/*
 * One Function2 class serves two composables, and the constructor's kind decides which one runs at
 * invoke time. For 0, target is used as coupon list actions for
 * DownloadedCouponsKt.DownloadedCoupons, and for any other value it is used as a click callback
 * for DecorateButtonKt.DecorateButton. Both branches pass the stored modifier and derive flags
 * from changed with its lowest bit set.
 */
package app.coupon.ui;

import androidx.compose.ui.Modifier;

import app.compose.lambda.DecorateButtonKt;

import coupon.download2.CouponListActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int kind;
    /**
     * Its type must match kind: a CouponListActions for 0 and a Function0 otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object target;
    public final Modifier modifier;
    public final int changed;
    public DispatchLambda(Object target, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which composable is restarted
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) (Integer) p2).intValue();
                DownloadedCouponsKt.DownloadedCoupons((CouponListActions) target, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) p1;
                ((Number) (Integer) p2).intValue();
                DecorateButtonKt.DecorateButton(modifier, (Function0) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
