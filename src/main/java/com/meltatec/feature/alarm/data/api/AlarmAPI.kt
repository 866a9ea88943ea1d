/*
 * Retrofit endpoints on one path that read the member's notification agreement groups and switch a
 * single agreement on or off by its code.
 */
package com.meltatec.feature.alarm.data.api

import com.meltatec.feature.alarm.data.dao.RequestCode
import com.meltatec.feature.alarm.data.dao.ResponseNotificationAgreementGroupList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface AlarmAPI {

    @GET("members/me/notification-agreements/")
    suspend fun getAppActivityNotificationAgreements(): ResponseNotificationAgreementGroupList

    @POST("members/me/notification-agreements/")
    suspend fun agreeAppActivityNotification(@Body requestCode: RequestCode)

    @HTTP(method = "DELETE", path = "members/me/notification-agreements/", hasBody = true)
    suspend fun disagreeAppActivityNotification(@Body requestCode: RequestCode)
}
