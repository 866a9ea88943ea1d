package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

/** Who the event is about: the SDK's tracking id and the host app's user and advertising ids. */
@Serializable
internal data class UserData(
    val userId: String,
    val nUid: String?,
    val nGaid: String?,
)
