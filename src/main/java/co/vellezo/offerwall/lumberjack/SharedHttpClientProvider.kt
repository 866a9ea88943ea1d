/*
 * Returns the client held by HttpClientHolder rather than building a new one.
 */
package co.vellezo.offerwall.lumberjack

import okhttp3.OkHttpClient

internal object SharedHttpClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = HttpClientHolder.client.value
}
