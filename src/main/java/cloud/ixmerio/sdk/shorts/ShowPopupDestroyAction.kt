/*
 * A callable that, when invoked, only destroys the preview it was built with.
 */
package cloud.ixmerio.sdk.shorts

internal class ShowPopupDestroyAction(private val preview: IxmeRioShortformPreview) : () -> Unit {
    override fun invoke() {
        preview.destroy()
    }
}
