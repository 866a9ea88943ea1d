/*
 * Implements the session repository by forwarding each call to the task runner: loading runs its
 * first step, refreshing runs its second step, and updating passes the hidden flag through
 * unchanged.
 */
package com.meltatec.feature.ably.data.impl

import app.config.source.CoroutineTaskRunner
import app.repository.SessionRepository2
import com.meltatec.feature.ably.domain.dto.ScreenDescription

class QueryRunner(private val query: CoroutineTaskRunner) : SessionRepository2 {

    override suspend fun loadSession(): ScreenDescription? = query.runFirstStep()

    override suspend fun refreshSession() {
        query.runSecondStep()
    }

    override suspend fun updateSession(isHidden: Boolean?) {
        query.runWithResult(isHidden)
    }
}
