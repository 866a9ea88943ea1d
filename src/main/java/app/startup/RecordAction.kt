/*
 * Wraps a MeasurableInitializer as a function of a measurement scope, so calling it runs the
 * initializer with the stored context and returns what it produces.
 */
package app.startup

import android.content.Context
import app.measure.MeasurementScope
import com.meltatec.arch.performance.startup.MeasurableInitializer

class RecordAction(
    private val initializer: MeasurableInitializer<*>,
    private val context: Context
) : (MeasurementScope) -> Any? {

    override fun invoke(scope: MeasurementScope): Any? {
        return initializer.initialize(scope, context)
    }
}
