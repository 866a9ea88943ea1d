/*
 * A single shared, insertion-ordered map from string keys to display trackers; adding a 501st
 * entry drops the oldest one.
 */
package app.compose.state

import java.util.LinkedHashMap

class RetainedHolderMap : LinkedHashMap<String, DisplayTracker>() {
    companion object { val instance = RetainedHolderMap() }

    // 최대 500개까지만 보관
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, DisplayTracker>?): Boolean {
        return size > 500
    }
}
