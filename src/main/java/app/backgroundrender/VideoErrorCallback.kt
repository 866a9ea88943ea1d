package app.backgroundrender

/**
 * Hands a failed story recording's cause to the camera screen's error callback. [flags] is the
 * lambda's captured-state mask and changes nothing here.
 */
class VideoErrorCallback(
    private val onError: (Throwable) -> Unit,
    @Suppress("unused") private val flags: Int,
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        onError(cause)
    }
}
