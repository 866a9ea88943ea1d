package app.folder.detail;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FlowListSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object captured;

    /**
     * The variant must match the captured type: 0 needs an State, any other value a Function0.
     */
    public FlowListSupplier(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.captured;
        switch (i) {
            case 0:
                // The value is returned as is, so a null value passes through as null.
                return (List) ((State) obj).getValue();
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
