/*
 * Pairs a forced and a recommended SemVer, each with its own update message.
 */
package com.garlatec.android.datasource.dao.config

import com.garlatec.android.domain.entity.SemVer

data class ResponseVersion(
    val forcedUpdateMessage: String,
    val forcedVersion: SemVer,
    val recommendedUpdateMessage: String,
    val recommendedVersion: SemVer
)
