package app.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativerestart.RestartModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers {@link RestartModule} as a native module of the RN app instance.
 * No view managers are provided.
 */
public final class RestartPackage implements ReactPackage {

    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new module on each call, bound to the context passed in.
        modules.add(new RestartModule(reactContext));

        return modules;
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns an empty but mutable list, because this package contributes no view managers.
        return new ArrayList<>();
    }
}
