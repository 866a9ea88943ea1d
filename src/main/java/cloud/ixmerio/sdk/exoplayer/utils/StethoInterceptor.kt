package cloud.ixmerio.sdk.exoplayer.utils

import okhttp3.OkHttpClient

/**
 * Adds the network inspector's interceptor in debug tooling; like [StethoModule], it has nothing to
 * add here, so the builder is returned as it is.
 */
fun OkHttpClient.Builder.addStethoInterceptor(): OkHttpClient.Builder = this
