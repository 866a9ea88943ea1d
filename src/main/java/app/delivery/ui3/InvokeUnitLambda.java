/*
 * Function0 that calls refresh on a captured FloatingUiHost and returns Unit.INSTANCE, so it fits
 * a no-argument callback slot that expects a Unit result.
 */
package app.delivery.ui3;

import affiliate.viewmodel.FloatingUiHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeUnitLambda implements Function0 {
    public final FloatingUiHost target;

    public InvokeUnitLambda(FloatingUiHost floatingUiHost) {
        this.target = floatingUiHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        target.refresh();
        return Unit.INSTANCE;
    }
}
