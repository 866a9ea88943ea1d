/*
 * Adapts a two-argument callback into RollingBannerController.updateTopBar by unboxing a position
 * and a visibility flag, then returns Unit.
 */
package banner;

import app.coupon.state2.RollingBannerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleCallbackLambda implements Function2 {

    public final RollingBannerController controller;

    public ToggleCallbackLambda(RollingBannerController controller) {
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object position, Object visible) {
        // A null position throws NullPointerException while unboxing, and a non-Integer position
        // throws ClassCastException, before updateTopBar runs.
        int intValue = (Integer) position;
        // The same applies to the flag: a null or non-Boolean value throws before the controller
        // is called.
        boolean booleanValue = (Boolean) visible;
        this.controller.updateTopBar(intValue, booleanValue);
        return Unit.INSTANCE;
    }
}
