/*
 * Adapts a Kotlin BooleanRef into a callback that overwrites its element.
 */
package co.vellezo.offerwall.base.ui

import kotlin.jvm.internal.Ref

internal class BooleanRefSetter(private val flag: Ref.BooleanRef): ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {
        flag.element = value
    }
}
