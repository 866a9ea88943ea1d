/*
 * Function object that plays the given preview's video when invoked.
 */
package cloud.ixmerio.sdk.shorts

internal class ShowPopupPlayVideo(private val preview: IxmeRioShortformPreview) : () -> Unit {

    override operator fun invoke() {
        preview.playVideo()
    }
}
