/*
 * Registers CompositionLocals in the given module through module.single, with CoreModuleDefinition
 * as its definition.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal object CoreModuleRegistrar : Function1<AOModule, Unit> {
    override fun invoke(module: AOModule) {
        module.single(CompositionLocals::class, definition = CoreModuleDefinition)
    }
}
