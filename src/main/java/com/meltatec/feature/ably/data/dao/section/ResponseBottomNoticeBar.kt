/*
 * Holds a bottom notice bar's text together with its icon description.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseBottomNoticeBar(
    val icon: ResponseBottomNoticeBarIcon,
    val text: String
)
