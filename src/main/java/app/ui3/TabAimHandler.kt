package app.ui3

import app.cache.dao.CacheTabDaoImpl
import app.cache.dao.ConfigRepository
import app.coupon.state2.ScreenTopBarAim as ScreenTopBarItem
import app.home.ui.HomeFragment
import app.home.ui.ScreenTopBarRequest
import java.io.Serializable
import kotlin.coroutines.Continuation

class TabAimHandler(private val owner: Any, private val payload: Serializable, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 posts a top-bar request from a fragment; every other kind inserts home tabs.
        when (kind) {
            0 -> {
                val fragment = owner as ScreenFragment<*>
                val tabId = payload as String
                val screenTopBarItem = p1 as ScreenTopBarItem
                (fragment.parentFragment as? HomeFragment)?.pendingTabState?.value =
                    screenTopBarItem.topBar?.let { ScreenTopBarRequest(tabId, it) }
                return Unit
            }
            else -> {
                val tabDaoImpl = owner as CacheTabDaoImpl
                val list = payload as java.util.ArrayList<*>
                // p1 is passed on as the continuation, and the result is returned unchanged.
                return ConfigRepository.insertHomeTabs(tabDaoImpl, list, p1 as Continuation<Any?>)
            }
        }
    }
}
