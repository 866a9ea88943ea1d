/*
 * Returns true only when both suppliers yield a non-null value. The second supplier is not invoked
 * when the first yields null.
 */
package app.goods.detail;

import kotlin.jvm.functions.Function0;

public final class BothTrueCheck implements Function0 {
    public final Function0 first;
    public final Function0 second;

    public BothTrueCheck(Function0 first, Function0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return first.invoke() != null && second.invoke() != null;
    }
}
