/*
 * Declares one Retrofit call, with no parameters, that fetches the benefit widget as a
 * ResponseBenefitWidget.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.benefit.ResponseBenefitWidget
import retrofit2.http.GET
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface BenefitAPI {
    @GET("benefit/widget/")
    suspend fun getBenefitWidget(): ResponseBenefitWidget
}
