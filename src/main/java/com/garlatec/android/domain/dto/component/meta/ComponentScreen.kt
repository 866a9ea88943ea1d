/*
 * Describes a screen by name and fullscreen flag, plus an optional ratio.
 */
package com.garlatec.android.domain.dto.component.meta

data class ComponentScreen(
    val screenName: String,
    val isFullscreen: Boolean,
    val opaqueThresholdRatio: Double?
)
