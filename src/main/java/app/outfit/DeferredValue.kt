/*
 * Runs a deferred computation chosen by kind, casting source to what that kind expects; a
 * mismatched source throws ClassCastException.
 */
package app.outfit

import aq.ValueProvider
import kotlinx.coroutines.flow.stateIn

class DeferredValue(val source: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            // Kind 0 turns the source's lazily held Boolean flow into a state flow in its scope.
            0 -> {
                val stateSource = this.source as FlowStateSource
                // 초기값 false로 상태 흐름 생성
                return (stateSource.lazyFlow.value as kotlinx.coroutines.flow.Flow<Boolean>).stateIn(stateSource.scope, kotlinx.coroutines.flow.SharingStarted.Companion.a(2), false)
            }
            1 -> {
                // The serializer's lazily built descriptor: "kotlinx.serialization.Polymorphic", kind
                // OPEN, bound to its base class.
                return (this.source as kotlinx.serialization.PolymorphicSerializer<*>).descriptor
            }
            // Kind 2 runs an optional callback, skipping a null one.
            2 -> {
                val callback = this.source as Function0<*>?
                callback?.invoke()
                return Unit
            }
            else -> {
                // Any other kind reads a numeric value as Float, e.g. Int 3 becomes 3.0f.
                val valueProvider = this.source as ValueProvider<*>
                return (valueProvider.value as Number).toFloat()
            }
        }
    }
}
