/*
 * Reads the Amazon advertising ID straight from secure system settings, with no service client in
 * between, so close has nothing to release. request returns a DTO only when tracking is not
 * limited and the stored ID passes the UUID check.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import android.provider.Settings
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.common.extension.isUUID

class AmazonIdentifierRunnerImpl(
    private val context: Context
) : AmazonIdentifierRunner {

    override fun close() { /* Do nothing */ }

    val tag: String
        get() = "AmazonIdentifier"

    override suspend fun request(): IdentifierInfoDto? {
        return runCatching {
            val contentResolver = context.contentResolver
            // If the setting is missing, getInt throws. runCatching turns that, like any other
            // exception in this block, into a null result.
            val isLimited = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
            // A limited user gets null, not a DTO flagged as limited, so every DTO built here
            // carries false.
            if (isLimited) {
                return@runCatching null
            }

            val uuid = Settings.Secure.getString(contentResolver, "advertising_id")
            if (uuid.isUUID()) {
                IdentifierInfoDto(uuid, false)
            } else {
                null
            }
        }.getOrNull()
    }
}
