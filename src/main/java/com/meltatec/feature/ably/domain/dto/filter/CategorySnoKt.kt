package com.meltatec.feature.ably.domain.dto.filter

/** A category sno as the server takes it: null for the "all" item's sno (-1, [CategoryFilterItem.default]). */
fun Long.getSnoWithoutAll(): Long? = takeIf { it != CategoryFilterItem.default().sno }
