package live.ui

import l2.k4_2
import app.coroutines.context.m0_2

internal class StreamPollingCoroutine(
    private val client: k4_2,
) : suspend (m0_2) -> Unit {
    override suspend fun invoke(scope: m0_2) {
        // Returns only when client.d() returns; the scope argument is not used.
        client.d()
    }
}
