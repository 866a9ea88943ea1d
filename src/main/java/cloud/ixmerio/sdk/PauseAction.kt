/*
 * Pauses the held preview when invoked; a null preview is ignored.
 */
package cloud.ixmerio.sdk

internal class PauseAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        preview?.pause()
    }
}
