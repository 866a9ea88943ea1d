/*
 * Describes a divider the UI can draw: its style, whether it has a display event, and a hook that
 * logs that event.
 */
package app.coupon.state2

import app.ui.divider2.DividerAttribute

interface DividerContract {
    fun style(): DividerAttribute
    fun hasDisplayEvent(): Boolean
    fun logDisplay()
}
