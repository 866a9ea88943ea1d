// Stand-in for React Native's NetworkingModule.CustomClientBuilder (react-android's runtime cannot load under Robolectric).
package com.facebook.react.modules.network

import okhttp3.OkHttpClient

fun interface CustomClientBuilder {
    fun apply(builder: OkHttpClient.Builder)
}
