/*
 * Blocks on the future from the listener's onMore and returns null for a missing listener, a
 * missing future, or any Exception.
 */
package cloud.ixmerio.sdk.shorts

internal class LoadMoreFutureDataCoroutine(
    private val moreFutureListener: IxmeRioShortformMoreFutureListener?
) {
    fun load(): IxmeRioShortformIdsMoreData? {
        return try {
            moreFutureListener?.onMore()?.get()
        } catch (e: Exception) {
            null
        }
    }
}
