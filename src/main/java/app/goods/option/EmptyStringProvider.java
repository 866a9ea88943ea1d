/*
 * Returns the empty string on every call and keeps no state.
 */
package app.goods.option;

import kotlin.jvm.functions.Function0;

public final class EmptyStringProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "";
    }
}
