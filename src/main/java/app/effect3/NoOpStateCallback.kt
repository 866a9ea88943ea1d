/*
 * Callback for an EffectRegistry that registers nothing and returns at once.
 */
package app.effect3

class NoOpStateCallback : Function1<EffectRegistry, Unit> {

    override fun invoke(it: EffectRegistry) {
        return
    }
}
