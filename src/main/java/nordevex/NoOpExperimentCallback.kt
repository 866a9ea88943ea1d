/*
 * Experiment callback handed to the SDK builder; it ignores every experiment and result.
 */
package nordevex

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult

class NoOpExperimentCallback : (GBExperiment, GBExperimentResult) -> Unit {
    override fun invoke(experiment: GBExperiment, result: GBExperimentResult) {
        // no-op
    }
}
