/*
 * Kotlin no-argument action whose fieldValue picks its work: 0 calls the held CloseWebViewAction
 * with null and returns Unit, and any other value returns the countdown's sub-second remainder.
 */
package app.deeplink3;

import app.ralrono.sheet.CloseWebViewAction;
import app.duration.CountdownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueOrInvokeAction implements Function0 {
    public final int fieldValue;
    public final Object holder;

    public ValueOrInvokeAction(Object holder, int fieldValue) {
        this.fieldValue = fieldValue;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (fieldValue) {
            case 0:
                ((CloseWebViewAction) holder).invoke(null);
                return Unit.INSTANCE;
            default:
                // Example: 12345 ms remaining gives 345, and because Java's % keeps the sign,
                // -1500 gives -500.
                return ((CountdownTimer) holder).remainingMillis.getLongValue() % 1000;
        }
    }
}
