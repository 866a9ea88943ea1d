package app.network

import okhttp3.OkHttpClient

/** Hands out the app's shared OkHttp client (the web view client takes one). */
fun interface OkHttpProvider {
    fun get(): OkHttpClient
}
