/*
 * One-method callback that BaseEffectFragment implements with an empty body.
 */
package app.activity

interface EffectsBoundListener {
    fun onEffectsBound()
}
