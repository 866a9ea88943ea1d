/*
 * Mutable zoom fields; scale starts at 1, not at initialScale.
 */
package app.story.ui

class ZoomState(@JvmField val initialScale: Float) {
    @JvmField
    var scale = 1f

    @JvmField
    var velocity = 0f

    @JvmField
    var running = false
}
