/*
 * Pairs a goodsSno with a folderSno to record one like.
 */
package com.garlatec.android.domain.dto

data class Like(val goodsSno: Long, val folderSno: Long)
