/*
 * Builds a new OkHttpClient on each call that adds the Kafka content-type header to requests and
 * stops connecting or reading after ten seconds.
 */
package co.vellezo.offerwall.lumberjack

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object HttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(KafkaHeaderInterceptor())
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(10L, TimeUnit.SECONDS)
        .build()
}
