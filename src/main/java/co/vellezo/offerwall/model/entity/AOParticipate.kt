package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains information about
 * the offerwall participation information to know the completion status.
 * @constructor Creates a AOParticipate entity.
 * @property clickKey defines a key that can check the transaction result.
 * @property landingUrl defines the landing url to move.
 * @property completeDelayTime completion delay time.
 */
data class AOParticipate(
    val clickKey: String,
    val landingUrl: String,
    val completeDelayTime: Int?
)
