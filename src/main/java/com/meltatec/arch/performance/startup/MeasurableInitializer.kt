/*
 * A base for startup initializers that runs each subclass's initialize inside measure, labelled
 * with the concrete class name, and passes the block's MeasurementScope receiver in.
 */
package com.meltatec.arch.performance.startup

import android.content.Context
import app.measure.MeasurementScope
import app.startup.measure
import androidx.startup.Initializer

abstract class MeasurableInitializer<T : Any> : Initializer<T> {
    /**
     * Final, so subclasses implement initialize and cannot bypass the measurement.
     */
    final override fun create(context: Context): T {
        return measure(javaClass.name) { initialize(this, context) } as T
    }

    abstract fun initialize(measurementScope: MeasurementScope, context: Context)
}
