/*
 * Keeps a LandingRepository in a public property for callers.
 */
package app.repository2

import app.repository.LandingRepository

class TrackingLinkHolder(
    val trackingLinkRepository: LandingRepository
)
