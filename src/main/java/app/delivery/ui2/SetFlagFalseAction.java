/*
 * Calls a two-argument callback with a fixed panel and Boolean.FALSE, dropping the callback's
 * result and returning Unit.
 */
package app.delivery.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.purchase.option.PurchaseOptionPanel;

public final class SetFlagFalseAction implements Function0 {
    public final Function2 callback;
    public final PurchaseOptionPanel target;

    public SetFlagFalseAction(Function2 callback, PurchaseOptionPanel panel) {
        this.callback = callback;
        this.target = panel;
    }

    @Override
    public final Object invoke() {
        PurchaseOptionPanel panel = target;
        Boolean flag = Boolean.FALSE;
        // The panel is the first argument and the flag the second, so the callback must accept
        // them in that order.
        callback.invoke(panel, flag);
        return Unit.INSTANCE;
    }
}
