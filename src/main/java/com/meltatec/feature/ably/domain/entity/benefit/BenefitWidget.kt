/*
 * Immutable data for a benefit widget: identifiers, display text, icon and deeplink.
 */
package com.meltatec.feature.ably.domain.entity.benefit

data class BenefitWidget(
    val sno: Long,
    val code: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val deeplink: String,
)
