/*
 * Calls play on the held preview; a null preview is ignored.
 */
package cloud.ixmerio.sdk

internal class PlayAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        preview?.play()
    }
}
