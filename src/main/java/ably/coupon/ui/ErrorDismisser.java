/*
 * Zero-argument action that, when invoked, pushes its stored code into the owner view model's
 * selectedCode flow.
 */
package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import flow.ValueFlow;

public final class ErrorDismisser implements Function0 {
    private final PreferenceSheet owner;
    private final int errorCode;

    public ErrorDismisser(PreferenceSheet owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        ValueFlow flow = owner.getViewModel().selectedCode;
        Integer value = Integer.valueOf(errorCode);
        // Each invocation passes the same code captured at construction, boxed to Integer,
        // together with a null first argument.
        flow.updateState(null, value);
        return Unit.INSTANCE;
    }
}
