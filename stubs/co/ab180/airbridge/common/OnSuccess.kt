// Stand-in for the Airbridge SDK's OnSuccess (the attribution SDK is not served): a success callback.
package co.ab180.airbridge.common

fun interface OnSuccess<T> {
    fun invoke(result: T)
}
