/*
 * Returns a wrapped copy of the system's default locale list and rebuilds it only when the default
 * list object changes.
 */
package locale

import android.os.LocaleList
import sync.LocaleLock

class LocaleCache {
    var lastLocaleList: LocaleList? = null
    var cachedList: LocaleListWrapper? = null

    val lock = LocaleLock()

    fun getLocaleList(): LocaleListWrapper {
        val native = LocaleList.getDefault()

        synchronized(lock) {

            val cached = cachedList
            // Staleness is decided by identity, not equality, so a new LocaleList instance
            // triggers a rebuild even if its contents match.
            if (cached == null || native !== lastLocaleList) {
                val list = List(native.size()) { i -> LocaleWrapper(native[i]) }
                val wrapped = LocaleListWrapper(list)
                lastLocaleList = native
                cachedList = wrapped
                return wrapped
            }

            return cached
        }
    }
}
