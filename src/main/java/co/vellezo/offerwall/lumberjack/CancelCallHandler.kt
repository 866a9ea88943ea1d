package co.vellezo.offerwall.lumberjack

import okhttp3.Call

internal class CancelCallHandler(private val call : Call) : Function1<Throwable?, Unit> {
    /**
     * OkHttp counts an enqueued call as executed, so this cancels the call whether or not it has started.
     */
    override fun invoke(cause: Throwable?) {
        if (!call.isCanceled()) {
            call.cancel()
        }
    }
}
