package app.ui.compose3;

import app.ui.menu.MenuItemsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws BannerStepsCallback.render with the stored provider.
 */
public final class StateUpdateInvoker implements Function2 {

    public final MenuItemsProvider menuItemsProvider;

    public StateUpdateInvoker(MenuItemsProvider menuItemsProvider, int changed) {
        this.menuItemsProvider = menuItemsProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming flag value is ignored, and m2_2.a always receives 1 here.
        BannerStepsCallback.render(this.menuItemsProvider, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
