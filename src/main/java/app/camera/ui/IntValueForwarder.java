package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.IntState;

public final class IntValueForwarder implements Function1 {
    public final IntState state;

    public IntValueForwarder(IntState pageController) {
        this.state = pageController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        // A null argument throws NullPointerException here, before the state is touched.
        int intValue = ((Integer) page).intValue();
        this.state.setValue(intValue);
        return Unit.INSTANCE;
    }
}
