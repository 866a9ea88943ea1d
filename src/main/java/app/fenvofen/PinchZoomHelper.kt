package app.fenvofen

class PinchZoomHelper {
    var enabled = false
    var count = 0
}
