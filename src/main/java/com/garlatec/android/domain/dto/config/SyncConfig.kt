/*
 * Wraps the list of MainCategory values; the list itself is non-null.
 */
package com.garlatec.android.domain.dto.config

import com.garlatec.android.domain.dto.MainCategory

data class SyncConfig(
    val categories: List<MainCategory>
)
