package variant

/**
 * The variation an experiment resolved to: [value] is the one in force (a local override wins),
 * [storedValue] the variation stored for the user (empty when none).
 */
data class ExperimentVariant(
    val key: String,
    val value: String,
    val storedValue: String,
)
