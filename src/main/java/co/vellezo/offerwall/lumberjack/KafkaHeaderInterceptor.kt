/*
 * Rewrites each outgoing request to carry the Kafka JSON v2 content type, keeping the method and
 * body, then passes it on through the chain.
 */
package co.vellezo.offerwall.lumberjack

import okhttp3.Interceptor
import okhttp3.Response

class KafkaHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original
            .newBuilder()
            .method(original.method, original.body)
            .addHeader("Content-Type", "application/vnd.kafka.json.v2+json")
            .build()
        return chain.proceed(request)
    }
}
