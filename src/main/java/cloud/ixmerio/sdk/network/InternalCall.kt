package cloud.ixmerio.sdk.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 주어진 [Request] 로 실행합니다.
 *
 * @param request
 * @return [T] 데이터 반환
 */
internal suspend inline fun <reified T : Any> internalCall(request: Request): T = request.internalResult()

/**
 * 주어진 [Request] 로 요청하고 응답 본문을 [T] 로 변환하여 반환합니다.
 *
 * @return [T] 데이터 반환
 */
internal suspend inline fun <reified T : Any> Request.internalResult(): T = withContext(Dispatchers.IO) {
    // Inline and reified so that T::class.java can be handed to the callback; callers must name a
    // concrete T.
    suspendCancellableCoroutine<T> { continuation ->
        val client = provideOkHttpClient(InternalCallInterceptor(this@internalResult))
        val call = client.newCall(this@internalResult)
        // Cancelling the coroutine cancels the enqueued call through this handler.
        continuation.invokeOnCancellation(InternalResultCancelHandler(call))
        call.enqueue(InternalCallCallback(continuation, T::class.java))

    }
}
