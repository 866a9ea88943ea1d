package cloud.ixmerio.sdk.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * 주어진 [Request] 로 요청한 결과를 [file] 에 저장하여 반환합니다.
 *
 * @param file
 * @return [File] 데이터 반환
 */
internal suspend fun Request.downloadResult(file: File): File = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine<File> { continuation ->
        val client = provideOkHttpClient(DownloadResultClientInterceptor(this@downloadResult))
        val call = client.newCall(this@downloadResult)
        // Registered before enqueue, so cancelling the coroutine at any point also cancels the
        // HTTP call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(DownloadResultCallback(continuation,
            file))

    }
}
