/*
 * Wraps the list of UserStyle entries returned as one response.
 */
package com.garlatec.android.domain.dto

data class ResponseUserStyle(
  val userStyles: List<UserStyle>
)
