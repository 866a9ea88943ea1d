/*
 * Destroys the held preview when invoked; a null preview is ignored.
 */
package cloud.ixmerio.sdk

/** preview 자체 정리. */
internal class DestroyAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        preview?.destroy()
    }
}
