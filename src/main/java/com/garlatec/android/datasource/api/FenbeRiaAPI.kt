/*
 * Adds or removes a like on a goods. Both calls send a caller-built raw RequestBody of choices and
 * return the updated FenbeRiaDetail.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.domain.dto.FenbeRiaDetail
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface FenbeRiaAPI {
    @POST("goods/{goods_sno}/like/")
    fun postLike(@Path("goods_sno") goodsSno: Long, @Body choices: RequestBody): Single<FenbeRiaDetail>

    @HTTP(method = "DELETE", path = "goods/{goods_sno}/like/", hasBody = true)
    fun deleteLike(@Path("goods_sno") goodsSno: Long, @Body choices: RequestBody): Single<FenbeRiaDetail>
}
