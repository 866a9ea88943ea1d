/*
 * Writes a chosen value into one slot of the selected indices and moves the default to the next
 * slot.
 */
package ably.coupon.ui

class ItemUpdateAction(val state: PreferenceSheet, val index: Int, val value: Int) : () -> Unit {
    override fun invoke() {
        val it = state.viewModel
        val value = value
        val currentList = it.selectedIndices.value.toMutableList()
        currentList[index] = value
        it.selectedIndices.value = currentList
        // With 3 selections, index 2 gives null and index 0 gives 1.
        it.defaultIndices.value = if (index == it.selections.size - 1) null else index + 1
    }
}
