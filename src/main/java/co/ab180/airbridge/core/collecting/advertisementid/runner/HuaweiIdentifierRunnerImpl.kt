/*
 * Does the same job as the Google runner, but over HuaweiAdvertisingIdClient and the Huawei
 * AdvertisingInfo type. The ServiceClientRunner here is created per instance and released through
 * close. request returns null when the runner yields nothing or when the id fails the UUID check.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.common.extension.isUUID
import co.ab180.airbridge.core.thirdparty.huawei.identifier.AdvertisingInfo
import co.ab180.airbridge.core.thirdparty.huawei.identifier.HuaweiAdvertisingIdClient

class HuaweiIdentifierRunnerImpl(
    context: Context
) : HuaweiIdentifierRunner {

    private val clientRunner = ServiceClientRunner<AdvertisingInfo> {
        HuaweiAdvertisingIdClient(context)
    }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): IdentifierInfoDto? {
        return clientRunner.request()?.let {
            val id = it.id
            // An id that is not a UUID is dropped, even if the client returned one. A valid id
            // keeps the reported limit flag.
            if (id.isUUID()) {
                IdentifierInfoDto(id, it.limitAdTrackingEnabled)
            } else {
                null
            }
        }
    }
}
