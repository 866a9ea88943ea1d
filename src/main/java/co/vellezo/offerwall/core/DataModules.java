/*
 * Builds a single AOModule from CoreModuleDefinition2's instance once, at class initialization.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class DataModules {

    public static final AOModule dataModule = AOModuleKt.aoModule(CoreModuleDefinition2.INSTANCE);
}
