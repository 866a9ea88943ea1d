/*
 * Builds, on each call, a new BackStackNavigator whose list holds only the one step captured at
 * construction, with the flag set to true.
 */
package app.coupon.list;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SingleItemListProvider implements Function0 {
    public final BackStackStep $item;

    public SingleItemListProvider(BackStackStep step) {
        this.$item = step;
    }

    @Override
    public final Object invoke() {
        return new BackStackNavigator(CollectionsKt.listOf(this.$item), true);
    }
}
