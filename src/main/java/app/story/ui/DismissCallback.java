/*
 * Adapts a no-argument dismiss callback to a one-argument slot whose argument is cast to Offset.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Invokes the dismiss callback, ignoring its argument. */
public final class DismissCallback implements Function1 {
    public final Function0 onDismiss;

    public DismissCallback(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object dragScope) {
        // An argument that is not an Offset throws ClassCastException here, before onDismiss can
        // run. Null passes the cast.
        androidx.compose.ui.geometry.Offset scope = (androidx.compose.ui.geometry.Offset) dragScope;
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
