/*
 * Function0 returning, by kind, either the List held in a State or the current dimAlpha of a
 * CouponProgressController as a Float.
 */
package app.callbacks;

import java.util.List;

import app.coupon.progress.CouponProgressController;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class PickPhotosListGetter implements Function0 {

    public final int kind;

    public final Object target;

    public PickPhotosListGetter(Object target, int kind) {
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
                // The cast lets a null list through unchanged.
                return (List) ((State) target).getValue();
            default:
                // Reached for every kind except 0; target must then be a CouponProgressController.
                return Float.valueOf(((Number) ((CouponProgressController) target).dimAlpha.currentValue()).floatValue());
        }
    }
}
