/*
 * Function object that pauses the given preview's video when invoked.
 */
package cloud.ixmerio.sdk.shorts

internal class ShowPopupPauseVideo(private val preview: IxmeRioShortformPreview) : () -> Unit {

    override operator fun invoke() {
        preview.pauseVideo()
    }
}
