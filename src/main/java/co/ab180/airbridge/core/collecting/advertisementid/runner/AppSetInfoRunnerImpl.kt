/*
 * Turns the Play services App Set task into a suspend call that waits at most ten seconds. The
 * success, cancellation and failure listeners each resume the same continuation, as does any
 * exception thrown while the task is being started. The caller therefore receives either a DTO or
 * null.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.AppSetInfoDto
import co.ab180.airbridge.core.common.coroutine.resume
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AppSetInfoRunnerImpl(
    private val context: Context
) : AppSetInfoRunner {

    override fun close() {}

    override suspend fun request(): AppSetInfoDto? {
        // Stays null when the App Set ID does not arrive before the timeout
        var result: AppSetInfoDto? = null
        // On timeout the block is cancelled and the assignment to result never happens.
        withTimeoutOrNull(timeoutMillis) {
            result = suspendCancellableCoroutine<AppSetInfoDto?> { cont ->
                runCatching {
                    AppSet.getClient(context.applicationContext)
                        .appSetIdInfo
                        .addOnSuccessListener {
                            // Copies the scope and id fields from Play services into the DTO
                            // unchanged.
                            resume(cont, AppSetInfoDto(it.scope, it.id))
                        }
                        .addOnCanceledListener {
                            resume(cont, null)
                        }
                        .addOnFailureListener {
                            resume(cont, null)
                        }
                }.onFailure {
                    resume(cont, null)
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Ten seconds, in milliseconds, which bounds the wait in request.
         */
        private const val timeoutMillis = 10_000L
    }
}
