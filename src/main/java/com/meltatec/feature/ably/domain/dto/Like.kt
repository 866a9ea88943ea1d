/*
 * Pairs goodsSno with folderSno; neither has a default, so both are required.
 */
package com.meltatec.feature.ably.domain.dto

data class Like(
    val goodsSno: Long,
    val folderSno: Long,
)
