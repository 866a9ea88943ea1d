/*
 * Reports whether the source supplier's collection has any elements. A null result throws
 * NullPointerException, and a non-Collection result throws ClassCastException.
 */
package app.goods.detail;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class NonEmptyCheck implements Function0 {
    public final Function0 source;

    public NonEmptyCheck(Function0 pendingItems) {
        this.source = pendingItems;
    }

    @Override
    public final Object invoke() {
        return !((Collection) source.invoke()).isEmpty();
    }
}
