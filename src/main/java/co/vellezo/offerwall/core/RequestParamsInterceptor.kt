/*
 * Enriches GET requests with common data: device and session parameters become query parameters,
 * and the install, update and launch times and the tracking id read from the repositories become
 * headers. Requests with any other method pass through unchanged. In the shared client this
 * interceptor is added before ServerErrorInterceptor, so that one receives the enriched request.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.ext.aoAddCheckValueHeader
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

/**
 * API 요청에 매번 공통으로 사용하는 정보 주입
 * Request Header 전역으로 사용하는 정보
 */
internal class RequestParamsInterceptor : Interceptor {

    private val parameterRepository =
        AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val eventTrackingRepository =
        AOServiceLocatorContext.serviceLocator.inject(EventTrackingRepository::class, "")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Only GET requests are changed here; JSON bodies get their device parameters from
        // JsonRequestBodyFactory instead.
        if (request.method != "GET") return chain.proceed(builder.build())

        // 단말 정보 입력
        val newUrlBuilder = request.url.newBuilder()
        // runBlocking lets this blocking interceptor call buildDeviceParams and holds the OkHttp
        // calling thread until it returns; every value must be a JSON primitive, or jsonPrimitive
        // throws.
        runBlocking(EmptyCoroutineContext) {
            RequestParamsBuilder.buildDeviceParams()
        }.forEach { entry ->
            newUrlBuilder.addQueryParameter(entry.key, entry.value.jsonPrimitive.content)
        }
        // Session parameters follow the device ones, and addQueryParameter appends, so a key
        // already in the URL appears twice instead of being replaced.
        RequestParamsBuilder.buildSessionParams().forEach { entry ->
            newUrlBuilder.addQueryParameter(entry.key, entry.value.jsonPrimitive.content)
        }
        val newUrl = newUrlBuilder.build()
        builder.url(newUrl)

        // The repository values are read on every request, so later changes to the stored times
        // show up in the next request's headers.
        val firstInstallTime = parameterRepository.value.firstInstallTime ?: ""
        val lastUpdateTime = parameterRepository.value.lastUpdateTime ?: ""
        val firstLaunchTime = parameterRepository.value.firstLaunchTime ?: ""

        builder.aoAddCheckValueHeader(name = "Accept", value = "application/json")
        builder.aoAddCheckValueHeader(name = "X-First-Install-Time", value = firstInstallTime)
        builder.aoAddCheckValueHeader(name = "X-Last-Update-Time", value = lastUpdateTime)
        builder.aoAddCheckValueHeader(name = "X-First-Launch-Time", value = firstLaunchTime)
        builder.aoAddCheckValueHeader(name = "X-Tracking-Id", value = eventTrackingRepository.value.trackingId ?: "")

        // GET, POST 두 공통 작업
        return chain.proceed(builder.build())
    }
}
