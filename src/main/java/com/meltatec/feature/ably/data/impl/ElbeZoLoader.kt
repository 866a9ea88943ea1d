/*
 * Fetches favorite broadcasts via the repository's API, always passing 30.
 */
package com.meltatec.feature.ably.data.impl

class ElbeZoLoader(
    private val repository: GarneRixRepository,
) {

    suspend fun load() = repository.garneRixApi.getFavoriteBroadcasts(30)
}
