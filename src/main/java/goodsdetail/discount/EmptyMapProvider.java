/*
 * Supplies an empty map each time it is invoked, as a Kotlin no-argument function.
 */
package goodsdetail.discount;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class EmptyMapProvider implements Function0 {
    @Override
    public Object invoke() {
        return MapsKt.emptyMap();
    }
}
