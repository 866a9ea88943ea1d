/*
 * Contract for a suspending handler invoked with an effect to act on.
 */
package app.effect3

interface EffectHandler<T : Effect2> {

    suspend fun handle(effect: Effect2)
}
