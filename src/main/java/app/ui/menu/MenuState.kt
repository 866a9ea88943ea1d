/*
 * Turns the navigation bar's items into menu state objects, routing each item by type to the cart,
 * search or refetchable text icon factory. The list is built once, at construction, and stays null
 * when items is null.
 */
package app.ui.menu

import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItemType

class MenuState(
    private val items: List<NavigationBarItem>?,
    private val cartMenuItemStateFactory: CartMenuItemState.CartMenuItemStateFactory,
    private val searchMenuItemStateFactory: SearchMenuItem.SearchMenuItemFactory,
    private val refetchableTextIconMenuStateFactory: RefetchableMenuItem.RefetchableMenuItemFactory
) : MenuItemsProvider {

    override val menuItems: ArrayList<Any>? = items?.mapNotNull { menuItem ->
        when (menuItem.type) {
            NavigationBarItemType.CART -> cartMenuItemStateFactory.create(menuItem)
            NavigationBarItemType.SEARCH -> searchMenuItemStateFactory.create(menuItem)
            // A refetchable item with null refetchData is dropped, because return@mapNotNull null
            // skips it.
            NavigationBarItemType.REFETCHABLE_TEXT_ICON -> refetchableTextIconMenuStateFactory.create(menuItem, menuItem.refetchData ?: return@mapNotNull null)
            // Items without a type are dropped too, so menuItems can be shorter than items. For
            // example, three items, one with a null type, give two entries.
            null -> null
        }
    }?.toCollection(ArrayList())

    interface MenuStateFactory {
        fun create(items: List<NavigationBarItem>?): MenuState
    }
}
