package app.measure

/**
 * One measured step of the app's start (a MeasureNode): start-up initializers receive the step
 * they run in.
 */
interface MeasurementScope
