/*
 * Serves two callbacks in one function object, chosen by kind. Kind 0 asks the fragment's parent,
 * if it is a ScreenTopBarHost, to show the item's top bar for the payload tab id. Any other kind
 * runs the tab DAO's deleteItems on the payload list as a suspend call.
 */
package app.ui3

import app.cache.dao.CacheTabDaoImpl
import app.coupon.state2.ScreenTopBarAim as ScreenTopBarItem
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TabAimHandler(private val owner: Any, private val payload: Serializable, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as ScreenFragment<*>
                val tabId = payload as String
                val screenTopBarItem = p1 as ScreenTopBarItem
                (fragment.parentFragment as? ScreenTopBarHost)?.requestTopBar(tabId, screenTopBarItem.topBar)
                // Returns Unit whether or not the parent is a ScreenTopBarHost.
                return Unit
            }
            else -> {
                val tabDaoImpl = owner as CacheTabDaoImpl
                val list = payload as java.util.ArrayList<*>
                // p1 is passed on as the continuation, and the result is returned unchanged; this runs
                // the tab DAO's home-tab replacement (clear, then insert).
                return suspend { tabDaoImpl.deleteItems(list as java.util.ArrayList<HomeTab>) }
                    .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
        }
    }
}
