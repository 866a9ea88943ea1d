/*
 * Holds a screen name and component list, which are the only non-null fields, plus optional title,
 * logging, view-event channels, next token and a defer flag.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.util.entity.logging.Logging

/**
 * The nullable Boolean gives shouldDeferViewEvent a third state, null, beside true and false.
 */
data class ResponseComponentList(
    val title: String?,
    val screenName: String,
    val viewEventChannels: List<String>?,
    val logging: Logging?,
    val viewEventLogging: Logging?,
    val components: List<ResponseComponent>,
    val nextToken: String?,
    val shouldDeferViewEvent: Boolean?
)
