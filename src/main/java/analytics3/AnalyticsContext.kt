/*
 * Holds mutable per-screen analytics state, plus companion values shared by every context, that
 * CompositeTracker merges into each event's parameters.
 */
package analytics3

import app.di.ApplicationStringCallback

class AnalyticsContext {
  var screenName: String? = null

  data class ScreenDefaultParams(
    val analyticsParams: Map<String, Any?>?,
    val ownLogOnlyParams: Map<String, Any?>?
  )

  var screenDefaults: ScreenDefaultParams? = null

  companion object {
    var current: AnalyticsContext? = null

    var startScreen: String? = null

    var sink: ApplicationStringCallback? = null
  }
}
