/*
 * React package that registers one PerformanceModule and no view managers.
 */
package performance;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.oblador.performance.PerformanceModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PerformancePackage implements ReactPackage {
    @Override // com.facebook.react.ReactPackage
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new mutable list holding a fresh PerformanceModule bound to the given
        // context.
        ArrayList<NativeModule> arrayList = new ArrayList<>();
        arrayList.add(new PerformanceModule(reactContext));
        return arrayList;
    }

    @Override // com.facebook.react.ReactPackage
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Collections.emptyList is immutable, so callers cannot add view managers to the returned
        // list.
        return Collections.emptyList();
    }
}
