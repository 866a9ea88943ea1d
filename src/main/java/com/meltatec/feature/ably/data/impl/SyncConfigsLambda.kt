/*
 * Refreshes the app configuration and returns its log limit settings. It first writes app, device,
 * push token and stage headers into the repository's header store, and only then calls
 * configApi.getRaw. The raw JSON is parsed once. Parts of it go to preferences and to the level
 * DAO. An outdated forced version throws AppMustUpdateException before the delivery settings are
 * saved, but after the raw JSON, features and levels have already been written.
 */
package com.meltatec.feature.ably.data.impl

import appversion.AppVersion
import android.os.Build
import app.json.JsonUtils
import com.meltatec.feature.ably.data.dao.config.ResponseConfigs
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import com.garlatec.android.util.exception.AppMustUpdateException
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.first

class SyncConfigsLambda(
    val repository: ConfigDataSourceImpl
) : suspend () -> SyncConfig {

    override suspend fun invoke(): SyncConfig {
        val deviceInfo = repository.deviceInfo
        val deviceIdentity = repository.deviceIdentity
        val preferences = repository.preferences
        val headerStore = repository.headerStore

        headerStore.put("APP_VERSION", "2.418.0")
        // A missing advertising id is sent as an empty value instead of leaving the header out.
        headerStore.put("HTTP_X_ADVERTISING_ID", deviceIdentity.adid ?: "")
        headerStore.put("HTTP_X_DEVICE_ID", deviceIdentity.deviceId.toString())
        headerStore.put("HTTP_X_DEVICE_NAME", deviceInfo.getDisplayName())
        headerStore.put("HTTP_X_OS_VERSION", Build.VERSION.RELEASE)

        // first() takes the current stored value once; with no token, this call does not set the
        // header.
        val fcmToken = preferences.getString("REGISTRATION_ID").first()
        if (fcmToken != null) {
            headerStore.put("HTTP_X_FCM_TOKEN", fcmToken)
        }

        // The stage headers are only sent when a stage was chosen (stage switching).
        val stage = preferences.getString("stage").first()
        if (stage != null) {
            // A stored but empty stage is sent as prod.
            headerStore.put("stage", stage.ifEmpty { "prod" })
            val stagBundle = preferences.getString("stag_bundle").first()
            if (stagBundle != null) {
                headerStore.put("stag_bundle", stagBundle)
            } else {
                // With no stored bundle, the header is removed so that a value put by an earlier
                // call is not sent again.
                headerStore.remove("stag_bundle")
            }
        }

        val element: JsonElement = repository.configApi.getRaw()
        // The same element is parsed here and stored as text below under CONFIGS_RAW_JSON.
        val configs: ResponseConfigs = JsonUtils.instance().fromJson(element, ResponseConfigs::class.java)
        preferences.edit {
            putString("CONFIGS_RAW_JSON", element.toString())
        }

        // The encrypted client features are what the experiment client is built from
        // (ExperimentManager.loadNordeVex).
        preferences.edit {
            putString("GROWTH_BOOK_ENCRYPTED_STRING", configs.nativeClientFeatures?.encryptedFeatures)
        }

        // Only levels 30 to 40 inclusive are saved; for example, 29 and 41 are dropped while 30
        // and 40 are kept.
        repository.levelDao.updateItems(
            ArrayList(
                configs.levels
                    .filter { it.level in 30..40 }
                    .map { it.toEntity() }
            )
        )

        // A config without an Android entry fails the whole sync, after the earlier preference and
        // level writes have already happened.
        val version = configs.appVersion["Android"]
            ?: throw NullPointerException("appVersion[\"Android\"]")
        val currentVersion = AppVersion.parse("2.418.0")
        // This throws when forcedVersion parses as greater than the hard-coded 2.418.0.
        if (AppVersion.parse(version.forcedVersion) > currentVersion) {
            throw AppMustUpdateException(
                version.forcedUpdateMessage,
                version.fallbackButtonTitle,
                version.fallbackUrl
            )
        }
        // Null when the recommended version is not newer, so no update message is saved.
        val recommendedUpdateMessage =
            if (AppVersion.parse(version.recommendedVersion) > currentVersion) {
                version.recommendedUpdateMessage
            } else {
                null
            }

        // A missing ad UTM source list is saved as an empty list.
        preferences.edit(
            DeliveryConfigPutLambda(
                recommendedUpdateMessage,
                configs.companyInfoText,
                configs.legalText,
                configs.onboardingDeeplink,
                configs.benefitsDeeplink,
                configs.shakDelivery,
                configs.syroLix,
                configs.thirdPlDelivery,
                configs.preOrderSalesMethod,
                configs.deliveryHolidays,
                configs.searchPlaceholder,
                configs.adUtmSourceList ?: emptyList()
            )
        )

        return SyncConfig(configs.logLimitedSeconds, configs.logLimitedCapacity)
    }
}
