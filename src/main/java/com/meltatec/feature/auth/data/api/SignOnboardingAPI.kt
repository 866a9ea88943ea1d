/*
 * Retrofit endpoint that fetches onboarding welcome content with a suspending GET call.
 */
package com.meltatec.feature.auth.data.api

import com.meltatec.feature.auth.data.dao.onboard.ResponseOnboardWelcome
import retrofit2.http.GET

/*
* Sign onboard API 목록
* */
interface SignOnboardingAPI {
    /**
     * The relative path keeps its trailing slash and resolves against the Retrofit base URL.
     */
    @GET("onboard/welcome/")
    suspend fun getOnboardWelcome(): ResponseOnboardWelcome
}
