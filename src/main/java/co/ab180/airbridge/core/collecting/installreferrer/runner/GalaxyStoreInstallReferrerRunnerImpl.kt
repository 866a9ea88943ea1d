/*
 * Fetches the Galaxy Store install referrer through a ServiceClientRunner built around a
 * GalaxyStoreInstallReferrerClient, then copies it into a GalaxyStoreReferrerInfoDto. request runs
 * on the IO dispatcher, and close hands shutdown to the same runner.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer.GalaxyStoreInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GalaxyStoreInstallReferrerRunnerImpl(context: Context) : GalaxyStoreInstallReferrerRunner {
    private val serviceClientRunner: ServiceClientRunner<ReferrerDetails> =
        ServiceClientRunner { GalaxyStoreInstallReferrerClient(context) }

    override fun close() {
        serviceClientRunner.close()
    }

    override suspend fun request(): GalaxyStoreReferrerInfoDto? = withContext(Dispatchers.IO) {
        try {
            val response = serviceClientRunner.request() ?: return@withContext null
            // A response with no referrer string counts as no result, so timestamps alone never
            // produce a DTO.
            val referrer = response.installReferrer ?: return@withContext null
            GalaxyStoreReferrerInfoDto(
                referrer,
                response.referrerClickTimestampSeconds,
                response.installBeginTimestampSeconds
            )
        } catch (e: Exception) {
            // Any exception is turned into null, so callers only ever see a DTO or nothing.
            null
        }
    }
}
