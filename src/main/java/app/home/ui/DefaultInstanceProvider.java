/*
 * Zero-argument factory that returns a new EventHub on every call, never a shared one.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;

import app.ui2.EventHub;

public final class DefaultInstanceProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new EventHub();
    }
}
