package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GarneRixAPI
import app.config2.RequestSettings
import network.ApiProvider
import remoteconfig.ConfigKey
import app.repository.BannerRepository2

/**
 * Interface calls not overridden here are delegated to the injected api.
 */
class GarneRixRepository(
    private val api: ApiProvider,
    private val configProvider: RequestSettings
) : BannerRepository2,
    ApiProvider by api {

        internal val garneRixApi: GarneRixAPI = api.createApi(GarneRixAPI::class.java)

    /**
     * Returns null without any request when the home preview flag is off; the flag is checked on
     * every call.
     */
    override suspend fun loadBanners() = configProvider.run {
                // 1. skip when the home preview is disabled
                if (!isEnabled(ConfigKey.IS_SPEED_AUCTION_HOME_PREVIEW_ENABLED)) return@run null

                // 2. get speed auction home preview
                runSuspending { garneRixApi.getHomeBanner() }.broadcast
            }

    override suspend fun loadBanner(bannerId: Long) {
        runSuspending {
            garneRixApi.unsubscribeNotification(
                params = mapOf(
                    "banner_id" to bannerId
                )
            )
        }
    }

    override suspend fun saveBanner() = runSuspending {
            garneRixApi.getNotificationAllowStatus()
        }

    /**
     * Only the broadcastStatus of the subscribe response is returned.
     */
    override suspend fun updateBanner(bannerId: Long, isFavorite: Boolean): String {
        return runSuspending {
            garneRixApi.subscribeNotification(bannerId, isFavorite).broadcastStatus
        }
    }
}
