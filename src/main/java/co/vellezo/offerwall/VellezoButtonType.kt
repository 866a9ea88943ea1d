package co.vellezo.offerwall

/**
 * Style of the navigation help button. VellezoConfig defaults to Icon.
 */
enum class VellezoButtonType {
    Icon,
    Text,
}
