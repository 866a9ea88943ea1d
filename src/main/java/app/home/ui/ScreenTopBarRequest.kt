/*
 * Pairs a tab ID with the top bar to show for that tab.
 */
package app.home.ui

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar

internal data class ScreenTopBarRequest(
    val tabId: String,
    val topBar: ScreenTopBar
)
