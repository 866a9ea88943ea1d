package com.meltatec.feature.ably.domain.dto.overview

import com.meltatec.util.entity.logging.Logging

/** An entry of the overview category index; its logging takes priority over the category's. */
data class OverviewIndex(
    val key: String,
    val name: String,
    val logging: Logging?,
)
