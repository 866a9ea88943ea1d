/*
 * Wraps the view model's onDetailClosed as a no-argument function object that forwards each call.
 */
package app.goodsselect

import app.filter.sync.StoryProfileListener
import kotlin.jvm.functions.Function0

class OnDetailClosedReference(private val viewModel: StoryProfileListener) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onDetailClosed()
    }
}
