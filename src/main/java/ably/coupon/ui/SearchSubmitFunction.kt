/*
 * Suspend bound function reference that, when the current keyword is non-empty, launches a
 * coroutine in the view model's scope to emit a search analytics action.
 */
package ably.coupon.ui

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch
import app.main.SearchAnalyticsAction
import app.main.SearchViewModel

class SearchSubmitFunction(arity: Int, receiver: Any?, sameModuleAs: Class<*>?, name: String, descriptor: String, flags: Int) : AdaptedFunctionReference(arity, receiver, sameModuleAs, name, descriptor, flags), suspend () -> Any? {
    override suspend fun invoke() {
        val vm = this.receiver as SearchViewModel
        val keyword = vm.keywordState.value
        // Returns without waiting for the launched emit.
        if (keyword.isNotEmpty()) vm.scope.launch { vm.emit(SearchAnalyticsAction(keyword)) }
    }
}
