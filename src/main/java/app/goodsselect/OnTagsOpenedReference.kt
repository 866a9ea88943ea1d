/*
 * Wraps the view model's onTagsOpened as a no-argument callback that forwards each call.
 */
package app.goodsselect

import app.filter.sync.StoryProfileListener
import kotlin.jvm.functions.Function0

class OnTagsOpenedReference(private val viewModel: StoryProfileListener) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onTagsOpened()
    }
}
