// Stand-in for the Airbridge SDK's OnFailure (the attribution SDK is not served): a failure callback.
package co.ab180.airbridge.common

fun interface OnFailure {
    fun invoke(throwable: Throwable)
}
