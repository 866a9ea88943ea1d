// Stand-in for React Native's NetworkingModule (react-android's runtime cannot load under Robolectric): holds the app's client builder.
package com.facebook.react.modules.network

object NetworkingModule {
    @Volatile
    var customClientBuilder: CustomClientBuilder? = null
        private set

    @JvmStatic
    fun setCustomClientBuilder(builder: CustomClientBuilder?) {
        customClientBuilder = builder
    }
}
