/*
 * Turns a one-argument click callback into a no-argument action that passes the captured
 * SignChannel to the callback and returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import channel.SignChannel;
public final class ActionInvoker implements Function0 {
    public final Function1 $onClick;
    public final SignChannel $support;

    public ActionInvoker(Function1 onClick, SignChannel signChannel) {
        this.$onClick = onClick;
        this.$support = signChannel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's own return value is discarded.
        this.$onClick.invoke(this.$support);
        return Unit.INSTANCE;
    }
}
