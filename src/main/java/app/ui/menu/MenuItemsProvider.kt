/*
 * Exposes a nullable list of menu items of any element type.
 */
package app.ui.menu

interface MenuItemsProvider {
    val menuItems: ArrayList<*>?
}
