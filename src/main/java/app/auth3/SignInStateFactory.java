/*
 * Zero-argument action whose behaviour depends on kind: kind 0 builds a new SmsReceiver for an
 * SmsConsentHelper target, and any other kind flips a Boolean MutableState target and returns
 * Unit.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SignInStateFactory implements Function0 {
    /**
     * The target must have the type that this branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SignInStateFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SmsReceiver((SmsConsentHelper) this.target);
            default:
                MutableState mutableState = (MutableState) this.target;
                // The read and write are separate steps, so a null value fails the unboxing before
                // any write happens.
                boolean current = ((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(!current));
                return Unit.INSTANCE;
        }
    }
}
