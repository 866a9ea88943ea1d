/*
 * Function0 yielding a Boolean from a State for kind 0, and for other kinds a
 * CouponProgressController's progressFraction as a Float.
 */
package app.callbacks;

import app.coupon.progress.CouponProgressController;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class PickPhotosValueGetter implements Function0 {

    public final int kind;

    public final Object target;

    public PickPhotosValueGetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                int key = PickPhotosActivity.COMPOSE_KEY;
                Boolean bool = (Boolean) ((State) target).getValue();
                // Fails with NullPointerException when the state holds null, rather than returning
                // it.
                bool.getClass();
                return bool;
            default:
                // Any Number from currentValue is narrowed with floatValue, so for example a
                // Double 0.5 becomes 0.5f.
                return Float.valueOf(((Number) ((CouponProgressController) target).progressFraction.currentValue()).floatValue());
        }
    }
}
