/*
 * Adapts a one-argument toggle callback into a no-argument click handler by binding a
 * FixedToggleFilterItem; each run passes that same item to onToggle.
 */
package app.ui.filter;

import com.meltatec.feature.commerce.domain.dto.component.filter.FixedToggleFilterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FixedToggleClickAction implements Function0 {
    public final Function1 onToggle;
    public final FixedToggleFilterItem item;

    public FixedToggleClickAction(Function1 onToggle, FixedToggleFilterItem fixedToggleFilterItem) {
        this.onToggle = onToggle;
        this.item = fixedToggleFilterItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever onToggle returns is dropped; the caller always gets Unit.
        this.onToggle.invoke(this.item);
        return Unit.INSTANCE;
    }
}
