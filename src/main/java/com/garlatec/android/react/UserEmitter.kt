/*
 * Maps each user to its sno and anonymity flag and passes that pair to a downstream collector.
 */
package com.garlatec.android.react

import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserEmitter(
    private val downstream: FlowCollector<Pair<String, Boolean>>
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        downstream.emit(value.sno to value.isAnonymous)
    }
}
