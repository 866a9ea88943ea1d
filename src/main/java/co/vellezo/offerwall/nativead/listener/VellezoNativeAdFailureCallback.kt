/*
 * Callback that receives the exception that ended a native ad load.
 */
package co.vellezo.offerwall.nativead.listener

fun interface VellezoNativeAdFailureCallback {
    fun onFailure(throwable: Throwable)
}
