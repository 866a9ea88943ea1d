/*
 * Pairs the isOwner flag with an optional Landing whose fields may each be null.
 */
package com.meltatec.feature.ably.domain.entity.trackinglink

data class TrackingLinkContent(
    val isOwner: Boolean,
    val landing: Landing?,
) {
    data class Landing(
        val landingType: String?,
        val sno: Long?,
        val action: LandingAction?,
        val ownerActionRedirect: String?,
    )
}
