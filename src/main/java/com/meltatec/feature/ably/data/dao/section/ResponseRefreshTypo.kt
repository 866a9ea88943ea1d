/*
 * Holds a refresh text's title and color, both as required non-null strings.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseRefreshTypo(
    val title: String,
    val color: String
)
