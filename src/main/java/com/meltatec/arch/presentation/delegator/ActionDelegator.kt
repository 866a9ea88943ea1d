package com.meltatec.arch.presentation.delegator

import app.channel2.BufferedChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * An effect that expects an answer from the screen. The screen offers the answer (or cancels) once
 * the user has answered; the view model waits for it in executeAction.
 */
interface ActionDelegator<T> : BufferedChannel<T> {

    val resultDeferred: CompletableDeferred<T>

    override fun offer(value: T): Boolean = resultDeferred.complete(value)

    override suspend fun receive(): T? = resultDeferred.await()

    override fun cancel(cause: Throwable?): Boolean =
        resultDeferred.completeExceptionally(cause ?: CancellationException("The screen dismissed the effect"))
}
