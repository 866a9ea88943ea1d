/*
 * Builds two AOModule values once, at class initialization, through aoModule. The primary module
 * comes from CoreModuleDefinition's instance, and the secondary one from the AOModuleRegistrar
 * companion's instance.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class CoreModules {

    public static final AOModule primaryModule = AOModuleKt.aoModule(CoreModuleDefinition.INSTANCE);

    public static final AOModule secondaryModule = AOModuleKt.aoModule(AOModuleRegistrar.Companion.getInstance());
}
