package app.camera.ui;

import kotlin.jvm.functions.Function0;
import runtime.IntHolder;

public final class NewStateFactory implements Function0 {
    public NewStateFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call returns a new holder starting at 1. No holder is shared between calls.
        IntHolder num = new IntHolder(1);
        return num;
    }
}
