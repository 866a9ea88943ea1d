/*
 * Reads the Google Play install referrer through a ServiceClientRunner wrapping a
 * GoogleInstallReferrerClient and maps the response into a GoogleReferrerInfoDto on the IO
 * dispatcher. A missing response, a missing referrer or any exception all come back as null, and
 * close is passed straight to the runner.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.google.installreferrer.GoogleInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.google.installreferrer.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GoogleInstallReferrerRunnerImpl(context: Context) : GoogleInstallReferrerRunner {
    private val serviceClientRunner: ServiceClientRunner<ReferrerDetails> =
        ServiceClientRunner { GoogleInstallReferrerClient(context) }

    override fun close() = serviceClientRunner.close()

    override suspend fun request(): GoogleReferrerInfoDto? = withContext(Dispatchers.IO) {
        try {
            val response = serviceClientRunner.request() ?: return@withContext null
            val installReferrer = response.installReferrer ?: return@withContext null
            // Arguments are positional: referrer, click time (client then server), install-begin
            // time (client then server), instant param, install version; any change to the DTO's
            // parameter order must be matched here.
            GoogleReferrerInfoDto(
                installReferrer,
                response.referrerClickTimestampSeconds,
                response.referrerClickTimestampServerSeconds,
                response.installBeginTimestampSeconds,
                response.installBeginTimestampServerSeconds,
                response.googlePlayInstantParam,
                response.installVersion
            )
        } catch (e: Exception) {
            // Exceptions from the service call or the mapping are swallowed into null.
            null
        }
    }
}
