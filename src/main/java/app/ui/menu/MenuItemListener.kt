/*
 * Single click callback, extended by RefetchableMenuItemState.
 */
package app.ui.menu

interface MenuItemListener {
    fun onClick()
}
