/*
 * Writes each incoming page number into the captured int state and returns Unit.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

public final class IntValueForwarder implements Function1 {
    public final IntState state;

    public IntValueForwarder(IntState pageController) {
        this.state = pageController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        // The field is typed IntState but is cast to MutableIntState on every call, so a read-only
        // state throws ClassCastException here.
        int intValue = ((Integer) page).intValue();
        ((MutableIntState) this.state).setIntValue(intValue);
        return Unit.INSTANCE;
    }
}
