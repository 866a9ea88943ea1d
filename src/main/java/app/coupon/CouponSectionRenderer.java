package app.coupon;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The first argument must be an Composer and the second a non-null Integer, or the casts throw.
 */
public final class CouponSectionRenderer implements Function2 {
    public final boolean isSelected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public CouponSectionRenderer(boolean isSelected, Function0 onClick, Function0 onLongClick, Modifier modifier, int i) {
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(1); the incoming Integer is only checked for null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CouponActionButtons.INSTANCE.ActionButtons(isSelected, this.onClick, onLongClick, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
