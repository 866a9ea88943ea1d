package app.fenvofen

class PinchZoomHelper {
    /** True while a two-finger zoom is under way. */
    var isZooming = false
    /** The layout height saved when the zoom started, put back when it ends. */
    var savedHeight = 0
}
