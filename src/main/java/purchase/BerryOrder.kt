package purchase

/** The backend's answer to a posted berry order: its status code and message. */
data class BerryOrder(
    val code: Int,
    val message: String?,
)
