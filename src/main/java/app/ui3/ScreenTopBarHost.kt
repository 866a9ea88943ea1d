package app.ui3

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar

/**
 * A parent of tab screens (the home pager) that shows the top bar its tab screens ask for.
 */
interface ScreenTopBarHost {
    /** Sets the top bar asked by the tab [tabId]; a null [topBar] clears the request. */
    fun requestTopBar(tabId: String, topBar: ScreenTopBar?)
}
