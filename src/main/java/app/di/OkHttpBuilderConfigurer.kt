package app.di

import app.network.OkHttpProvider
import okhttp3.OkHttpClient

/**
 * The configuration every extra OkHttp client of the app shares with the app's own client (React
 * Native's networking, the image loader): the same connection pool, dispatcher and cookie jar.
 */
object OkHttpBuilderConfigurer {
    fun configure(builder: OkHttpClient.Builder, okHttpProvider: OkHttpProvider): OkHttpClient.Builder {
        val client = okHttpProvider.get()
        return builder
            .connectionPool(client.connectionPool)
            .dispatcher(client.dispatcher)
            .cookieJar(client.cookieJar)
    }
}
