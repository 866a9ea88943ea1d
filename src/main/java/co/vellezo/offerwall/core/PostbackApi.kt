/*
 * Retrofit interface that posts a raw request body to the SDK postback endpoint.
 */
package co.vellezo.offerwall.core

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PostbackApi {

    @POST("api/postbacks/sdk")
    suspend fun sendPostback(@Body requestBody: RequestBody)
}
