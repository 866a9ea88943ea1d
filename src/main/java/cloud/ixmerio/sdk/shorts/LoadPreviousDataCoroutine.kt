/*
 * Awaits onMore on the listener for earlier ids and yields null when the listener is missing or
 * throws.
 */
package cloud.ixmerio.sdk.shorts

internal class LoadPreviousDataCoroutine(
    private val previousSuspendListener: IxmeRioShortformMoreSuspendListener?
) {
    suspend fun load(): IxmeRioShortformIdsMoreData? {
        return try {
            previousSuspendListener?.onMore()
        } catch (e: Exception) {
            null
        }
    }
}
