/*
 * Contract for registering handlers per effect class and dispatching effects to them.
 */
package app.effect3

interface EffectRegistry {

    suspend fun dispatch(effect: Effect2)

    fun <T : Effect2> register(klass: Class<T>, handler: EffectHandler<T>)
}
