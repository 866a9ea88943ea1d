/*
 * Retrofit calls that load one category of notifications page by page, keyed by the last sno seen,
 * and mark one notification checked.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.notification.ResponseNotifications
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 알림 조회 및 확인 처리 API 들을 정의
 */
internal interface NotificationAPI {
    /**
     * Retrofit omits a null lastSno, so only category is sent.
     */
    @GET("notifications/")
    fun getNotifications(@Query("last_sno") lastSno: Int?, @Query("category") category: String): Observable<ResponseNotifications>

    @POST("notifications/{sno}/check/")
    fun sendNotificationChecked(@Path("sno") sno: Int): Completable
}
