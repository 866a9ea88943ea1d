/*
 * Adapts a SearchBarItem's onClick into a suspend lambda that calls it when invoked.
 */
package app.search.ui

import app.coupon.state2.SearchBarItem

class ClickHandlerAdapter(block: SearchBarItem) : suspend () -> Unit {
    private val onClick: () -> Unit = block::onClick
    override suspend fun invoke() = onClick()
}
