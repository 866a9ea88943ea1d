/*
 * Holds a RefetchableMenuItemState and a modifier. When invoked with a Composer, it calls
 * CouponDownloadNotifier.render with them.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import app.ui.menu.RefetchableMenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker implements Function2 {

    /**
     * Stored by reference as given, so render sees whatever that object holds at call time.
     */
    public final RefetchableMenuItemState menuItemState;

    public final Modifier modifier;

    public ContentInvoker(RefetchableMenuItemState refetchableMenuItemState, Modifier modifier, int changed) {
        this.menuItemState = refetchableMenuItemState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flag argument is only type-checked. RecomposeScopeImplKt.updateChangedFlags always receives the fixed value 1.
        CouponDownloadNotifier.render(this.menuItemState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
