/*
 * Invoked as a no-argument callback, resumes the preview if one was given.
 */
package cloud.ixmerio.sdk

internal class PreviewPlayAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        preview?.play()
    }
}
