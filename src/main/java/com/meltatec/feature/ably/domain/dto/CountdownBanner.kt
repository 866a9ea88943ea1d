/*
 * Pairs a banner title and optional deeplink with a finishedAt Date.
 */
package com.meltatec.feature.ably.domain.dto

import java.util.Date

data class CountdownBanner(
    val title: String,
    val finishedAt: Date,
    val deeplink: String?
)
