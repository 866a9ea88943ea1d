/*
 * Returns coil3's AsyncImageModelEqualityDelegate.Default on every call and holds no state.
 */
package app.image;

import coil3.compose.AsyncImageModelEqualityDelegate;

import kotlin.jvm.functions.Function0;

public final class DefaultFilterProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AsyncImageModelEqualityDelegate.Default;
    }
}
