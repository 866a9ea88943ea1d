/*
 * Caches hosts only through weak references, so an entry does not keep its host reachable. Each
 * key maps to a list of entries kept newest first by timestamp. get returns the first entry whose
 * host is still alive, which is the newest live one. put2 inserts at the timestamp position or
 * replaces an entry holding the same host. Both get and put2 end with evictCleared, which counts
 * calls and runs its sweep of cleared references only on every eleventh call; clear resets that
 * counter.
 */
package app.cache

import app.fetch.ContextHost
import java.lang.ref.WeakReference

class WeakMemoryCache : ResourceCache {
  class WeakEntry(
    val ref: WeakReference<ContextHost>,
    val extras: Map<String, Any>,
    val timestamp: Long,
  )

  val entries = LinkedHashMap<BridgeWebView.BannerStepsCallback, ArrayList<WeakEntry>>()
  var opCount = 0

  override fun get(key: BridgeWebView.BannerStepsCallback): BridgeWebView.CacheHit? {
    val list = entries[key] ?: return null
    var result: BridgeWebView.CacheHit? = null
    for (entry in list) {
      val scope = entry.ref.get()
      if (scope != null) {
        result = BridgeWebView.CacheHit(scope, entry.extras)
        break
      }
    }
    evictCleared()
    return result
  }

  override fun put2(
    key: BridgeWebView.BannerStepsCallback,
    host: ContextHost,
    extras: Map<String, Any>,
    timestamp: Long,
  ) {
    val list = entries.getOrPut(key) { ArrayList() }
    val newEntry = WeakEntry(WeakReference(host), extras, timestamp)
    if (list.isEmpty()) {
      list.add(newEntry)
    } else {
      // 타임스탬프 내림차순 위치에 넣고, 같은 호스트면 교체한다.
      for (i in list.indices) {
        val existing = list[i]
        // Using >= places a new entry ahead of an existing one with an equal timestamp, and only
        // the first such position is examined before the loop breaks.
        if (timestamp >= existing.timestamp) {
          if (existing.ref.get() === host) {
            list[i] = newEntry
          } else {
            list.add(i, newEntry)
          }
          break
        }
      }
      // Runs when no existing timestamp was less than or equal to the new one: with timestamps
      // [30, 20], putting 10 never breaks the loop, so it is appended, giving [30, 20, 10].
      if (list.none { it === newEntry }) list.add(newEntry)
    }
    evictCleared()
  }

  fun evictCleared() {
    // Calls with opCount 0 through 9 return early, so the sweep runs on the eleventh call and then
    // the count restarts.
    if (opCount++ < 10) return
    opCount = 0
    val iter = entries.values.iterator()
    while (iter.hasNext()) {
      val list = iter.next()
      if (list.size <= 1) {
        // A key with an empty list, or whose single host has been collected, is dropped from the
        // map.
        if (list.firstOrNull()?.ref?.get() == null) iter.remove()
      } else {
        var removed = 0
        for (i in list.indices) {
          // Subtracting removed keeps the index aligned after earlier removals shift the list: for
          // [dead, dead, live], step 0 removes index 0, step 1 checks index 0 again and removes
          // it, and step 2 finds the live entry at index 0.
          if (list[i - removed].ref.get() == null) {
            list.removeAt(i - removed)
            removed++
          }
        }
        if (list.isEmpty()) iter.remove()
      }
    }
  }

  override fun clear() {
    opCount = 0
    entries.clear()
  }

  override fun remove(key: BridgeWebView.BannerStepsCallback): Boolean = entries.remove(key) != null
}
