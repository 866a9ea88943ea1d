/*
 * Sealed contract for a search bar: its data and one click action.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.search.SearchBar

sealed interface SearchBarItem {
    val item: SearchBar

    fun onClick()
}
