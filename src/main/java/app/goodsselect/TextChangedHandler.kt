/*
 * Passes new text to the story view's updateText; a null view ignores it.
 */
package app.goodsselect

import app.lorsadex.presenter.StoryView
import kotlin.jvm.functions.Function1

class TextChangedHandler(private val handler: StoryView?) :
    Function1<String, Unit> {
    override fun invoke(newText: String) {
        handler?.updateText(newText)
    }
}
