/*
 * Supplies the shared BannerStepsCallback instance each time it is invoked.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class SharedInstanceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BannerStepsCallback.INSTANCE;
    }
}
