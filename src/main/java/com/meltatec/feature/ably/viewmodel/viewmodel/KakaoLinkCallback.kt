/*
 * Turns the Kakao SDK's two-argument result callback into a continuation resume, so
 * requestKakaoLink can suspend until the SDK answers.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.kakao.sdk.link.model.LinkResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the waiting coroutine with the Kakao link result or its error
internal class KakaoLinkCallback(
    private val continuation: CancellableContinuation<LinkResult>
) : Function2<LinkResult?, Throwable?, Unit> {

    /**
     * An error wins over a result. If both are null, the continuation is never resumed and the
     * caller stays suspended.
     */
    fun onResult(result: LinkResult?, error: Throwable?) {
        when {
            error != null -> { continuation.resumeWithException(error) }
            result != null -> { continuation.resume(result) }
        }
    }

    override fun invoke(result: LinkResult?, error: Throwable?) = onResult(result, error)
}
