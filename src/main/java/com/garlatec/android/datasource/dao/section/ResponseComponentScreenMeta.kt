/*
 * Holds a component screen's name, fullscreen flag and an optional opaque threshold ratio.
 */
package com.garlatec.android.datasource.dao.section

data class ResponseComponentScreenMeta(
    val name: String,
    val isFullscreen: Boolean,
    val opaqueThresholdRatio: Double?
)
