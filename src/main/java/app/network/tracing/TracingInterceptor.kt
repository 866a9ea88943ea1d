/*
 * OkHttp interceptor that runs Sentry's span tracing with masked URLs and hands each request's
 * outcome to the notifier unless its path is ignored.
 */
package app.network.tracing

import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class TracingInterceptor constructor(
    networkSpanCallback: NetworkSpanNotifier,
) : SentryOkHttpInterceptor(
    // Each span's URL is stored as data, then numeric path segments in its description are masked.
    SentryOkHttpInterceptor.BeforeSpanCallback { span, _, _ ->
        HttpSpanHelper.sanitizeSpanUrl(span)
        span
    },
) {
    private val listener: NetworkSpanListener = networkSpanCallback

    override fun intercept(chain: Interceptor.Chain): Response {
        val listener = listener
        val request = chain.request()
        // Built before the call so its start time precedes the request.
        val builder = NetworkSpanBuilder(request)
        val url = request.url

        try {
            return super.intercept(chain).also {
                builder.responseCode = it.code
            }
        } catch (ex: IOException) {
            builder.failure = ex
            throw ex
        } finally {
            // Runs after success or IOException alike; paths containing /log/events/ or
            // /ad/events/ are not reported.
            val shouldTrace = HttpSpanHelper.shouldTrace(url.encodedPath)

            if (shouldTrace) {
                listener.onNetworkRequest(builder)
            }
        }
    }
}
