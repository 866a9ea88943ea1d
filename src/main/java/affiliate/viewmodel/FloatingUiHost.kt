/*
 * Exposes floating text and its visibility as state, plus a refresh call.
 */
package affiliate.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface FloatingUiHost {
    val state: StateFlow<AffiliateFloatingUi>

    fun refresh()

    data class AffiliateFloatingUi(
        val text: String = "",
        val show: Boolean = false,
    )
}
