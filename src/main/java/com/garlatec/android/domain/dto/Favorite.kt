/*
 * Wraps one marketSno value; equality follows that number alone.
 */
package com.garlatec.android.domain.dto

data class Favorite(val marketSno: Long)
