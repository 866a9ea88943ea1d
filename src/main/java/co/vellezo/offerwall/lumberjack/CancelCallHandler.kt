package co.vellezo.offerwall.lumberjack

import okhttp3.Call

internal class CancelCallHandler(private val call : Call) : Function1<Throwable?, Unit> {
    /**
     * OkHttp counts an enqueued call as executed, so this cancels only a call not yet started.
     */
    override fun invoke(cause: Throwable?) {
        if (!call.isExecuted()) {
            call.cancel()
        }
    }
}
