/*
 * Invoking it asks the captured EventHub to remove the entry at the captured index from its
 * listeners.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final EventHub listHolder;
    public final int index;

    public RemoveItemAction(EventHub listHolder, int index) {
        this.listHolder = listHolder;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventHub eventHub = this.listHolder;
        // With a null holder, invoke does nothing and still returns Unit.
        if (eventHub != null) {
            eventHub.listeners.remove(this.index);
        }
        return Unit.INSTANCE;
    }
}
