/*
 * Holds one target plus an int kind, so two different callbacks share a single Function0 type; the
 * target's expected type depends on kind.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.OptionComponent;

import affiliate.viewmodel.FloatingUiHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public OptionalActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 refreshes the host; any other kind reports whether an option component is present
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FloatingUiHost) this.target).refresh();
                return Unit.INSTANCE;
            default:
                // A null target yields false; a non-null target that is not an OptionComponent
                // throws ClassCastException.
                return Boolean.valueOf(((OptionComponent) this.target) != null);
        }
    }
}
