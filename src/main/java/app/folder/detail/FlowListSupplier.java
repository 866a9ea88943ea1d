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
    public FlowListSupplier(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is returned as is, so a null value passes through as null.
                return (List) ((State) this.captured).getValue();
            default:
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
        }
    }
}
