/*
 * Bound function reference that emits the receiver's selected indices as a RESPONSE result, but
 * only when every entry is non-null.
 */
package ably.coupon.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.ResultEvent
import app.defaults.SelectionState

class ResponseCheckFunction(arity: Int, receiver: Any?, sameModuleAs: Class<*>?, name: String, descriptor: String, flags: Int) : FunctionReferenceImpl(arity, receiver, sameModuleAs, name, descriptor, flags), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() {
        val vm = this.receiver as SelectionState
        // An empty list passes this check and emits an empty response.
        if (vm.selectedIndices.value.all { it != null })
            vm.emit(ResultEvent(mapOf("RESPONSE" to vm.selectedIndices.value)))
    }
}
