/*
 * Holds a sticker's position, scale and rotation in degrees.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class StickerTransform(
    val x: Float,
    val y: Float,
    val scale: Float = 1f,
    val rotationDegree: Float = 0f,
) {
    @Keep
    @RuntimeKeep
    companion object {
        /**
         * Position 50, 50, with the defaults of scale 1 and zero rotation.
         */
        val Center = StickerTransform(x = 50f, y = 50f)
    }
}
