/*
 * Supplies the React module info map by returning RNGestureHandlerPackage.d() on every call to
 * getReactModuleInfos, with nothing cached here.
 */
package gesturehandler;

import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.swmansion.gesturehandler.RNGestureHandlerPackage;

import java.util.Map;

public final class GestureHandlerModuleInfoProvider implements ReactModuleInfoProvider {
    @Override // com.facebook.react.module.model.ReactModuleInfoProvider
    public final Map getReactModuleInfos() {
        return RNGestureHandlerPackage.d();
    }
}
