package app.ui3

import app.effect3.EffectRegistry
import app.navigation.DialogRoute

/**
 * Registers the handler for [DialogRoute.ToastEvent] effects.
 *
 * @param viewModel The [AuthenticationViewModel] passed to the handler.
 */
class EffectHandler2(
    private val viewModel: AuthenticationViewModel,
) : (EffectRegistry) -> Unit {
    /**
     * Registers effect handlers to the [EffectRegistry].
     *
     * @param registry The registry to which handlers are registered.
     */
    override fun invoke(registry: EffectRegistry) {
        registry.registerHandler(
            DialogRoute.ToastEvent::class.java,
            AuthenticationViewModel.OptionEffectHandler(viewModel),
        )
    }
}
