package app.ui.compose3;

import androidx.compose.ui.d_2;

import app.ui.menu.RefetchableMenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws CouponDownloadNotifier.render with the stored menu state and
 * modifier.
 */
public final class ContentInvoker implements Function2 {

    public final RefetchableMenuItemState menuItemState;

    public final d_2 modifier;

    public ContentInvoker(RefetchableMenuItemState refetchableMenuItemState, d_2 modifier, int changed) {
        this.menuItemState = refetchableMenuItemState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // The flag argument is only type-checked. m2_2.a always receives the fixed value 1.
        CouponDownloadNotifier.render(this.menuItemState, this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
