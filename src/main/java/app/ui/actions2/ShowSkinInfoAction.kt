/*
 * Click callback that asks the selectable title content to show skin info.
 */
package app.ui.actions2

import app.headertoggle.SelectableTitleContent

class ShowSkinInfoAction(val mediator: SelectableTitleContent) : () -> Unit {

    override fun invoke() {
        mediator.showSkinInfo()
    }
}
