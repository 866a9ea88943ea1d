package com.meltatec.feature.ably.data.impl

import appversion.AppVersion
import clientfeature.ClientFeatures
import com.meltatec.feature.ably.data.dao.config.ResponseConfigs
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import com.garlatec.android.util.exception.AppMustUpdateException
import com.google.gson.JsonElement
import featureflag.UpdateEncryptedFeatures
import json.JsonConverter
import kotlinx.coroutines.flow.first

class SyncConfigsLambda(
    val repository: ConfigRepositoryImpl
) : suspend () -> SyncConfig {

    override suspend fun invoke(): SyncConfig {
        val deviceInfo = repository.deviceInfo
        val deviceIdentity = repository.deviceIdentity
        val preferences = repository.preferences
        val headerStore = repository.headerStore

        headerStore.put("APP_VERSION", "2.418.0")
        // A missing advertising ID still sets the header as an empty string, while a null FCM
        // token leaves its header unset.
        headerStore.put("HTTP_X_ADVERTISING_ID", deviceIdentity.getAdvertisingId() ?: "")
        headerStore.put("HTTP_X_DEVICE_ID", deviceIdentity.getDeviceId().toString())
        headerStore.put("HTTP_X_DEVICE_NAME", deviceIdentity.getDeviceName())
        headerStore.put("HTTP_X_OS_VERSION", deviceInfo.osVersion)

        val fcmToken = preferences.getString("REGISTRATION_ID").first()
        if (fcmToken != null) {
            headerStore.put("HTTP_X_FCM_TOKEN", fcmToken)
        }

        // The stage headers are only sent when the environment allows switching stages.
        if (deviceInfo.isDevBuild()) {
            // An empty stage falls back to "prod".
            headerStore.put("stage", deviceInfo.getStage().ifEmpty { "prod" })
            val stagBundle = preferences.getString("stag_bundle").first()
            if (stagBundle != null) {
                headerStore.put("stag_bundle", stagBundle)
            } else {
                // Removing the header keeps a bundle stored by an earlier sync from being sent
                // after the preference is cleared.
                headerStore.remove("stag_bundle")
            }
        }

        val element: JsonElement = repository.configApi.getRaw()
        val configs: ResponseConfigs = JsonConverter.fromJson(element, ResponseConfigs::class.java)
        // The raw JSON is stored only after parsing succeeds; a parse failure throws first.
        preferences.edit { editor ->
            editor.putString("CONFIGS_RAW_JSON", element.toString())
        }

        val clientFeatures = ClientFeatures.instance ?: throw IllegalStateException("no instance")
        clientFeatures.store.dispatch(
            UpdateEncryptedFeatures(configs.nativeClientFeatures?.encryptedFeatures, null)
        )

        // Only levels 30 through 40, inclusive, are saved.
        repository.levelDao.saveLevels(
            configs.levels
                .filter { it.level in 30..40 }
                .map { it.toEntity() }
        )

        // A missing Android entry aborts the sync, after features and levels are already saved.
        val version = configs.appVersion["Android"]
            ?: throw NullPointerException("appVersion[\"Android\"]")
        val currentVersion = AppVersion.parse("2.418.0")
        // Strictly greater: a forced version equal to 2.418.0 passes. Throwing here skips the
        // preference writes below.
        if (AppVersion.parse(version.forcedVersion) > currentVersion) {
            throw AppMustUpdateException(
                version.forcedUpdateMessage,
                version.fallbackButtonTitle,
                version.fallbackUrl
            )
        }
        // For example, recommended 2.419.0 yields the message; 2.418.0 yields null.
        val recommendedUpdateMessage =
            if (AppVersion.parse(version.recommendedVersion) > currentVersion) {
                version.recommendedUpdateMessage
            } else {
                null
            }

        preferences.edit(
            SaveConfigValuesLambda(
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
