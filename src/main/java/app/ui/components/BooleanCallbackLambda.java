package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function0 {
    public final Function1 $icon;
    public final boolean $usage;

    public BooleanCallbackLambda(boolean z, Function1 function1) {
        this.$icon = function1;
        this.$usage = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is fixed at construction, so every call reports the same value. The callback's
        // result is discarded.
        Boolean valueOf = Boolean.valueOf(this.$usage);
        this.$icon.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
