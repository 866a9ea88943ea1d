/*
 * Holds a slop threshold plus a mutable exceeded flag and last position.
 */
package app.story.ui

class TouchSlopState(
    val slop: Float
) {
    var exceeded: Boolean = false
    var lastPosition: Long = 0L
}
