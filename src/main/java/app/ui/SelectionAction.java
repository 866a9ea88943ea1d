/*
 * No-argument action that, on each run, gives its stored one-argument callback to the EventSink's
 * send method rather than calling it directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.insets.EventSink;

public final class SelectionAction
        implements Function0 {
    @Override
    public Object invoke() {
        this.controller.send(this.callback);
        return Unit.INSTANCE;
    }

    public SelectionAction(EventSink controller, Function1 callback) {
        this.controller = controller;
        this.callback = callback;
    }

    public final EventSink controller;

    public final Function1 callback;
}
