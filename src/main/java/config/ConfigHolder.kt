package config

import experiment.ExperimentManager

/**
 * Holds the app's experiment manager once the application has created it; null until then
 * (callers throw "no instance" or fall back when it is missing).
 */
object ConfigHolder {
    @JvmField
    var instance: ExperimentManager? = null

    val experimentManager: ExperimentManager? get() = instance

    val manager: ExperimentManager? get() = instance
}
