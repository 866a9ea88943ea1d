/*
 * Posts each event batch given to sendUpdate's callback as one RequestAdvertisementEventList,
 * setting sentFlag before the post so it stays true even if posting fails.
 */
package com.meltatec.feature.ably.data.impl

import logging.ErrorLogger
import com.meltatec.feature.ably.domain.dto.ad.RequestAdvertisementEventList
import com.garlatec.android.util.exception.ResponseKnownException
import org.json.JSONObject

class AdEventSendLauncher(private val repository: AdvertisementEventRepository) {
    // Set once a batch of events has been handed over for sending
    var sentFlag = false
        private set

    suspend fun launch() {
        repository.screenRequestSource.sendUpdate { dtoList ->
            sentFlag = true
            try {
                repository.advertisementApi.postEvents(RequestAdvertisementEventList(dtoList))
            } catch (e: ResponseKnownException) {
                // Only an error body that parses to should_retry true refetches retryId and
                // rethrows; a missing or malformed body, or any other known response error, is
                // dropped unreported.
                if (e.errorBody?.runCatching { JSONObject(this).getBoolean("should_retry") }?.getOrNull() == true) {
                    repository.screenRequestSource.fetchById(repository.retryId)
                    throw e
                }
            } catch (e: Exception) {
                // The rethrow above is not caught here; any other exception is reported and
                // swallowed.
                ErrorLogger.Instance.report(e)
            }
        }
    }
}
