/*
 * Registers a guide by asking the owning item's TokenRepository to refresh the token for guideId.
 */
package app.coupon.state2

class NotificationGuideRegistration(
    private val owner: NotificationGuideItem,
    private val guideId: String,
) {
    suspend fun register() {
        owner.notificationGuideRepository.refreshToken(guideId)
    }
}
