/*
 * Requests the ONE store install referrer on the IO dispatcher and converts it to a
 * OneStoreReferrerInfoDto. It returns null when the result is absent, lacks a pid or referrer, or
 * any exception is thrown.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.installreferrer.dto.OneStoreReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.onestore.installreferrer.OneStoreInstallReferrerClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("no longer supported")
internal class OneStoreInstallReferrerRunnerImpl(context: Context) : OneStoreInstallReferrerRunner {

    private val clients = OneStoreInstallReferrerClients(context)

    override suspend fun request(): OneStoreReferrerInfoDto? {
        return withContext(Dispatchers.IO) {
            try {
                // use closes the clients as soon as the request returns or throws.
                clients.use { it.request() }?.let { referrer ->
                    OneStoreReferrerInfoDto(
                        pid = referrer.oneStorePID ?: return@withContext null,
                        referrer = referrer.installReferrer ?: return@withContext null,
                        referrerClickTimestampSeconds = referrer.referrerClickTimestampSeconds,
                        installBeginTimestampSeconds = referrer.installBeginTimestampSeconds,
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun close() {
        clients.close()
    }
}
