/*
 * Records a Sentry span measurement, translating an app-level unit choice into the matching Sentry
 * measurement unit when one is given.
 */
package metrics

import app.tracing.SpanCallback
import io.sentry.MeasurementUnit
import io.sentry.ISpan

fun ISpan.recordTiming(key: String, value: Long, unit: SpanCallback?) {
    // Durations map to MeasurementUnit.Duration and RATIO or PERCENT map to
    // MeasurementUnit.Fraction, while a null unit yields null.
    val measurementUnit: MeasurementUnit? = when (unit) {
        SpanCallback.MILLISECOND -> MeasurementUnit.Duration.MILLISECOND
        SpanCallback.SECOND -> MeasurementUnit.Duration.SECOND
        SpanCallback.RATIO -> MeasurementUnit.Fraction.RATIO
        SpanCallback.PERCENT -> MeasurementUnit.Fraction.PERCENT
        null -> null
    }
    // Without a unit the value is recorded as a plain measurement
    if (measurementUnit == null) {
        this.setMeasurement(key, value)
        return
    }
    this.setMeasurement(key, value, measurementUnit)
}
