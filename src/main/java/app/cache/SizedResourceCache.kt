/*
 * Declares a keyed cache whose entries are stored with a size, exposing a total size property and
 * a trim operation bounded by a maximum size.
 */
package app.cache

import app.fetch.ContextHost

interface SizedResourceCache {
  fun get(key: BridgeWebView.BannerStepsCallback): BridgeWebView.CacheHit?

  fun put(
    key: BridgeWebView.BannerStepsCallback,
    scope: ContextHost,
    extras: Map<String, Any>,
    size: Long,
  )

  fun trimToSize(maxSize: Long)
  fun clear()
  fun remove(key: BridgeWebView.BannerStepsCallback): Boolean
  val size: Long
}
