/*
 * Holds two optional log limits: one in seconds, one a capacity.
 */
package com.meltatec.feature.ably.domain.dto.config

data class SyncConfig(
    val logLimitedSeconds: Long?,
    val logLimitedCapacity: Long?
)
