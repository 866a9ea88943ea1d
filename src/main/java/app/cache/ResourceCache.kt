/*
 * Declares a keyed cache that stores a host with extra values and a timestamp per key, and
 * supports lookup, clearing and removing a key.
 */
package app.cache

import app.fetch.ContextHost

interface ResourceCache {
  fun get(key: BridgeWebView.BannerStepsCallback): BridgeWebView.CacheHit?

  fun put2(key: BridgeWebView.BannerStepsCallback, host: ContextHost, extras: Map<String, Any>, timestamp: Long)

  fun clear()

  /** @return 캐시에 해당 키가 있었다면 `true`. */
  fun remove(key: BridgeWebView.BannerStepsCallback): Boolean
}
