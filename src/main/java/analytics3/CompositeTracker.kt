/*
 * Sends one analytics event to every registered tracker whose channel bits overlap the requested
 * flags. Each call builds its parameters in layers: screen name, then START_SCREEN from the
 * companion, then screen default params, then caller params, with later keys overwriting earlier
 * ones. Own-log extras put screen defaults under caller extras in the same way. setScreenName
 * clears screen defaults, so setDefaultParams has to follow it for defaults to apply to that
 * screen. setUser forwards one user entity to each bridge.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.event.EventSource

class CompositeTracker(
  val analyticsContext: AnalyticsContext,
  analyticsTrackerSet: Set<AnalyticsTrackerBridge<*, *, *>>
) {

  val trackerSet: Set<AnalyticsTrackerBridge<*, *, *>> = analyticsTrackerSet

  /**
   * The default flags 39 select the firebase, facebook, amplitude and ablylog bits (1+2+4+32),
   * leaving braze and airbridge out.
   */
  fun trackEvent(
    event: String,
    // Default channel bit mask (see ChannelBits)
    flags: Int = 39,
    params: Map<String, Any?>? = null,
    extras: Map<String, Any?>? = null,
    eventSource: EventSource = EventSource.ANDROID,
  ) {
    val currentContext = analyticsContext
    val screenDefaults = currentContext.screenDefaults
    val mixedParams: MutableMap<String, Any?> =
      mutableMapOf(AnalyticsParam.SCREEN.toPair(currentContext.screenName))

    // START_SCREEN is added only when set, while the SCREEN entry is present even if screenName is
    // null.
    if (AnalyticsContext.startScreen != null)
      mixedParams["START_SCREEN"] = AnalyticsContext.startScreen

    screenDefaults?.analyticsParams?.let { mixedParams.putAll(it) }
    params?.let { mixedParams.putAll(it) }

    val mixedExtras = LinkedHashMap<String, Any?>()

    screenDefaults?.ownLogOnlyParams?.let { mixedExtras.putAll(it) }
    extras?.let { mixedExtras.putAll(it) }

    trackerSet.forEach {
      // The infix and binds tighter than !=, so this tests the overlap; a braze-only tracker (8)
      // with flags 39 gives 0 and is skipped.
      if (it.tracker.channelFlags and flags != 0L.toInt()) {
        // Every matching tracker receives the same map instances; AbstractTracker.trackEvent
        // normalizes them into new maps before sending.
        it.tracker.trackEvent(
          actualEvent = event,
          label = event,
          params = mixedParams,
          extras = mixedExtras,
          flags = flags,
          eventSource = eventSource,
        )
      }
    }
  }

  /**
   * Forwards only name, flags, params and extras, so eventSource takes its default ANDROID.
   */
  fun trackEventObject(
    event: AnalyticsEvent,
    // Default channel bit mask (see ChannelBits)
    flags: Int = 39,
    params: Map<String, Any?>? = null,
    extras: Map<String, Any?>? = null,
  ) =
    trackEvent(event.name, flags, params, extras)

  /** [trackEventObject] with its default flags, parameters and own-log extras. */
  fun trackEventObjectWithDefaults(
    event: AnalyticsEvent,
    flags: Int = 39,
    params: Map<String, Any?>? = null,
    ablyOnlyLog: Map<String, Any?>? = null,
  ) =
    trackEventObject(event, flags, params, ablyOnlyLog)

  /** [trackEvent] with its default flags, parameters and own-log extras. */
  fun trackEventWithDefaults(
    event: String,
    flags: Int = 39,
    params: Map<String, Any?>? = null,
    ablyOnlyLog: Map<String, Any?>? = null,
  ) =
    trackEvent(event, flags, params, ablyOnlyLog)

  fun track(
    event: AnalyticsEvent,
    flags: Int = 39,
    params: Map<String, Any?>? = null,
    ablyOnlyLog: Map<String, Any?>? = null,
  ) =
    trackEventObject(event, flags, params, ablyOnlyLog)

  /**
   * Same layering and channel filter as trackEvent, but the label is fixed to VIEW, the source to
   * ANDROID, and flags has no default.
   */
  fun trackScreenView(
    actualEvent: String,
    flags: Int,
    params: Map<String, Any?>?,
    extras: Map<String, Any?>?,
  ) {
    val currentContext = analyticsContext
    val screenDefaults = currentContext.screenDefaults
    val mixedParams: MutableMap<String, Any?> =
      mutableMapOf(AnalyticsParam.SCREEN.toPair(currentContext.screenName))

    if (AnalyticsContext.startScreen != null)
      mixedParams["START_SCREEN"] = AnalyticsContext.startScreen

    screenDefaults?.analyticsParams?.let { mixedParams.putAll(it) }
    params?.let { mixedParams.putAll(it) }

    val mixedExtras = LinkedHashMap<String, Any?>()

    screenDefaults?.ownLogOnlyParams?.let { mixedExtras.putAll(it) }
    extras?.let { mixedExtras.putAll(it) }

    trackerSet.forEach {
      if (it.tracker.channelFlags and flags != 0L.toInt()) {
        it.tracker.trackEvent(
          actualEvent = actualEvent,
          label = "VIEW",
          params = mixedParams,
          extras = mixedExtras,
          flags = flags,
          eventSource = EventSource.ANDROID,
        )
      }
    }
  }

  fun setScreenName(screenName: String) {
    val context = analyticsContext
    // Drops the previous screen's defaults before the name changes, then publishes this context as
    // AnalyticsContext.current.
    context.screenDefaults = null
    context.screenName = screenName
    AnalyticsContext.current = context
  }

  fun setDefaultParams(params: Map<String, Any?>?, extras: Map<String, Any?>?) {
    // Replaces both default maps together, so passing null for one clears it.
    analyticsContext.screenDefaults =
      AnalyticsContext.ScreenDefaultParams(params, extras)
  }

  /**
   * Bridges are called one after another. The cast is unchecked, so a bridge whose entity type
   * differs from T is not rejected here.
   */
  suspend fun <T> setUser(user: T) {
    trackerSet.forEach {
      @Suppress("UNCHECKED_CAST")
      (it as AnalyticsTrackerBridge<T, *, *>).trackUser(user)
    }
  }

  companion object {
  }

}
