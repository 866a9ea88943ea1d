/*
 * Builds an EffectRegistryImpl seeded with a copy of the given class-to-handler map.
 */
package app.effect3

class EffectRegistryFactory {

    companion object {

        fun create(handlerMap: Map<Class<out Effect2>, EffectHandler<*>>):EffectRegistryImpl {
            return EffectRegistryImpl(handlerMap = handlerMap)
        }
    }
}
