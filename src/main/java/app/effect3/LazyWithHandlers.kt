package app.effect3

/**
 * [EffectHandlerScope.lazyProcess] with one handler: from the first read on, the view model's
 * effects of type [E] go to the handler that [handler] makes (the rest to the scope's own map).
 */
inline fun <T : EffectChannel, reified E : Effect2> EffectHandlerScope.Companion.lazyWithHandlers(
    receive: Lazy<T>,
    crossinline handler: () -> EffectHandler<E>,
    scope: EffectHandlerScope,
): Lazy<T> = lazyProcess(receive, { registry -> registry.register(E::class.java, handler()) }, scope)
