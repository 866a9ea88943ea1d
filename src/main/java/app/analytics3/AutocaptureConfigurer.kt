package app.analytics3

import app.analytics.core.AutocaptureOptions

/**
 * Enables only session and screen-view autocapture; the initializer copies these events into the
 * configuration.
 */
internal class AutocaptureConfigurer : (AutocaptureOptions) -> Unit {
    override fun invoke(options: AutocaptureOptions) = with(options) {
        events += sessions
        events += screenViews
    }
}
