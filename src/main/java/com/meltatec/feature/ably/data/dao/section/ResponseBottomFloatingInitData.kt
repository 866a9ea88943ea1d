/*
 * Holds the bottom floating element's initial content, with every field, including the Logging
 * data, non-null.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.util.entity.logging.Logging

data class ResponseBottomFloatingInitData(
    val iconUrl: String,
    val text: String,
    val deeplink: String,
    val logging: Logging,
)
