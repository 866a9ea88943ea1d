/*
 * Suspends until the OkHttp call completes; registering ConfigCancelOnResume before enqueue ties
 * coroutine cancellation to the call, and ConfigResponseCallback resumes with JSON or an error.
 */
package cloud.ixmerio.sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

internal suspend fun CoroutineScope.configInitializedSettingResult(request: Request): Any =
    suspendCancellableCoroutine { result ->
        val client = provideOkHttpClient(
            ConfigHeaderInterceptor(request)
        )

        val call = client.newCall(request)
        result.invokeOnCancellation(ConfigCancelOnResume(call))
        call.enqueue(ConfigResponseCallback(result))
    }
