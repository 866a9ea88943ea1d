/*
 * Click callback that forwards the tap to the selectable title content.
 */
package app.ui.actions2

import app.headertoggle.SelectableTitleContent

class SelectableTitleClick(val mediator: SelectableTitleContent) : () -> Unit {

    override fun invoke() {
        mediator.onClick()
    }
}
