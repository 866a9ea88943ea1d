/*
 * Holds a MenuItemsProvider and, when invoked with a Composer, calls BannerStepsCallback.render
 * with it. No modifier is captured.
 */
package app.ui.compose3;

import app.ui.menu.MenuItemsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateUpdateInvoker implements Function2 {

    /**
     * Kept by reference from the constructor, so render receives the same provider object on every
     * call.
     */
    public final MenuItemsProvider menuItemsProvider;

    public StateUpdateInvoker(MenuItemsProvider menuItemsProvider, int changed) {
        this.menuItemsProvider = menuItemsProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer makes this cast throw before render runs.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming flag value is ignored, and RecomposeScopeImplKt.updateChangedFlags always receives 1 here.
        BannerStepsCallback.render(this.menuItemsProvider, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
