/*
 * Each suspend invocation hands the stored value to onResult.
 */
package app.goods.ui

class LongValueCallbackSuspendLambda(val value: Long, val onResult: (value: Long) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        onResult(value)
    }
}
