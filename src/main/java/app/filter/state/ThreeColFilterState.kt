/*
 * Declares the contract for a three-column filter: its items, its current selection and a select
 * action.
 */
package app.filter.state

import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter

// 3열 필터 상태
interface ThreeColFilterState {
    val selectedValue: String
    fun select(item: ThreeColFilter.Item)
    val items: ArrayList<ThreeColFilter.Item>
}
