/*
 * Gets the Huawei install referrer from two sources in order. It first tries a service client run
 * through ServiceClientRunner. If that gives nothing, it queries the app market's content provider
 * for this package. Each path runs on the IO dispatcher, turns any exception into null and builds
 * a HuaweiReferrerInfoDto from a referrer and two timestamps. close releases only the service
 * runner, because the cursor is closed inside its own query.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.common.extension.toUri
import co.ab180.airbridge.core.thirdparty.huawei.installreferrer.HuaweiInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.huawei.installreferrer.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HuaweiInstallReferrerRunnerImpl(context: Context) : HuaweiInstallReferrerRunner {
    private val serviceClientRunner: ServiceClientRunner<ReferrerDetails> =
        ServiceClientRunner { HuaweiInstallReferrerClient(context) }

    /**
     * Supplies the content resolver and the package name for the provider query.
     */
    private val applicationContext = context.applicationContext

    private suspend fun getHuaweiInstallReferrerByAIDL(): HuaweiReferrerInfoDto? =
        withContext(Dispatchers.IO) {
            try {
                val response = serviceClientRunner.request() ?: return@withContext null
                val referrer = response.installReferrer ?: return@withContext null
                // Integer division drops the sub-second part, so 1699999999999 ms becomes
                // 1699999999 s. A null timestamp becomes 0.
                val referrerClickTimestampSeconds = (response.referrerClickTimestampMillis ?: 0L) / 1000
                val appInstallTimestampSeconds = (response.installBeginTimestampMillis ?: 0L) / 1000
                HuaweiReferrerInfoDto(referrer, referrerClickTimestampSeconds, appInstallTimestampSeconds)
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun getHuaweiInstallReferrerByContentResolver(): HuaweiReferrerInfoDto? =
        withContext(Dispatchers.IO) {
            try {
                // The package name is the only selection argument, and no selection clause is
                // given. A null cursor means no result.
                val cursor = applicationContext.contentResolver.query(
                    "content://com.huawei.appmarket.commondata/item/5".toUri(),
                    null, null, arrayOf(applicationContext.packageName), null
                ) ?: return@withContext null
                cursor.use {
                    // The result of moveToFirst is not checked. On an empty cursor the getString
                    // calls throw, and the catch returns null.
                    cursor.moveToFirst()
                    // Column 0 is the referrer. Columns 1 and 2 are parsed as Long, with no unit
                    // conversion. A null column becomes 0, and non-numeric text throws and ends in
                    // null.
                    HuaweiReferrerInfoDto(
                        cursor.getString(0),
                        cursor.getString(1)?.toLong() ?: 0L,
                        cursor.getString(2)?.toLong() ?: 0L
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

    override fun close() {
        serviceClientRunner.close()
    }

    // Falls back to the app market's content provider when the service gives no referrer.
    override suspend fun request(): HuaweiReferrerInfoDto? = withContext(Dispatchers.IO) {
        // The provider is queried only when the service path returns null, whether that came from
        // no response, no referrer or an exception.
        getHuaweiInstallReferrerByAIDL() ?: getHuaweiInstallReferrerByContentResolver()
    }
}
