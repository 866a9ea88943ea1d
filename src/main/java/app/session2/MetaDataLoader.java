/*
 * Looks up the ApplicationInfo of the context's own package through its PackageManager, using the
 * context held by the GiftClickFunction, and returns that info's metaData Bundle.
 */
package app.session2;

import kotlin.jvm.functions.Function0;

public final class MetaDataLoader implements Function0 {
    public final GiftClickFunction contextHolder;

    public MetaDataLoader(GiftClickFunction giftClickFunction) {
        this.contextHolder = giftClickFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            GiftClickFunction giftClickFunction = this.contextHolder;
            // 128 is PackageManager.GET_META_DATA; without that flag, metaData is left null.
            return giftClickFunction.context.getPackageManager().getApplicationInfo(giftClickFunction.context.getPackageName(), 128).metaData;
        } catch (Throwable th) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the caller
            // receives the original Throwable type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the caught exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
