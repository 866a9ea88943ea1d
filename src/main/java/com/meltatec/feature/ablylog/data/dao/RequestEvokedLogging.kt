/*
 * One logging event held as three maps; the last may be null.
 */
package com.meltatec.feature.ablylog.data.dao

data class RequestEvokedLogging(
    val common: Map<String, Any>,
    val analytics: Map<String, Any>,
    val ablyOnlyLog: Map<String, Any>?,
)
