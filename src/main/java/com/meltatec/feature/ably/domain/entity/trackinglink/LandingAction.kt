/*
 * Models a closed set of landing actions, so a when over LandingAction needs no else branch.
 */
package com.meltatec.feature.ably.domain.entity.trackinglink

sealed interface LandingAction {
    data class IssueCoupon(
        val sno: Long,
        val name: String,
        val redirect: String? = null,
    ) : LandingAction

    data class IssueCouponPack(
        val sno: Long,
        val name: String,
        val redirect: String? = null,
    ) : LandingAction

    /**
     * Holds no fields, so one instance serves every use.
     */
    data object IssueEmoneyToLinkCreator : LandingAction
}
