/*
 * Returns true when either supplier yields a non-null value. The second supplier is invoked only
 * when the first yields null.
 */
package app.goods.detail;

import kotlin.jvm.functions.Function0;

public final class EitherPresentCheck implements Function0 {
    public final Function0 first;
    public final Function0 second;

    public EitherPresentCheck(Function0 first, Function0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return first.invoke() != null || this.second.invoke() != null;
    }
}
