/*
 * Builds a new OkHttpClient on every invoke, configured only through OkHttpBuilderConfigurer.
 * Whatever configure returns is the builder that build() is called on.
 */
package app.di

import com.garlatec.android.AblyApplication
import okhttp3.OkHttpClient

class OkHttpClientProvider2(
    private val application: AblyApplication
) : (() -> OkHttpClient) {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .let {
                OkHttpBuilderConfigurer.configure(it, application.okHttpProvider)
            }
            .build()
    }
}
