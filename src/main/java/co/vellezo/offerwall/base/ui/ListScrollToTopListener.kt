/*
 * Reacts when the owner fragment's list stops scrolling. It records the visible impressions. After
 * a load, if the first item is in view, it expands the app bar and pauses the page. It then
 * resumes the page.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ListScrollToTopListener(
    private val owner: BaseListFragment<*, *>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.addVisibleImpressions()
            // hasLoaded is cleared at once, so the top check runs only on the first idle state
            // after each load.
            if (owner.hasLoaded) {
                owner.hasLoaded = false
                // A layout manager of any other type gives NO_POSITION, so the app bar is left as
                // it is.
                val firstVisibleItemPosition: Int =
                    when (val layoutManager = owner.recyclerView.layoutManager) {
                        is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        else -> RecyclerView.NO_POSITION
                    }
                if (firstVisibleItemPosition == 0) {
                    owner.appBarLayout.setExpanded(true, true)
                    owner.onPagePaused()
                }
            }
            // This runs on every idle state, after the pause above when that pause happens.
            owner.onPageResumed()
        }
    }
}
