/*
 * javax.inject Provider whose get returns RNGestureHandlerPackage.b() on each call, with no state
 * of its own.
 */
package gesturehandler;

import com.swmansion.gesturehandler.RNGestureHandlerPackage;

import javax.inject.Provider;

public final class GestureHandlerInstanceProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return RNGestureHandlerPackage.b();
    }
}
