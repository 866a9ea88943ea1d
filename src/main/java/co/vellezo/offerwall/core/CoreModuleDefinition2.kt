/*
 * Registers the logic, ad and postback APIs as singletons in the given AOModule, each built by its
 * own provider object.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal object CoreModuleDefinition2 : (AOModule) -> Unit {
    override fun invoke(module: AOModule) {
        module.single(LogicListService::class, definition = LogicApiProvider)
        module.single(AdApi::class, definition = AdApiProvider)
        module.single(PostbackApi::class, definition = ImpressionApiProvider)
    }
}
