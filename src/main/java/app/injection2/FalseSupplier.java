/*
 * Function0 that always answers Boolean.FALSE, whatever state surrounds it.
 */
package app.injection2;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
