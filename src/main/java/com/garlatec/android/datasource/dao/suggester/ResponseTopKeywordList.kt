/*
 * Wraps top keywords in a list that is visible only inside this module.
 */
package com.garlatec.android.datasource.dao.suggester

data class ResponseTopKeywordList(internal val keywords: List<ResponseTopKeyword>)
