/*
 * Second do-nothing registry callback; invoking it leaves the registry untouched.
 */
package app.effect3

class NoOpStateCallbackAlt : Function1<EffectRegistry, Unit> {

    override fun invoke(it: EffectRegistry) {
        return
    }
}
