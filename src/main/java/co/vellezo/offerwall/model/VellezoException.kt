package co.vellezo.offerwall.model

/**
 * An error reported by the Vellezo server: its error code and the message to show the user.
 */
class VellezoException(
    val code: Int,
    override val message: String,
) : Exception(message)
