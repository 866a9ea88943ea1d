/*
 * Backs the banner repository interface with GarneRix requests, and also delegates ApiProvider
 * calls to the provider it is given. Each operation builds a helper with this repository and runs
 * it inside runSuspending. The method names do not match the work: loadBanner deletes a
 * notification subscription, and saveBanner runs ElbeZoLoader.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GarneRixAPI
import com.meltatec.feature.ably.domain.dto.garnerix.BroadcastNotificationSubscription
import app.config2.RequestSettings
import network.ApiProvider
import config.ConfigKey
import app.repository.BannerRepository2

class GarneRixRepository(
    private val api: ApiProvider,
    private val configProvider: RequestSettings
) : BannerRepository2,
    ApiProvider by api {

        /**
         * Built once per repository instance from the injected provider.
         */
        internal val garneRixApi: GarneRixAPI = api.createApi(GarneRixAPI::class.java)

    /**
     * Returns null without a request when the preview flag is off, and otherwise returns the
     * broadcast field of the preview response.
     */
    override suspend fun loadBanners() = configProvider.run {
                // 1. skip when the home preview is disabled
                if (!isEnabled(ConfigKey.IS_SPEED_AUCTION_HOME_PREVIEW_ENABLED)) return@run null

                // 2. get speed auction home preview
                runSuspending { HomePreviewRequest(this@GarneRixRepository)() }.broadcast
            }

    override suspend fun loadBanner(bannerId: Long) {
        runSuspending {
            // Removes the subscription for bannerId and returns nothing.
            DeleteNotificationSubscriptionLambda(this, bannerId)()
        }
    }

    override suspend fun saveBanner() = runSuspending {
            ElbeZoLoader(this).load()
        }

    /**
     * The subscribe response tells whether the device's notification settings must be opened.
     */
    override suspend fun updateBanner(bannerId: Long, isFavorite: Boolean): BroadcastNotificationSubscription {
        return runSuspending {
            NotificationSubscriptionLambda(this, bannerId, isFavorite)()
        }
    }
}
