package ocr

data class RecognizedData(
    val width: Int,
    val height: Int,
    val rotation: Int,
    val recognizedText: List<Text>,
    val recognizedObj: List<Obj>,
) {
    /** Calculates the size of rotated full image. */
    val uprightWidth = if (rotation / 90 % 2 == 0) width else height
    /**
     * Rotations of 90 or 270 degrees swap width and height, while 0 and 180 keep them.
     */
    val uprightHeight = if (rotation / 90 % 2 == 0) height else width

    /** Provides the scale of full image for a canvas of the given size. */
    fun computeScale(canvasWidth: Float, canvasHeight: Float): Float {
        // Float division, so the image aspect ratio keeps its fractional part
        val imageAspectRatio = uprightWidth.toFloat() / uprightHeight
        // An uprightHeight of zero gives an infinite or NaN ratio on the Float division above.
        val canvasAspectRatio = canvasWidth / canvasHeight

        // For example, upright 1080x1920 gives a ratio of 0.5625, so a 1000x1500 canvas scales by
        // height: 1500 / 1920.
        return if (imageAspectRatio <= canvasAspectRatio) {
            // Image aspect ratio is not greater than canvas aspect ratio
            // The image will be scaled by height
            canvasHeight / uprightHeight.toFloat()
        } else {
            // Image aspect ratio is greater than canvas aspect ratio
            // The image will be scaled by width
            canvasWidth / uprightWidth.toFloat()
        }
    }
}
