package analytics3

import app.event.EventSource
import app.user.LogEvent
abstract class AbstractTracker<User : LogEvent> {

  /** The channel bits (see ChannelBits) this tracker sends to. */
  abstract val channelFlags: Int

  abstract fun reset()

  /**
   * Booleans become "1" or "0"; all other values, including null, pass through unchanged.
   */
  open fun normalizeValue(value: Any?): Any? {
    return when (value) {
      true -> "1"
      false -> "0"
      else -> value
    }
  }

  /**
   * mapValues keeps every key and the original key order.
   */
  fun normalizeParams(params: Map<String, Any?>): Map<String, Any?> {
    return params.mapValues { (_, value) -> normalizeValue(value) }
  }

  abstract fun sendEvent(
    event: String,
    label: String?,
    params: Map<String, Any?>,
    extras: Map<String, Any?>,
    flags: Int,
    source: EventSource
  )

  fun trackEvent(
    actualEvent: String,
    label: String?,
    params: Map<String, Any?>?,
    extras: LinkedHashMap<String, Any?>,
    flags: Int,
    eventSource: EventSource
  ) {
    // Missing params are sent as an empty map; values are normalized before sending.
    val safeParams =
      if (params == null) mapOf<String, Any?>() else normalizeParams(params)

    // Extras are never null here and are normalized just like params.
    sendEvent(actualEvent, label, safeParams, normalizeParams(extras),
      flags, eventSource)
  }

  abstract fun setUser(user: User)

}
