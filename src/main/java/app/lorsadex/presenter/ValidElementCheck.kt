/*
 * Predicate that is true only when the referenced presenter is set and the store still contains
 * its page; a null reference gives false.
 */
package app.lorsadex.presenter

import kotlin.jvm.internal.Ref

class ValidElementCheck(
    private val elementRef: Ref.ObjectRef<StoryPresenter?>,
    private val store: PageStore,
) : () -> Boolean {
    override fun invoke(): Boolean = elementRef.element?.let(store::containsPage) == true
}
