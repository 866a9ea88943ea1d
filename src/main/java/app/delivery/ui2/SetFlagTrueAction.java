/*
 * Passes the captured panel and Boolean.TRUE to a two-argument callback, then returns Unit.
 */
package app.delivery.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.purchase.option.PurchaseOptionPanel;

public final class SetFlagTrueAction implements Function0 {
    public final Function2 callback;
    public final PurchaseOptionPanel target;

    public SetFlagTrueAction(Function2 callback, PurchaseOptionPanel panel) {
        this.callback = callback;
        this.target = panel;
    }

    @Override
    public final Object invoke() {
        PurchaseOptionPanel panel = target;
        Boolean flag = Boolean.TRUE;
        // The callback's own return value is dropped; invoke always yields Unit.
        callback.invoke(panel, flag);
        return Unit.INSTANCE;
    }
}
