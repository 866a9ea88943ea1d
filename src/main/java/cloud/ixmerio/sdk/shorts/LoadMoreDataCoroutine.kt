/*
 * Awaits the listener's onMore and returns null when there is no listener or it throws any
 * Exception.
 */
package cloud.ixmerio.sdk.shorts

internal class LoadMoreDataCoroutine(
    private val moreSuspendListener: IxmeRioShortformMoreSuspendListener?
) {
    suspend fun load(): IxmeRioShortformIdsMoreData? {
        return try {
            moreSuspendListener?.onMore()
        } catch (e: Exception) {
            null
        }
    }
}
