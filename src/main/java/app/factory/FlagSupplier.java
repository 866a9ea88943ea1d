/*
 * Supplies a new coupon UI meta object, built with its flag set to false.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new CouponUiMeta(false);
    }
}
