/*
 * Function0 that returns, on every invoke, whatever RNGestureHandlerPackage.c() returns; it holds
 * no state.
 */
package gesturehandler;

import com.swmansion.gesturehandler.RNGestureHandlerPackage;

import kotlin.jvm.functions.Function0;

public final class GestureHandlerFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RNGestureHandlerPackage.c();
    }
}
