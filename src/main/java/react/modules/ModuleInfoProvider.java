/*
 * Hands React Native the module-info map given at construction; getReactModuleInfos returns that
 * same HashMap, not a copy, so later changes to it show through.
 */
package react.modules;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class ModuleInfoProvider implements ReactModuleInfoProvider {
    public final HashMap moduleInfos;

    public ModuleInfoProvider(HashMap moduleInfos) {
        this.moduleInfos = moduleInfos;
    }

    @Override // com.facebook.react.module.model.ReactModuleInfoProvider
    public final Map getReactModuleInfos() {
        return this.moduleInfos;
    }
}
