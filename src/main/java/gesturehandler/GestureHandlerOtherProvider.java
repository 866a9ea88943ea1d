/*
 * javax.inject Provider whose get returns RNGestureHandlerPackage.a() on each call; it keeps no
 * state.
 */
package gesturehandler;

import com.swmansion.gesturehandler.RNGestureHandlerPackage;

import javax.inject.Provider;

public final class GestureHandlerOtherProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return RNGestureHandlerPackage.a();
    }
}
