/*
 * Declares Retrofit calls for app configuration: main and home tabs, general configs, home icons
 * and splash images. All calls except the splash call return an unparsed Gson JsonElement, so each
 * caller interprets the shape itself.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseSplashImageList
import com.google.gson.JsonElement
import retrofit2.http.GET
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ConfigAPI {
    @GET("main/tabs/")
    suspend fun getMainTabsRaw(): JsonElement

    @GET("configs/")
    suspend fun getRaw(): JsonElement

    @GET("main/splashes/")
    suspend fun getSplashes(): ResponseSplashImageList

    @GET("home/icons/")
    suspend fun getHomeIcon(): JsonElement

    @GET("home/tabs/")
    suspend fun getHomeTabsRaw(): JsonElement

}
