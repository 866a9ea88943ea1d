/*
 * Binds a one-argument click handler to a single LoggableItem, giving a no-argument action that
 * calls onClick with that item on every invocation and returns Unit.
 */
package app.category.shortcut;

import com.meltatec.util.entity.logging.LoggableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoggableItemClick implements Function0 { public final Function1 onClick; public final LoggableItem item; public LoggableItemClick(Function1 onClick, LoggableItem item) { this.onClick = onClick; this.item = item; }
    @Override
    public final Object invoke() { onClick.invoke(item); return Unit.INSTANCE; }
}
