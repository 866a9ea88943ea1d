/*
 * Exposes a lookup from effect class to the handler for it.
 */
package app.effect3

interface EffectHandlerMapOwner {

    val effectHandlerMap: Map<Class<out Effect2>, EffectHandler<out Effect2>>
}
