/*
 * Invoked as a no-argument callback, destroys the preview if one was given.
 */
package cloud.ixmerio.sdk

internal class PreviewDestroyAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        preview?.destroy()
    }
}
