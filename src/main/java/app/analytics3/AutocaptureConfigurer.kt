/*
 * Turns on automatic session and screen-view tracking in the options builder it is given.
 */
package app.analytics3

import com.amplitude.android.AutocaptureOptionsBuilder

internal class AutocaptureConfigurer : (AutocaptureOptionsBuilder) -> Unit {
    override fun invoke(options: AutocaptureOptionsBuilder) = with(options) {
        +sessions
        +screenViews
    }
}
