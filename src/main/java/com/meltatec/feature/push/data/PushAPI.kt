/*
 * Retrofit service for push notifications, with three suspend endpoints: posting an FCM token
 * request body, marking a notification checked by its number, and fetching the token.
 */
package com.meltatec.feature.push.data

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface PushAPI {

    @POST("accounts/fcm_token/")
    suspend fun postFcmToken(
        @Body body: RequestBody
    )

    /**
     * The sno argument fills the {notification_sno} path segment; the request sends no body.
     */
    @POST("notifications/{notification_sno}/check/")
    suspend fun sendNotificationChecked(
        @Path("notification_sno") sno: Long,
    )

    @GET("fcm_token/")
    suspend fun fcmToken()
}
