package co.vellezo.offerwall.model.enums

/**
 * The user's gender, as the host app reports it.
 */
enum class AOGender {
    MALE,
    FEMALE,
    UNKNOWN,
}
