/*
 * Bound function reference that takes a keyword string and writes it directly into the search view
 * model's keyword state.
 */
package ably.coupon.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.main.SearchViewModel

class KeywordChangeFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(keyword: String) {  (this.receiver as SearchViewModel).keywordState.value = keyword  }
}
