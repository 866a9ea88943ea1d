/*
 * Holds a top keyword's numeric id and text with an optional deep link.
 */
package com.garlatec.android.datasource.dao.suggester

data class ResponseTopKeyword(val deepLink: String?, val id: Int, val keyword: String)
