/*
 * A callback object that takes Unit and does nothing.
 */
package cloud.ixmerio.sdk

internal object IxmeRioPreviewDestroyFirstCallback : (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}
