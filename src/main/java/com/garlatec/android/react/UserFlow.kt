/*
 * Turns a user flow into a flow of sno and anonymity pairs by wrapping each collector in
 * UserEmitter.
 */
package com.garlatec.android.react

import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlow(
    private val upstream: Flow<User>
) : Flow<Pair<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        upstream.collect(UserEmitter(collector))
    }
}
